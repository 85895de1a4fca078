/*
 * Shows one guide step, either an avatar picker or a nickname field, chosen by the type set before
 * the view is built. On the avatar path, the picker opens the loading dialog and passes the chosen
 * image to uploadImg. That method uploads it, shows the first returned path and asks the view
 * model to save it as the user's avatar. The observers in startObserve close the dialog when that
 * call succeeds or fails. On the name path, a text watcher keeps nickName and a character counter
 * current.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.databinding.FragmentGuideInfoBinding
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.GuideViewModel
import com.zalreren.common.vm.changeUserAvatar
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.GuideOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

class GuideInfoFragment : BaseFragment<FragmentGuideInfoBinding, GuideViewModel>() {
    override fun providerVMClass(): Class<GuideViewModel> = GuideViewModel::class.java

    /**
     * initView reads this to pick the visible section, so setType takes effect only if it runs
     * before initView.
     */
    private var type = GuideOp.ADD_AVATAR
    var nickName = ""
        private set
    var avatarUrl = ""
        private set

    companion object {
        /**
         * Used only as the counter's denominator: three typed characters show "3/8".
         */
        private const val maxLength = 8
        fun newInstance(): GuideInfoFragment = GuideInfoFragment()
    }

    fun uploadImg(compressList: List<ImageEntity>) {
        UploadImgAsyncTask(
            rootActivity,
            PicOssTypeOp.USER_AVATAR,
            1,
            { },
            { },
            {
                // A failed upload, or one that returns no paths, closes the dialog opened by the
                // picker and leaves avatarUrl unchanged.
                if (it.isSuc) {
                    if (it.paths.isEmpty()) {
                        dismissLoadingDialog()
                    } else {
                        avatarUrl = it.paths[0]
                        ImageLoader.loadAvatar(
                            rootActivity,
                            avatarUrl,
                            binding.avatar,
                            AvatarTypeOp.USER.avatarType
                        )
                        // Leave the loading dialog open here; the userInfoChanged or petError
                        // observer closes it when the view model answers. avatarUrl is already
                        // set, so it keeps the new URL even if this call fails.
                        mViewModel.launch { mViewModel.changeUserAvatar(avatarUrl) }
                    }
                } else {
                    dismissLoadingDialog()
                }
            }
        ).execute(*compressList.toTypedArray())
    }

    override fun initView() = with (binding) {
        // Any other type leaves both sections as the layout defines them.
        when (type) {
            GuideOp.ADD_AVATAR -> {
                avatarRoot.visible()
                nameRoot.gone()
            }
            GuideOp.ADD_NAME -> {
                avatarRoot.gone()
                nameRoot.visible()
                KeyboardHelper.showKeyboard(nameInput)
                nameCount.text = "0/$maxLength"
                nameInput.textWatcher {
                    // The counter and nickName are updated on every change, so nickName always
                    // matches the current field text.
                    onTextChanged { c, _, _, _ ->
                        nameCount.text = "${c.length}/$maxLength"
                        nickName = c.toString()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onClick() = with (binding) {
        avatarRoot.invoke {
            ImagePickerUtil.openAvatarPicker(
                rootActivity,
                {
                    showLoadingDialog()
                },
                {
                    dismissLoadingDialog()
                },
                {
                    uploadImg(listOf(it))
                }
            )
        }
        // Makes the with block, and so onClick, return Unit.
        Unit
    }

    /**
     * Returns this fragment so it can be chained, as in newInstance().setType(GuideOp.ADD_NAME).
     */
    fun setType(type: GuideOp) = apply {
        this@GuideInfoFragment.type = type
    }

    override fun startObserve() {
        mViewModel.userInfoChanged.observe(this) {
            dismissLoadingDialog()
        }
        // Unlike the success observer, this one also shows the error message as a toast.
        mViewModel.petError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}
