/*
 * Shows the signed-in user's profile and lets each field be edited, sending every change through
 * MineViewModel and redrawing only when the view model reports back. initData requests the
 * profile, and the mineInfo observer fills the views through bindUserInfo, which then asks for the
 * favorite breeds that arrive through petBreeds. Each edit handler records the field it changes in
 * changeType, shows the loading dialog and launches the matching change call. The single
 * userInfoChanged observer then uses changeType to decide what to redraw, save with SPHelper and
 * post on LiveEventBus. userInfoEntity carries the edited values in between, so each handler
 * writes it alongside the call whose confirmation reads it.
 */
package com.zalreren.information.mine.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.manager.BaseManager
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.ChangeUserAddressAction
import com.zalreren.common.vm.ChangeUserAgeAction
import com.zalreren.common.vm.changeUserAvatar
import com.zalreren.common.vm.changeUserBanner
import com.zalreren.common.vm.changeUserCity
import com.zalreren.common.vm.changeUserGender
import com.zalreren.common.vm.changeUserIntro
import com.zalreren.common.vm.changeUserNickname
import com.zalreren.common.vm.changeUserPetTime
import com.zalreren.common.vm.changeUsername
import com.zalreren.common.vm.getFavoriteBreed
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.common.vm.getTimSign
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityMineInfoBinding
import com.zalreren.information.mine.entity.UserInfoEntity
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.cityData.CityListLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toPinYinFirst
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import java.util.Calendar
import java.util.Date

/**
 * Opened by ARouter through this path; the edit screens it starts return results to
 * onActivityResult, keyed by the request codes below.
 */
@Route(path = "/information/info")
class MineInfoActivity : BaseActivity<ActivityMineInfoBinding, MineViewModel>() {

    companion object {

        /**
         * Request codes passed to navigation and startParameterActivity; onActivityResult compares
         * against them and handles only results with RESULT_OK.
         */
        private const val REQUEST_EDIT_INTRO = 0x65
        private const val REQUEST_EDIT_ADDRESS = 0x66
        private const val REQUEST_REFRESH = 0x2
    }

    /**
     * Holds the values being saved so the userInfoChanged observer can show them after the server
     * confirms; it starts empty, and bindUserInfo copies only the banner into it.
     */
    private val userInfoEntity: UserInfoEntity by lazy {
        UserInfoEntity()
    }

    private val genderAdapter: CommonChooseAdapter by lazy {
        CommonChooseAdapter()
    }

    /**
     * Index of the gender row currently marked selected in genderAdapter, or -1 when no row
     * matches the loaded profile.
     */
    private var selectedGenderIndex = -1

    /**
     * Index the user tapped and sent to the server; it replaces selectedGenderIndex only when the
     * gender branch of userInfoChanged runs.
     */
    private var pendingGenderIndex = -1

    /**
     * Both pickers are lateinit and built in initView, so they must exist before the click
     * handlers in onClick show them.
     */
    private lateinit var pickerTime: TimePickerView
    private lateinit var pickerAddress: OptionsPickerView<String>

    /**
     * petTime is the raw pet-start value from the profile, and a non-blank value makes the date
     * picker open on the displayed date; age is the last confirmed age and prefills the age
     * dialog.
     */
    private var petTime = ""
    private var age = ""

    /**
     * Favorite breeds from the last petBreeds emission, handed to the favorite-pet screen.
     */
    private var breedList = mutableListOf<PetBreedBean>()

    /**
     * Set from isModify == 1 in the profile and set to true after a username change is confirmed;
     * while true, tapping the username only shows a message.
     */
    private var sweetPetIdModified = false

    /** 修改的类型 用于查错 */
    private var changeType = -1

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * The dialog opened here is closed by userError, or by the petBreeds or favoriteBreedMessage
     * observers once bindUserInfo has chained the breed request.
     */
    override fun initData() {
        showLoadingDialog()
        mViewModel.loadMineInfo()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // bindUserInfo looks up the saved gender in genderAdapter.data, which is filled here.
        initGenderRecycler()
        initTimePicker()
        initAddressPicker()
    }

    /**
     * A missing extra in either text-edit result is saved as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The intro is written to userInfoEntity before the request so the intro branch of
            // userInfoChanged can show and store it.
            if (requestCode == REQUEST_EDIT_INTRO) {
                val contentEditChange = data?.getStringExtra("contentEditChange") ?: ""
                userInfoEntity.userIntro = contentEditChange
                changeType = ChangeUserInfoOp.CHANGE_USER_INTRO.changeType
                showLoadingDialog()
                mViewModel.launch { mViewModel.changeUserIntro(contentEditChange) }
            }
            if (requestCode == REQUEST_EDIT_ADDRESS){
                userInfoEntity.userAddress = data?.getStringExtra("contentEditChange") ?: ""
                changeType = ChangeUserInfoOp.CHANGE_USER_ADDRESS.changeType
                showLoadingDialog()
                mViewModel.launch { ChangeUserAddressAction(userInfoEntity.userAddress, mViewModel)() }
            }
            // Returning from the favorite-pet screen reloads the breed list through petBreeds; no
            // loading dialog is shown for this request.
            if (requestCode == REQUEST_REFRESH) {
                mViewModel.launch { mViewModel.getFavoriteBreed(SPHelper.getUserId()) }
            }
        }
    }

    override fun onClick() {

        // Every field-edit handler below sets changeType before launching, because userInfoChanged
        // carries no field information of its own.
        binding.avatarParent.invoke {
            openAvatarPicker()
        }

        binding.backgroundParent.invoke {
            showBannerPreview()
        }

        binding.nicknameParent.invoke {
            // Non-blank input is trimmed both for the request and for userInfoEntity, so the value
            // shown after confirmation matches what was sent.
            DialogUtil.showEditDialog(this,
                "修改昵称", "",
                R.string.edit_nick_name_hint, preFill = binding.nickname.obtainText(), inputType = 0, maxLength = 8,
                minLength = 2, restrictLimit = "2-8个字符", owner = this, posBlock = { name ->
                    if (!name.isNullOrBlank()) {
                        changeType = ChangeUserInfoOp.CHANGE_USER_NICKNAME.changeType
                        showLoadingDialog()
                        mViewModel.launch { mViewModel.changeUserNickname(name.trim()) }
                        userInfoEntity.userNickname = name.trim()
                    }
                }, negBlock = {})
        }

        binding.usernameParent.invoke {
            // The username can be changed once; the flag comes from the profile or from a change
            // confirmed on this screen.
            if (sweetPetIdModified) {
                DialogUtil.showMessageDialog(this, "甜宠号是账户唯一凭证，只能修改一次。您已修改过甜宠号哦~",
                    "确定", "取消", this, negColor = R.color.white, posBlock = {
                    }, negBlock = {
                    })
            } else {
                DialogUtil.showUsernameEditDialog(this, preFill = binding.username.obtainText(),
                    owner = this, posBlock = { name ->
                        if (!name.isNullOrBlank()) {
                            changeType = ChangeUserInfoOp.CHANGE_USER_USERNAME.changeType
                            showLoadingDialog()
                            // Unlike the nickname, the username is sent and stored exactly as
                            // entered.
                            mViewModel.launch { mViewModel.changeUsername(name) }
                            userInfoEntity.userName = name
                        }
                    }, negBlock = {})
            }
        }

        binding.likePetParent.invoke {
            // Passes the current breeds and REQUEST_REFRESH, so the returning result triggers a
            // reload of the breeds.
            ARouterUtil.startParameterActivity(this, "/information/likePet", "userFavoritePet",
                breedList as ArrayList<PetBreedBean>,
                REQUEST_REFRESH
            )
        }

        binding.petYearParent.invoke {
            val calendar = Calendar.getInstance()
            // When the profile had a pet time, the picker starts on the displayed yyyy-MM-dd
            // value. If that text fails to parse, or no pet time is set, the picker starts on the
            // current date.
            if (petTime.isNotBlank()) {
                val time = TimeUtil.string2Date("yyyy-MM-dd", binding.petYear.text.toString())
                if (time != null) {
                    calendar.time = time
                    pickerTime.setDate(calendar)
                }else {
                    pickerTime.setDate(calendar)
                }
            } else {
                pickerTime.setDate(calendar)
            }
            pickerTime.show()
        }

        binding.ageParent.invoke {
            // maxLength 2 and minLength 1 limit the entry to one or two characters; on
            // confirmation the age branch adds the display suffix and updates age for the next
            // prefill.
            DialogUtil.showEditDialog(this, "输入您的年龄",
                preFill = age, inputType = 2, maxLength = 2, minLength = 1, owner = this, posBlock = { age ->
                    if (!age.isNullOrBlank()) {
                        changeType = ChangeUserInfoOp.CHANGE_USER_AGE.changeType
                        showLoadingDialog()
                        mViewModel.launch { ChangeUserAgeAction(age, mViewModel)() }
                        userInfoEntity.userAge = age
                    }
                }, negBlock = {})
        }

        binding.cityParent.invoke {
            // The picker's callback, set in initAddressPicker, sends the chosen city.
            pickerAddress.show()
        }

        binding.addressParent.invoke {
            // The edit screen is prefilled with what dealTextHint returns for the address view,
            // under the same contentEditChange key that onActivityResult reads back.
            ARouter.getInstance().build("/common/contentEdit")
                .withString("contentEditTitle","住址")
                .withString(
                    "contentEditHint",
                    "填写详细住址,便于使用服务相关内容"
                )
                .withString(
                    "contentEditChange",
                    dealTextHint(this, binding.address, ContentHintOp.PERSON_ADDRESS.hint)
                )
                .withInt("contentEditMax", 100)
                .withBoolean(
                    "contentEditEmoji", false
                )
                .navigation(this,REQUEST_EDIT_ADDRESS)
        }

        binding.introductionParent.invoke {
            // Uses the same edit screen as the address, with a 140-character limit and no hint
            // extra; the result returns under REQUEST_EDIT_INTRO.
            ARouter.getInstance().build("/common/contentEdit")
                .withString("contentEditTitle", "个人简介")
                .withString(
                    "contentEditChange",
                    dealTextHint(this, binding.intro, ContentHintOp.PERSON_INTRO.hint)
                )
                .withInt("contentEditMax", 140)
                .withBoolean(
                    "contentEditEmoji", false
                )
                .navigation(this, REQUEST_EDIT_INTRO)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // Fills the views once the profile arrives; the loading dialog stays up until the breed
        // request chained from bindUserInfo answers.
        mViewModel.mineInfo.observe(this, Observer {
            bindUserInfo(it)
        })

        mViewModel.userError.observe(this, Observer {
            dismissLoadingDialog()
        })

        // An empty list clears breedList, the label and userFavoritePet.
        mViewModel.petBreeds.observe(this, Observer {
            if (it.isEmpty()) {
                breedList.clear()
                binding.likePet.text = ""
                userInfoEntity.userFavoritePet = ""
            } else {
                // Each bean gets firstChar from the pinyin of its name before it is kept. For
                // example, breeds A with id 3 and B with id 7 give the label A,B and
                // userFavoritePet 3,7.
                it.forEach { bean ->
                    bean.firstChar = bean.breedName.toPinYinFirst()
                }
                breedList = it.toMutableList()
                binding.likePet.text = it.map { id ->
                    id.breedName
                }.joinToString(",")
                userInfoEntity.userFavoritePet = it.map { id ->
                    id.breedId
                }.joinToString(",")
            }
            dismissLoadingDialog()
        })

        mViewModel.favoriteBreedMessage.observe(this, Observer {
            dismissLoadingDialog()
        })

        mViewModel.userInfoChanged.observe(this, Observer {
            when (changeType) {
                // This branch does not dismiss the dialog itself; updateImAvatar closes it
                // directly or through the IM and signature callbacks.
                ChangeUserInfoOp.CHANGE_USER_AVATAR.changeType -> {
                    ImageLoader.loadAvatar(this, userInfoEntity.userAvatar, binding.avatar)
                    LiveEventBus.get("changeAvatar", String::class.java).post(userInfoEntity.userAvatar)
                    SPHelper.putSp("userAvatar", userInfoEntity.userAvatar)
                    updateImAvatar()
                }
                ChangeUserInfoOp.CHANGE_USER_NICKNAME.changeType -> {
                    dismissLoadingDialog()
                    binding.nickname.text = userInfoEntity.userNickname
                    SPHelper.putSp("userNickname", userInfoEntity.userNickname)
                    LiveEventBus.get<String>("changeNickname").post(userInfoEntity.userNickname)
                }
                ChangeUserInfoOp.CHANGE_USER_USERNAME.changeType -> {
                    dismissLoadingDialog()
                    binding.username.text = userInfoEntity.userName
                    sweetPetIdModified = true
                    SPHelper.putSp("userUsername", userInfoEntity.userName)
                    LiveEventBus.get<String>("changeUsername").post(userInfoEntity.userName)
                }
                ChangeUserInfoOp.CHANGE_USER_GENDER.changeType -> {
                    dismissLoadingDialog()
                    // With no row selected yet, the tapped row is marked directly; otherwise
                    // updateSelection receives the old and new indexes. The tapped index then
                    // becomes the selected one.
                    if (pendingGenderIndex != -1) {
                        if (selectedGenderIndex == -1) {
                            genderAdapter.data[pendingGenderIndex].isSelected = true
                            genderAdapter.notifyDataSetChanged()
                        } else {
                            genderAdapter.updateSelection(selectedGenderIndex, pendingGenderIndex)
                        }
                        selectedGenderIndex = pendingGenderIndex
                        SPHelper.putSp("userGender", userInfoEntity.userGender)
                        LiveEventBus.get<String>("changeUserGender").post(userInfoEntity.userGender)
                    }
                }
                ChangeUserInfoOp.CHANGE_USER_AGE.changeType -> {
                    dismissLoadingDialog()
                    // The age is kept without the suffix in userInfoEntity, age and SPHelper; the
                    // suffix is added only for display.
                    binding.age.text = userInfoEntity.userAge + "岁"
                    age = userInfoEntity.userAge
                    SPHelper.putSp("userAge", userInfoEntity.userAge)
                    LiveEventBus.get<String>("changeUserAge").post(userInfoEntity.userAge)
                }
                ChangeUserInfoOp.CHANGE_USER_CITY.changeType -> {
                    dismissLoadingDialog()
                    binding.city.text = userInfoEntity.userCity
                    LiveEventBus.get<String>("changeUserCity").post(userInfoEntity.userCity)
                }
                ChangeUserInfoOp.CHANGE_USER_ADDRESS.changeType -> {
                    dismissLoadingDialog()
                    // The address is only redrawn; it is neither saved with SPHelper nor posted.
                    binding.address.setContent(userInfoEntity.userAddress)
                }
                ChangeUserInfoOp.CHANGE_USER_PET_TIME.changeType -> {
                    dismissLoadingDialog()
                    binding.petYear.text = userInfoEntity.userPetTime
                    LiveEventBus.get<String>("changeUserPetTime").post(userInfoEntity.userPetTime)
                }
                ChangeUserInfoOp.CHANGE_USER_INTRO.changeType -> {
                    dismissLoadingDialog()
                    binding.intro.setContent(userInfoEntity.userIntro)
                    SPHelper.putSp("userProfile", userInfoEntity.userIntro)
                    LiveEventBus.get<String>("changeUserIntro").post(dealIntro(this, userInfoEntity.userIntro))
                }
            }
        })

        // Change failures show the error message of the field named by changeType, looked up
        // through ChangeUserInfoOp.typeOf.
        mViewModel.petError.observe(this, Observer {
            dismissLoadingDialog()
            toast(ChangeUserInfoOp.typeOf(changeType).errMsg)
        })

        // A banner change is confirmed through its own stream instead of userInfoChanged, so it
        // does not use changeType.
        mViewModel.bannerUrlState.observe(this, Observer {
            userInfoEntity.userBanner = it.decodeImgUrl()
            toast("背景图修改成功")
            LiveEventBus.get<String>("changeUserBanner").post(userInfoEntity.userBanner)
            dismissLoadingDialog()
        })

        mViewModel.profileImageError.observe(this, Observer {
            dismissLoadingDialog()
            toast(ChangeUserInfoOp.CHANGE_USER_BANNER.errMsg)
        })

        // Reached from updateImAvatar when the IM SDK is not logged in: a successful login with
        // this signature calls updateImAvatar again, and a failed login closes the dialog.
        mViewModel.timSign.observe(this, Observer {
            loginTim(SPHelper.getUserId(), SPHelper.getUserId(), userInfoEntity.userNickname, it,{
                updateImAvatar()
            },{
                dismissLoadingDialog()
            })
        })

        mViewModel.timSignError.observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserInfo(info: MineInfoBean) {
        // Only the banner is copied into userInfoEntity here; the other fields go straight to the
        // views and reach userInfoEntity only when they are edited.
        ImageLoader.loadAvatar(this, info.userAvatar, binding.avatar)
        userInfoEntity.userBanner = info.userProfileImage
        binding.nickname.text = info.userNickname
        binding.username.text = info.userName
        sweetPetIdModified = info.isModify == 1
        // A blank age or 0 shows the placeholder and leaves age empty for the dialog prefill.
        if (info.userAge.isBlank() || info.userAge == "0") {
            binding.age.text = "请选择年龄"
        } else {
            binding.age.text = info.userAge + "岁"
            age = info.userAge
        }
        binding.city.text = info.userCity
        binding.address.setContent(info.userAddress)
        binding.intro.setContent(info.userProfile)
        // The stored pet time is parsed with TimeUtil.string2Date and shown reformatted as
        // yyyy-MM-dd.
        if (info.userPetTime.isNotBlank()) {
            petTime = info.userPetTime
            binding.petYear.text = TimeUtil.simpleDateFormat(
                "yyyy-MM-dd",
                TimeUtil.string2Date(if (info.userPetTime.isNullOrBlank()) TimeUtil.date2String(Date()) else info.userPetTime)
            )
        } else {
            binding.petYear.text = "请选择养宠起始时间"
        }

        // Marks the row whose chooseId equals the profile's gender and points both indexes at it,
        // so a later tap on that row is ignored.
        genderAdapter.data.forEachIndexed { index, commonChooseEntity ->
            if (info.userGender == commonChooseEntity.chooseId) {
                genderAdapter.data[index].isSelected = true
                selectedGenderIndex = index
                pendingGenderIndex = index
                genderAdapter.notifyItemChanged(index)
            }
        }
        // Chains the breed request; its petBreeds or favoriteBreedMessage observer closes the
        // dialog opened in initData.
        mViewModel.launch { mViewModel.getFavoriteBreed(SPHelper.getUserId()) }
    }

    /**
     * Pushes the confirmed avatar to the IM profile. Without an app login it opens the one-key
     * login screen. If the IM SDK is not logged in, it requests a signature instead, and the
     * timSign observer calls this method again after logging in.
     */
    private fun updateImAvatar() {
        if (userInfoEntity.userAvatar.isNotBlank()) {
            if (isLogin()){
                // 第一步 查看登录状态
                if (BaseManager.getInstance().isLogined){
                    val profileMap = hashMapOf<String, Any>()
                    // The IM profile receives the decoded URL, whereas SPHelper and LiveEventBus
                    // were given the stored path as uploaded.
                    profileMap["Tag_Profile_IM_Image"] = userInfoEntity.userAvatar.decodeImgUrl()
                    TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, object : TIMCallBack {
                        override fun onError(code: Int, msg: String?) {
                            log("Tim头像变更失败")
                            dismissLoadingDialog()
                        }

                        override fun onSuccess() {
                            log("Tim头像变更成功")
                            dismissLoadingDialog()
                        }
                    })
                } else {
                    mViewModel.getTimSign()
                }
            } else {
                dismissLoadingDialog()
                ARouterUtil.startActivity("/common/oneKeyLogin")
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * 初始化性别 recyclerView
     */
    private fun initGenderRecycler() {
        // Clicking the selected item does nothing. A different item only becomes pending until
        // userInfoChanged confirms it.
        binding.genderRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            .bindAdapter(genderAdapter)
            .addOnItemClickListener { _, _, position ->
                if (selectedGenderIndex != position) {
                    changeType = ChangeUserInfoOp.CHANGE_USER_GENDER.changeType
                    userInfoEntity.userGender = genderAdapter.data[position].chooseId
                    pendingGenderIndex = position
                    showLoadingDialog()
                    mViewModel.launch { mViewModel.changeUserGender(genderAdapter.data[position].chooseId) }
                }
            }
        // One row per UserGenderOp value in declaration order; the selection indexes refer to
        // these row positions.
        genderAdapter.setList(UserGenderOp.values().map {
            CommonChooseEntity(it.genderId, it.genderName)
        })
    }

    /**
     * 初始化城市选择
     */
    private fun initAddressPicker() {
        // The first column picks options1Items[options1], and the second indexes the nested list
        // options2Items[options1]. For options1 = 0 and options2 = 2, the city becomes
        // options1Items[0], a middle dot, then the third entry of that nested list.
        pickerAddress =
            PickerUtil.initOptionsPicker(this, "地址选择") { options1, options2, _ ->
                userInfoEntity.userCity =
                    CityListLoader.options1Items[options1] + "·" + (CityListLoader.options2Items[options1] as MutableList<*>)[options2] as String
                changeType = ChangeUserInfoOp.CHANGE_USER_CITY.changeType
                showLoadingDialog()
                mViewModel.launch {
                    mViewModel.changeUserCity(
                        (CityListLoader.options1Items[options1] + "·" + (CityListLoader.options2Items[options1] as MutableList<*>)[options2] as String)
                    )
                }
            }
        pickerAddress.setPicker(
            CityListLoader.options1Items,
            CityListLoader.options2Items
        )
        // The picker opens on the first entry of the first column.
        pickerAddress.setSelectOptions(0)
    }

    /**
     * 初始化时间
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        // Calendar months start at 0, so the earliest selectable day is the first day of that
        // year; the end bound is the moment initTimePicker runs.
        startDate.set(1990, 0, 1)

        val endDate = Calendar.getInstance()
        pickerTime = PickerUtil.initDatePicker(
            this, startDate, endDate,
            title = "养宠时间"
        ) {
            // The chosen date is formatted as yyyy-MM-dd twice, once for userInfoEntity and once
            // for the request.
            userInfoEntity.userPetTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
            changeType = ChangeUserInfoOp.CHANGE_USER_PET_TIME.changeType
            showLoadingDialog()
            mViewModel.launch { mViewModel.changeUserPetTime(TimeUtil.simpleDateFormat("yyyy-MM-dd", it)) }
        }
    }

    /**
     * The picker's callbacks show and hide the dialog around its own work, and the chosen image
     * goes to uploadAvatarFile as a one-item list.
     */
    private fun openAvatarPicker() {
        ImagePickerUtil.openAvatarPicker(
            this,
            { showLoadingDialog() },
            { dismissLoadingDialog() },
            { this.uploadAvatarFile(listOf(it)) })
    }

    /**
     * 查看大图
     */
    private fun showBannerPreview() {
        // Previews the current banner; choosing to change it opens the banner picker, whose images
        // go through uploadImages.
        PreviewUtil.customPreview(
            binding.backgroundArrow, userInfoEntity.userBanner.decodeImgUrl(),
            isPerson = false, isAvatar = false,
            changeBlock = { ImagePickerUtil.openUserBannerPicker(this) { uploadImages(it) } }
        )
    }

    /**
     * Compresses the picked images, uploads them and sends only the first returned path as the new
     * banner.
     */
    private fun uploadImages(compressList: List<ImageEntity>) {
        LubanUtil.compressImagesWH(
            this,
            compressList,
            startBlock = {
                showLoadingDialog()
            },
            errorBlock = {
                dismissLoadingDialog()
            }, successBlock = { compressImages ->
                UploadImgAsyncTask(
                    this,
                    PicOssTypeOp.USER_BANNER_PIC,
                    3,
                    { showLoadingDialog() },
                    {},
                    { result ->
                        if (result.isSuc && result.paths.isNotEmpty()) {
                            // The dialog stays open until bannerUrlState or profileImageError
                            // arrives.
                            mViewModel.launch { mViewModel.changeUserBanner(result.paths[0]) }
                        } else {
                            dismissLoadingDialog()
                        }
                    }
                ).execute(*compressImages.toTypedArray())
            })
    }

    private fun uploadAvatarFile(compressList: List<ImageEntity>) {
        // Starts the upload with empty start and progress callbacks; here the dialog is closed
        // only on failure or when no path comes back.
        UploadImgAsyncTask(
            this, PicOssTypeOp.USER_AVATAR, 1,
            {}, {},
        ) { uploadFileModel ->
            if (uploadFileModel.isSuc) {
                if (uploadFileModel.paths.isEmpty()) {
                    dismissLoadingDialog()
                } else {
                    // The avatar is stored before the server confirms it, because the avatar
                    // branch of userInfoChanged reads it from here.
                    userInfoEntity.userAvatar = uploadFileModel.paths[0]
                    changeType = ChangeUserInfoOp.CHANGE_USER_AVATAR.changeType
                    mViewModel.launch { mViewModel.changeUserAvatar(userInfoEntity.userAvatar) }
                }
            } else {
                dismissLoadingDialog()
            }
        }.execute(*compressList.toTypedArray())
    }
}
