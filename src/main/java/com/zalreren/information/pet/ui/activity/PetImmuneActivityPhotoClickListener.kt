/*
 * Opens an edit-or-remove dialog when a photo in the image grid is clicked. Items of view type 1
 * are skipped. The dialog gets edit and remove actions bound to the clicked position.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalreren.pethelper.view.popWindow.OperatePicDialog

class PetImmuneActivityPhotoClickListener(private val activity: PetImmuneActivity) : (BaseQuickAdapter<*, *>, View, Int) -> Boolean {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        //多图编辑
        if (activity.imageAdapter.getItemViewType(position) != 1) {
            OperatePicDialog(false,
                0,
                PetImmuneActivityPhotoEditAction(activity, position),
                PetImmuneActivityPhotoRemoveAction(activity, position),
            ).show(activity.supportFragmentManager, OperatePicDialog.operatePicDialogTAG)
        }
        // Returns false in every case, whether or not the dialog was shown.
        return false
    }
}
