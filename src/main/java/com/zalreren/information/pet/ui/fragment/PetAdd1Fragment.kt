/*
 * First step of adding a pet. It shows a character counter for the nickname and posts the trimmed
 * nickname into an AddPetViewModel shared with the host activity. It uploads an avatar chosen
 * through the image picker and opens a breed chooser, whose result updates the view model and sets
 * the label on the next button. A global layout listener on the activity's content view scrolls
 * the form to the bottom when the soft keyboard opens. The listener is added in initView and
 * removed in onDestroyView.
 */
package com.zalreren.information.pet.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.information.databinding.FragmentPetAdd1Binding
import com.zalreren.information.pet.vm.AddPetViewModel
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class PetAdd1Fragment : BaseNormalFragment<FragmentPetAdd1Binding>() {
    private val petsCount by lazy {
        // Falls back to -1 when there are no arguments or the key is absent, so only an explicit 0
        // passed through newInstance selects the first-pet button label in onActivityResult.
        arguments?.getInt("petsExistCount",-1)?:-1
    }
    private val mViewModel by activityViewModels<AddPetViewModel>()
    /**
     * Kept in a field so that onDestroyView can remove the same instance that initView registered.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    companion object {

        fun newInstance(petsExistCount:Int):PetAdd1Fragment{
            return PetAdd1Fragment().apply {
                arguments = bundleOf("petsExistCount" to petsExistCount)
            }
        }
        private const val maxLength = 10
        /**
         * Request code sent to the breed chooser route and matched again in onActivityResult.
         */
        private const val requestBreedChoose = 103
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.apply {
            addPetNameNum.text = "0/$maxLength"

            // Counts the raw length, spaces included, so typing "ab " shows "3/10" even though
            // "ab" is what gets posted.
            addPetName.textWatcher {
                onTextChanged { s, start, before, count ->
                    addPetNameNum.text = "${s.length}/$maxLength"
                }
            }

            // 昵称去除首尾空格后同步到 ViewModel
            addPetName.textChanges().switchMap {
                // Each emission becomes a one-item Observable, so switchMap only trims, and "
                // Mimi " is posted as "Mimi".
                Observable.just(it)
                    .map {
                        it.toString().trim()
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mViewModel.petNickname.postValue(it)

            })

            //键盘弹出监听
            keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r)

                //softInputHeight
                rootView.postDelayed({
                    // Runs 100 ms after the layout pass but uses the frame captured then, in r,
                    // rather than measuring again.
                    val softInputHeight = getSoftKeyboardHeight(r)
                    // A height of 100 or less is treated as no keyboard, so small frame
                    // differences do not trigger a scroll.
                    if(softInputHeight > 100){
                        binding.petScroll.fullScroll(View.FOCUS_DOWN)
                    }
                },100)
            }
            // Listens on the activity's content view, so the check runs on every layout change of
            // the window and not only of this fragment.
            requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

            addPet1Tv1.gone()
            addPet1Tv2.gone()


        }
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            // Looks up the content view the same way as initView, so the exact instance that was
            // registered is the one removed.
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun getSoftKeyboardHeight(r: Rect): Int {
        val visibleHeight = r.bottom - r.top
        // Example: screen 2000, visible frame 1100, status bar 80 gives 820, which is above the
        // threshold and scrolls the form.
        val keyboardHeight = screenHeight - visibleHeight - ImmersionBar.getStatusBarHeight(requireActivity())
        return keyboardHeight
    }

    override fun onClick() {
        binding.apply {
            //下一步点击
            addPet1Btn.invoke {
                KeyboardHelper.hideKeyboard(it)

                // Apart from hiding the keyboard, this is the button's only action; it sets
                // petTypeId to 0 in the shared view model.
                mViewModel.petTypeId.value = 0

            }

            //上传头像
            addPetAvatar.invoke {
                KeyboardHelper.hideKeyboard(it)

                openAvatarPicker()
            }

            //品种选择
            addPetBreedRoot.invoke {
                KeyboardHelper.hideKeyboard(it)

                val route = ARouter.getInstance().build("/common/petChoose")
                // Passes requestBreedChoose so the chosen breed comes back to this fragment's
                // onActivityResult.
                with(ARouterUtil) { ARouter.getInstance().fragmentNavigation(this@PetAdd1Fragment, route, requestBreedChoose) }
            }
        }
    }

    /**
     *  品种选择结果
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if(resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                requestBreedChoose -> {
                    // Each field falls back to "" when the extra or its property is missing.
                    val breedId = data.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedId ?: ""
                    val breedName = data.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedName ?: ""
                    val breedAvatar = data.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedAvatar ?: ""
                    val breedType = data.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedType ?: ""

                    binding.addPetBreedImg.visible()
                    ImageLoader.loadAvatar(rootActivity, breedAvatar, binding.addPetBreedImg, AvatarTypeOp.PET.avatarType)
                    binding.addPetBreedName.text = breedName

                    mViewModel.breedId.postValue(breedId)
                    mViewModel.breedName.postValue(breedName)
                    mViewModel.petNumber.postValue(breedType.changeInt())

                    // A breedType that converts to 0 sets the label to the first-pet reward text
                    // when petsCount is exactly 0, or to the finish text otherwise; any other
                    // value sets the next-step text.
                    if(breedType.changeInt() == 0){
                        if(petsCount == 0){
                            binding.addPet1Btn.text = "领取新手福利"
                        }else{
                            binding.addPet1Btn.text = "完成"
                        }
                    }else{
                        binding.addPet1Btn.text = "下一步"
                    }
                }
            }
        }
    }

    /**
     * 打开图片选择库
     */
    private fun openAvatarPicker() {
        // The two callbacks show and dismiss the loading dialog; the compressed image is wrapped
        // in a one-item list for uploadImg.
        ImagePickerUtil.openAvatarPicker(rootActivity, {
            showLoadingDialog()
        }, {
            dismissLoadingDialog()
        }) { compressList ->
            uploadImg(listOf(compressList))
        }
    }


    /**
     * 图片上传
     * @param compressList List<ImageEntity>
     */
    private fun uploadImg(compressList: List<ImageEntity>) {
        // Uploads one avatar with empty start and progress callbacks. Every branch of the result
        // callback dismisses the loading dialog, and only a successful upload with at least one
        // path loads and posts the first path.
        val uploadTask = UploadImgAsyncTask(rootActivity, PicOssTypeOp.PET_AVATAR, 1, {
        },{ percent ->
        }) {
            if (it.isSuc) {
                if (it.paths.isEmpty()) {
                    dismissLoadingDialog()
                } else {
                    val uploadAvatarHead = it.paths[0]
                    ImageLoader.loadAvatar(rootActivity, uploadAvatarHead, binding.addPetAvatar, AvatarTypeOp.PET.avatarType)
                    mViewModel.petAvatar.postValue(uploadAvatarHead)

                    dismissLoadingDialog()
                }
            } else {
                dismissLoadingDialog()
            }
        }
        // Spreads the list into execute's vararg parameters.
        uploadTask.execute(*compressList.toTypedArray())
    }
}
