/*
 * Builds a pet ID card from the petId extra. loadPetInfo fills petInfo, whose observer binds every
 * field and draws a QR code, while petInfoError shows either the no-network or the error state.
 * The edit button opens the pet editor with the same petId. A "refreshPetInfo" bus event then
 * either closes this screen or reloads it. Sharing renders cardLayout to a bitmap and passes it to
 * the share dialog.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityCreateCardBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toBitmap
import com.zalreren.pethelper.util.qr.CodeUtils

/**
 * Description: 宠物身份卡：头像、昵称、品种、性别、生日、简介、宠物编号和建档日期，带二维码；可改资料、
 * 分享卡片图片（工具箱和链接打开，取 petId）
 */
@Route(path = "/common/createCard")
class CreateCardActivity : BaseActivity<ActivityCreateCardBinding, CommonViewModel>() {

    /**
     * Read lazily from the intent, and "" when the extra is absent.
     */
    private val petId by lazy { intent.getStringExtra("petId") ?: "" }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        initLoadSir(binding.cardRoot)
        // The observer is bound to this screen's lifecycle. optionStatus 3 finishes the screen,
        // and any other value reloads the pet.
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            if (it.optionStatus == 3) finish() else initData()
        }
    }

    override fun initData() {
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun onClick() {
        binding.cardModify.invoke {
            ARouter.getInstance().build("/information/petEdit").withString("petId", petId).navigation()
        }
        binding.cardShare.invoke {
            // When toBitmap returns null, nothing is shared and no dialog opens.
            binding.cardLayout.toBitmap()?.let {
                ShareDialogUtil.bitmapShare(this, it, showLoadingBlock = { showLoadingDialog() }, dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }
    }

    override fun startObserve() {
        mViewModel.petInfo.observe(this) { pet ->
            binding.run {
                ImageLoader.loadAvatar(this@CreateCardActivity, pet.petAvatar, cardAvatar, AvatarTypeOp.PET.avatarType)
                cardName.text = pet.petNickname
                cardBreed.text = pet.breedName
                cardGender.text = dealPetGender(pet.petGender)
                // sliceStr(0..9) keeps the first ten characters. createTime below is cut the same
                // way.
                petBirthday.text = pet.petBirthday.sliceStr(0..9)
                petProfileRoot.setVisible(pet.petRemark.isNotBlank())
                petProfile.text = pet.petRemark
                cardPetId.text = pet.petId
                cardTime.text = pet.createTime.sliceStr(0..9)
                // The QR code encodes the user's invite URL, not the pet, at size 600 with the
                // logo bitmap passed in. It is built again on every petInfo emission.
                cardCode.setImageBitmap(CodeUtils.createQRCode(SPHelper.getUserInviteUrl(), 600,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)))
            }
            showApiSuccess()
        }
        mViewModel.petInfoError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError(it) }
    }
}
