/*
 * Shows a bottom sheet with camera and upload buttons: each runs the block given through its
 * setter and then dismisses, while the third button only dismisses. Both blocks default to no-ops,
 * so an unset action just closes the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogAuthBinding
import com.zalreren.pethelper.util.ext.invoke

class AuthDialog:BaseBottomSheetDialogFragment() {
    companion object{
        fun newInstance() : AuthDialog {
            return AuthDialog()
        }

        var AuthDialogTAG = "AuthDialog"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAuthBinding.inflate(inflater, container, false)
        binding.cameraButton.invoke {
            cameraBlock()
            dismiss()
        }
        binding.uploadButton.invoke {
            uploadBlock()
            dismiss()
        }
        binding.dismissButton.invoke {
            dismiss()
        }
        return binding.root
    }

    /**
     * These are read when a button is tapped, so the setters work whether they are called before
     * or after the view is created.
     */
    private var cameraBlock :()->Unit = {}
    private var uploadBlock :()->Unit = {}

    fun setCameraBlock(cameraBlock: () -> Unit): AuthDialog {
        this.cameraBlock = cameraBlock
        return this
    }

    fun setUploadBlock(uploadBlock: () -> Unit): AuthDialog {
        this.uploadBlock = uploadBlock
        return this
    }


}
