/*
 * Renders the signed-in user's personal page: the profile header, counters, VIP strip, pet row,
 * two menu grids, a pet-tools grid and a banner, with a guest layout when no one is logged in.
 * initView wires the lists and listeners, and initLazy registers the event-bus observers. Logged
 * in, it requests the profile; as a guest, it fills placeholders. startObserve then drives the
 * page from the view model's LiveData: mineInfo fills the header and requests counts and pets, and
 * mineCount fills the counters and ends loading. avatarUrl, nickname and rankingLevel are shared
 * between the header, the avatar preview/upload path and the TIM profile sync in
 * changeTimUserAvatar. floatBean keeps the floating activity so that it can be shown again after a
 * pause.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.manager.BaseManager
import com.zalreren.common.entity.PetBean
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.common.vm.getTimSign
import com.zalreren.common.vm.getFosterStoryBanner
import com.zalreren.common.vm.getYzOrderUrl
import com.zalreren.common.vm.loadActAndFloat
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineBinding
import com.zalreren.information.mine.entity.MineMenuEntity
import com.zalreren.information.mine.ui.adapter.MineMenuAdapter
import com.zalreren.information.mine.ui.adapter.PetAdapter
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.information.pet.vm.getPetPageList
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.op.MineMenuFeatureOp
import com.zalreren.pethelper.op.MineMenuServeOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.VipOp
import com.zalreren.pethelper.op.YZOrderStausOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.dismissFloat
import com.zalreren.pethelper.util.ext.getLevelArrowRes
import com.zalreren.pethelper.util.ext.getPetToolsList
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.pethelper.util.ext.showActDialog
import com.zalreren.pethelper.util.ext.showFloat
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.ActFloatManager
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.BadgeDialog
import com.zalreren.pethelper.view.popWindow.adapter.PetToolsDragAdapter
import com.zalreren.pethelper.view.popWindow.entity.BadgeEntity
import com.zalreren.pethelper.view.popWindow.entity.LevelDetailEntity
import com.zhpan.bannerview.BannerViewPager

class MineFragment : BaseLoadFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Set from each mineInfo emission in setMineInfo; the guest and error paths do not reset it.
     */
    var mineInfoBean: MineInfoBean? = null
    /**
     * Passed with avatarUrl to loadAvatar; it stays 0 until the first profile arrives, and
     * changeAvatar events reuse the last known level.
     */
    private var rankingLevel: Int = 0

    /**
     * Also used as the prefix of the tracking id "5_3" sent when the integral area is tapped.
     */
    override fun getFlag() = "5"

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * Blank means no avatar. changeTimUserAvatar then returns at once, and tapping the avatar
     * while logged in does nothing. Filled by setMineInfo and by the changeAvatar bus event.
     */
    var avatarUrl: String = ""
    /**
     * Only used as the display name passed to loginTim; the changeNickname event updates the text
     * view but not this field.
     */
    private var nickname = ""

    /**
     * Looked up lazily from rootView with !!, so it throws if the layout has no mineBanner; first
     * touched in initBanner.
     */
    private val banner by lazy { rootView.findViewById<BannerViewPager<BannerEntity>>(R.id.mineBanner)!! }
    /**
     * The feature grid and the serve grid use separate instances of the same adapter type; only
     * the serve one receives setMenuCounts.
     */
    private val adapterMenuFeature by lazy { MineMenuAdapter() }
    private val adapterMenuServe by lazy { MineMenuAdapter() }
    private val adapterTools by lazy { PetToolsDragAdapter() }
    /**
     * Every list set on this adapter in this class ends with a PetBean(1) add entry.
     */
    private val adapterPet by lazy { PetAdapter() }
    /**
     * First float item from the last act emission that was shown; initResume re-shows it after
     * onPause dismissed it.
     */
    private var floatBean: CommonBannerBean? = null

    /**
     * Sets the first state of the page from initLazy. Logged in, it only requests the profile; the
     * act/float request follows from the mineInfo or userError observer. A guest gets the
     * act/float request directly plus a placeholder header.
     */
    private fun changeLoginStatus() {
        with(binding) {
            if (isLogin()) {//判断是否登录
                mViewModel.loadMineInfo()//获取个人信息
            } else {
                mViewModel.loadActAndFloat(ActOp.ACT_MINE.actType)
                mineAvatar.loadAvatarRes(R.mipmap.ic_default_user_avatar)
                mineNickname.text = "登录/注册"
                mineCollectNum.text = "0"
                mineCreateNum.text = "0"
                mineAttNum.text = "0"
                mineIntegralNum.text = "0"
                mineGoPerson.gone()
                creatorLl.gone()
                mineExperienceValueIv.gone()
                unReceiveTv.gone()
                badgeRoot.gone()
                // A guest sees only the add tile, and tapping it goes through loginOperate.
                adapterPet.setList(mutableListOf<PetBean>().apply {
                    add(PetBean(1))
                })
                // Called without counts, as on the logout and error paths, while mineCount passes
                // four values.
                adapterMenuServe.setMenuCounts()

                // No request is made on this path, so the page leaves its loading state here;
                // logged in, mineCount, petListError or setMineErr does it.
                showApiSuccess()
            }
        }
    }

    /**
     * Pushes avatarUrl to the TIM profile. If the TIM session is active, it modifies the profile
     * and both callbacks dismiss the loading dialog. If the app is logged in but TIM is not, it
     * requests a signature and leaves the dialog open for the timSign or timSignError observer.
     * Logged out, it closes the dialog and opens the login page.
     */
    private fun changeTimUserAvatar() {
        if (avatarUrl.isBlank()) {
            dismissLoadingDialog()
            return
        }
        if (isLogin()) {
            if (BaseManager.getInstance().isLogined) {
                // Tag_Profile_IM_Image is the TIM profile field for the avatar; the URL is passed
                // through decodeImgUrl before sending.
                TIMFriendshipManager.getInstance().modifySelfProfile(
                    hashMapOf<String, Any>("Tag_Profile_IM_Image" to decodeImgUrl(avatarUrl)),
                    object : TIMCallBack {
                        override fun onError(code: Int, desc: String) {
                            log("Tim头像变更失败")
                            dismissLoadingDialog()
                        }

                        override fun onSuccess() {
                            log("Tim头像变更成功")
                            dismissLoadingDialog()
                        }

                    })
            } else {
                // The timSign observer logs into TIM with this signature, and its success callback
                // calls this method again.
                mViewModel.getTimSign()
            }
        } else {
            dismissLoadingDialog()
            ARouterUtil.startActivity("/common/oneKeyLogin")
        }
    }

    /**
     * Called once from initLazy with the fragment as lifecycle owner. It keeps the page in step
     * with account and profile changes made on other screens.
     */
    private fun dataEvent() {
        // Updates the field and the view only; unlike userInfoChanged, it neither stores the URL
        // in SP nor syncs TIM.
        LiveEventBus.get("changeAvatar", String::class.java).observe(this) {
            avatarUrl = it
            binding.mineAvatar.loadAvatar(avatarUrl, rankingLevel)//个人头像
        }

        LiveEventBus.get("changeNickname", String::class.java).observe(this) {
            binding.mineNickname.text = it//个人昵称
        }

        // The PetBean payload is ignored and the whole list is reloaded; the result arrives
        // through petPage or petListError.
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            mViewModel.getPetPageList()//宠物列表
        }

        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            refreshUnLogin()
        }

        LiveEventBus.get("login", String::class.java).observe(this) {
            refreshLogin()
        }
    }

    /**
     * Only the adapter and lifecycle are set here; pages and the click listener are supplied later
     * by the commonBanners observer through banner.create.
     */
    private fun initBanner() {
        banner
            .setAdapter(BannerNetAdapter())
            .setLifecycleRegistry(lifecycle)
    }

    /**
     * Five columns, with one tile per MineMenuFeatureOp constant in enum order. A new constant
     * also needs a branch in menuFeatureClick, whose when has no else, or tapping it does nothing.
     */
    private fun initMenuFeatureRv() {
        binding.mineMenuFeatureRv
            .gridLayoutManager(5)
            .bindAdapter(adapterMenuFeature)
            .addOnItemClickListener { _, _, position ->
                menuFeatureClick(
                    adapterMenuFeature.data[position].menuKey
                )
            }
            .setList(mutableListOf<MineMenuEntity>().apply {
                MineMenuFeatureOp.values().forEach {
                    add(MineMenuEntity(it.menuKey, it.menuRes, it.menuName))
                }
            })
    }

    /**
     * Same layout as the feature grid, built from MineMenuServeOp; taps are resolved in
     * menuServeClick, which also has no else branch.
     */
    private fun initMenuServeRv() {
        binding.mineMenuServeRv
            .gridLayoutManager(5)
            .bindAdapter(adapterMenuServe)
            .addOnItemClickListener { _, _, position ->
                menuServeClick(
                    adapterMenuServe.data[position].menuKey
                )
            }
            .setList(mutableListOf<MineMenuEntity>().apply {
                MineMenuServeOp.values().forEach {
                    add(MineMenuEntity(it.menuKey, it.menuRes, it.menuName))
                }
            })
    }

    /**
     * Horizontal list with 12f spacing and no initial items; its items come from
     * changeLoginStatus, setPetInfo, petListError, refreshUnLogin or setMineErr.
     */
    private fun initPetRv() {
        binding.minePetRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(adapterPet)
            .addOnItemClickListener { _, _, position ->
                if (adapterPet.data[position].type == 0) {
                    // Pet items of type 0 are the user's own pets and open their tool page; any
                    // other type is the trailing add entry.
                    ARouter.getInstance().build("/information/petTools")
                        .withString("petId", adapterPet.data[position].petId)
                        .withString("petName", adapterPet.data[position].petNickname)
                        .navigation()
                } else {
                    loginOperate(goToAddPet)
                }
            }
    }

    /**
     * Keys wrapped in loginOperate need an account; the others open their route directly. An
     * unknown key falls through and does nothing.
     */
    private fun menuFeatureClick(menuKey: String) {
        when (menuKey) {
            MineMenuFeatureOp.SHOP_ORDER.menuKey -> loginOperate {
                // The dialog is closed by the yzOrderPageUrl or yzOrderPageUrlError observer once
                // the request inside the view model's launch block finishes.
                showLoadingDialog()
                mViewModel.launch { mViewModel.getYzOrderUrl(YZOrderStausOp.ALL) }
            }
            MineMenuFeatureOp.SUBSCRIBE.menuKey -> loginOperate(onMenuAppointmentClick)
            MineMenuFeatureOp.WALLET.menuKey -> loginOperate(onMenuMyWalletClick)
            MineMenuFeatureOp.UNION_LINK.menuKey -> ARouter.getInstance().build("/common/unionLink").navigation()
            MineMenuFeatureOp.REBATE_BIND.menuKey -> loginOperate(onMenuUnionOrdersClick)
            MineMenuFeatureOp.REBATE_ORDER.menuKey -> loginOperate(onMenuUnionRebatesClick)
            MineMenuFeatureOp.WITHDRAW.menuKey -> loginOperate(onMenuUnionRebateClick)
            // Reuses the integral header's click, so this tap also sends the "5_3" tracking event.
            MineMenuFeatureOp.SCORE_TASK.menuKey -> binding.mineIntegralRoot.performClick()
            MineMenuFeatureOp.SCORE_EXCHANGE.menuKey -> ARouter.getInstance().build("/common/goodsList").navigation()
            MineMenuFeatureOp.EXCHANGE_RECORD.menuKey -> loginOperate(onExchangeClick)
            MineMenuFeatureOp.SCORE_RECORD.menuKey -> loginOperate(onIntegralClick)
            MineMenuFeatureOp.AUTH.menuKey -> ARouter.getInstance().build("/common/certification").navigation()
            MineMenuFeatureOp.BOX.menuKey -> ARouterUtil.startActivity("/common/luckyBox")
            MineMenuFeatureOp.PAN.menuKey -> ARouterUtil.startActivity("/common/luckyPan")
            MineMenuFeatureOp.PRIZE_RECORD.menuKey -> loginOperate(onMenuSignInRecordClick)
            MineMenuFeatureOp.INVITE_FRIEND.menuKey -> loginOperate(onMenuFriendClick)
            MineMenuFeatureOp.EARN_MONEY.menuKey -> loginOperate(onMenuMakeMoneyClick)
        }
    }

    private fun menuServeClick(menuKey: String) {
        when (menuKey) {
            // Both manual entries open the web page with the menu name as the title and a URL read
            // from SPHelper tips.
            MineMenuServeOp.ADOPT_BOOK.menuKey -> ARouter.getInstance().build("/common/web")
                .withString("title", MineMenuServeOp.ADOPT_BOOK.menuName)
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_MANUAL))
                .navigation()
            MineMenuServeOp.ADOPT_SPACE.menuKey -> ARouter.getInstance().build("/serve/adopt").navigation()
            MineMenuServeOp.ADOPT_RECORD.menuKey -> loginOperate(onMenuAdoptPromiseClick)
            MineMenuServeOp.ADOPT_CLOCK.menuKey -> ARouter.getInstance().build("/serve/adoptClock")
                .withInt("adoptClockFrom", 0)
                .navigation()
            MineMenuServeOp.ADOPT_PUBLISH.menuKey -> loginOperate(onMenuMAdoptClick)
            MineMenuServeOp.FOSTER_BOOK.menuKey -> ARouter.getInstance().build("/common/web")
                .withString("title", MineMenuServeOp.FOSTER_BOOK.menuName)
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.FOSTER_MANUAL))
                .navigation()
            MineMenuServeOp.FOSTER_SPACE.menuKey -> ARouter.getInstance().build("/serve/foster").navigation()
            MineMenuServeOp.FOSTER_RECORD.menuKey -> loginOperate(onMenuFosterPromiseClick)
            // No navigation happens here, and it is not behind loginOperate; it only starts a
            // request on the view model.
            MineMenuServeOp.FOSTER_STORY.menuKey -> mViewModel.getFosterStoryBanner()
            MineMenuServeOp.FOSTER_MANAGE.menuKey -> loginOperate(onMenuMServeClick)
        }
    }

    /**
     * Registers the bus observers, sets the login-dependent state, then requests the banner and
     * the services flag whatever the login state.
     */
    override fun initLazy() {
        dataEvent()
        changeLoginStatus()

        mViewModel.loadMineBanner()
        mViewModel.loadServicesShow()
    }

    /**
     * The status bar is configured on every resume. The stored float is re-shown only while
     * ActFloatManager still reports mineBannerOpen.
     */
    override fun initResume() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bg_default)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()

        floatBean?.let {
            if (ActFloatManager.getInstance().mineBannerOpen) {
                showFloat(rootActivity, it, ActOp.ACT_MINE, closeMineBanner)
            }
        }
    }

    /**
     * The pull-to-refresh reloads the banner and, when logged in, the profile. A guest refresh is
     * stopped after 200 ms in refreshLogin, while a logged-in one ends in the mineCount or
     * userError observer.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        with(binding) {
            initMenuFeatureRv()
            initMenuServeRv()
            initPetRv()
            initBanner()

            refresh.setOnRefreshListener {
                mViewModel.loadMineBanner()//获取个人banner
                refreshLogin()
            }

            mineMenuToolsRv
                .gridLayoutManager(4, false)
                .bindAdapter(adapterTools)
                .addOnItemClickListener { _, _, position ->
                    val toolId = adapterTools.data[position].petToolsId
                    // Passes the stored pet id and, as the third argument, whether that id is
                    // non-blank.
                    PetToolsOp.goRoute(toolId, SPHelper.getPetsId(), SPHelper.getPetsId().isNotBlank())
                }
                .setList(getPetToolsList())

        }
    }

    /**
     * Runs each time the page becomes visible: counts are fetched only when logged in, while the
     * services flag is fetched every time.
     */
    override fun initVisible() {
        super.initVisible()
        if (isLogin())
            mViewModel.loadMineCounts()//获取个人创作信息

        mViewModel.loadServicesShow()
    }

    override fun onClick() {
        with(binding) {
            mineSetting.invoke { onSettingClick(it) }
            // Logged in with an avatar, this opens the preview, which is the entry to changing the
            // avatar; logged in without one, the tap does nothing.
            mineAvatar.invoke {
                if (isLogin()) {
                    if (avatarUrl.isNotBlank()) {
                        showPreview()
                    }
                } else {
                    ARouterUtil.startActivity("/common/oneKeyLogin")
                }
            }
            mineInfoRoot.invoke { onLoginClick(it) }
            mineGoPerson.invoke { onPersonClick(it) }
            mineExperienceValueIv.invoke { OnExperienceClick(it) }
            mineIntegralRoot.invoke {
                loginOperate(GoToSign)
                // Sent on every tap, whether or not loginOperate lets the action run.
                TrackManager.getInstance().clickEvent(this@MineFragment.getFlag(), "5_3")
            }
            mineCollectRoot.invoke { OnCollectClick(it) }
            mineCreateRoot.invoke { OnCreateClick(it) }
            mineAttRoot.invoke { OnFollowingClick(it) }
            mineAllPet.invoke { onMorePetClick(it) }
            badgeRoot.invoke { onBadgeClick(it) }
            // Both VIP variants share one handler; mineCount keeps only one of them visible.
            mineVip.unVipCsl.invoke { onVipClick(it) }
            mineVip.vipCsl.invoke { onVipClick(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // floatBean is kept, so initResume can show the float again.
        dismissFloat(ActOp.ACT_MINE)
    }

    override fun startObserve() {
        with(mViewModel) {
            // setMineInfo runs first and itself requests counts and pets; the act/float request
            // follows.
            mineInfo.observe(this@MineFragment) {
                setMineInfo(it)
                mViewModel.loadActAndFloat(ActOp.ACT_MINE.actType)
            }

            // A failed profile load shows the guest header but still requests the act/float, so
            // popups appear anyway.
            userError.observe(this@MineFragment) {
                binding.refresh.finishRefresh(200)
                setMineErr()
                mViewModel.loadActAndFloat(ActOp.ACT_MINE.actType)
            }

            // Ends both the pull-to-refresh and the page loading state for the logged-in path.
            mineCount.observe(this@MineFragment) {
                with(binding) {
                    refresh.finishRefresh(200)
                    mineCreateNum.text = it.draftCount.toString()//草稿
                    mineIntegralNum.text = it.scoreCount
                    unReceiveTv.visible()
                    // A positive receiveScoreCount shows "未领取", and zero or less shows "赚甜豆".
                    unReceiveTv.text = if (it.receiveScoreCount > 0) "未领取" else "赚甜豆"
                    mineCollectNum.text = it.collectCount//收藏
                    mineAttNum.text = it.attentionCount//关注

                    if (VipOp.typeOf(it.vipStatus) == VipOp.VIP) {
                        mineVip.vipCsl.visible()
                        mineVip.unVipCsl.gone()
                        // sliceStr(0..9) keeps the first ten characters, so an end time starting
                        // with a yyyy-MM-dd date shows just that date.
                        mineVip.sweetVipTipTv.text = "有效期至 ${it.vipEndTime.sliceStr(0..9)}"
                    } else {
                        mineVip.unVipCsl.visible()
                        mineVip.vipCsl.gone()
                        mineVip.sweetVipTipTv.text = ""
                    }

                    // The four counts are positional: personal adoption, shop adoption, personal
                    // fostering, then shop fostering.
                    adapterMenuServe.setMenuCounts(
                        it.userAdoptCount.toString(),//个人领养中
                        it.merchantAdoptCount.toString(),//店铺领养中
                        it.userFosterCount.toString(),//个人正在寄养
                        it.merchantFosterCount.toString()//店铺正在寄养
                    )

                    showApiSuccess()
                }
            }

            petPage.observe(this@MineFragment) {
                setPetInfo(it.records)
            }

            // Shows only the add tile; mineAllPet keeps whatever visibility it had.
            petListError.observe(this@MineFragment) {
                adapterPet.setList(mutableListOf<PetBean>().apply {
                    add(PetBean(1))
                })
                showApiSuccess()
            }

            timSign.observe(this@MineFragment) {
                // The user id is passed as both of the first two arguments. The success callback
                // re-runs changeTimUserAvatar, and the failure callback only closes the dialog.
                loginTim(
                    SPHelper.getUserId(),
                    SPHelper.getUserId(),
                    nickname,
                    it,
                    { changeTimUserAvatar() },
                    { dismissLoadingDialog() }
                )
            }

            timSignError.observe(this@MineFragment) {//tim登录失败
                dismissLoadingDialog()
                toast(it)
            }

            // The payload is ignored; avatarUrl must already hold the new URL when this fires. It
            // is saved under "userAvatar" before the TIM sync, which closes the loading dialog.
            userInfoChanged.observe(this@MineFragment) {
                binding.mineAvatar.loadAvatar(avatarUrl, rankingLevel)//个人头像
                SPHelper.putSp("userAvatar", avatarUrl)
                changeTimUserAvatar()
            }

            // Closes the loading dialog and shows the avatar-change error message.
            petError.observe(this@MineFragment) {
                dismissLoadingDialog()
                toast(ChangeUserInfoOp.CHANGE_USER_AVATAR.errMsg)
            }

            yzOrderPageUrl.observe(this@MineFragment) {
                dismissLoadingDialog()
                ARouter.getInstance().build("/common/yz")
                    .withString("youZanTitle", "我的订单")
                    .withString("youZanUrl", it)
                    .navigation()
            }

            yzOrderPageUrlError.observe(this@MineFragment) {
                dismissLoadingDialog()
                toast(it)
            }

            // Only the value "1" shows both menu sections and their headings; any other value
            // hides all four views.
            servicesShow.observe(this@MineFragment) {
                binding.run {
                    featureTv.setVisible(it == "1")
                    mineMenuFeatureRv.setVisible(it == "1")

                    serveTv.setVisible(it == "1")
                    mineMenuServeRv.setVisible(it == "1")
                }
            }

            // Activity dialogs are always passed on; a float is shown and remembered only when the
            // list is non-empty and mineBannerOpen is true, and only its first item is used.
            act.observe(this@MineFragment) {
                showActDialog(childFragmentManager, ActOp.ACT_MINE, it.actList, ShowLevelOnActDialogClose(this@MineFragment))
                if (it.floatList.isNotEmpty() && ActFloatManager.getInstance().mineBannerOpen) {
                    floatBean = it.floatList[0]
                    showFloat(rootActivity, it.floatList[0], ActOp.ACT_MINE, closeMineBanner)
                }
            }

            // Nothing is rendered here: a non-empty list routes straight to its first entry, and
            // an empty list does nothing.
            bannerList.observe(this@MineFragment) { list ->
                val bannerList = list.map { BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription) }.toList()
                if (bannerList.isNotEmpty()) {
                    RouteMapperUtil.routeMapper(bannerList[0].url, bannerList[0].title)
                }

            }
            bannerErrorMsg.observe(this@MineFragment) {
                binding.mineBanner.gone()
            }

            // The page click listener is replaced on each emission, so positions index the list
            // that was just passed to create. An empty list hides the view.
            commonBanners.observe(this@MineFragment) { list ->
                if (list.isNotEmpty()) {
                    binding.mineBanner.visible()
                    val bannerList = list.map { BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription) }.toList()
                    banner.setOnPageClickListener { _, position ->
                        RouteMapperUtil.routeMapper(bannerList[position].url, bannerList[position].title)
                        TrackManager.getInstance().clickBanner(BannerOp.MINE, bannerList[position].title)
                    }

                    banner.create(bannerList)
                } else {
                    banner.gone()
                }
            }
        }
    }

    /**
     * Used by the pull-to-refresh and the "login" event; when logged in, the refresh is finished
     * by the mineCount or userError observer.
     */
    private fun refreshLogin() {
        if (isLogin()) {//判断是否登录
            mViewModel.loadMineInfo()//获取个人信息
        } else {
            binding.refresh.finishRefresh(200)
        }
    }

    /**
     * Handles the "unLogin" event. Unlike changeLoginStatus, it also hides mineAllPet and resets
     * the VIP strip, but it neither requests act/float nor calls showApiSuccess.
     */
    private fun refreshUnLogin() {
        with(binding) {
            mineAvatar.loadAvatarRes(R.mipmap.ic_default_user_avatar)
            mineNickname.text = "登录/注册"
            mineCollectNum.text = "0"
            mineCreateNum.text = "0"
            mineAttNum.text = "0"
            mineIntegralNum.text = "0"
            mineExperienceValueIv.gone()
            mineGoPerson.gone()
            creatorLl.gone()
            unReceiveTv.gone()
            badgeRoot.gone()
            //宠物
            adapterPet.setList(mutableListOf<PetBean>().apply {
                add(PetBean(1))
            })
            mineAllPet.gone()
            //会员
            mineVip.unVipCsl.visible()
            mineVip.vipCsl.gone()

            adapterMenuServe.setMenuCounts()
        }
    }


    /**
     * The link to all pets shows only when there is at least one record. The add tile is always
     * appended, so two records give three items, the last being PetBean(1).
     */
    private fun setPetInfo(petList: List<PetBean>) {
        if (petList.isNotEmpty()) {//判断是否有宠物
            binding.mineAllPet.visible()
        } else {
            binding.mineAllPet.gone()
        }

        adapterPet.setList(petList.toMutableList().apply {
            add(PetBean(1))
        })
    }

    /**
     * Shows the guest header after a failed profile load and ends loading; unlike refreshUnLogin,
     * it leaves mineAllPet and the VIP strip as they were.
     */
    private fun setMineErr() {
        with(binding) {
            mineAvatar.loadAvatarRes(R.mipmap.ic_default_user_avatar)
            mineNickname.text = "登录/注册"
            mineCreateNum.text = "0"
            mineCollectNum.text = "0"
            mineAttNum.text = "0"
            mineIntegralNum.text = "0"
            mineGoPerson.gone()
            creatorLl.gone()
            mineExperienceValueIv.gone()
            unReceiveTv.gone()
            badgeRoot.gone()

            adapterPet.setList(mutableListOf<PetBean>().apply {
                add(PetBean(1))
            })

            adapterMenuServe.setMenuCounts()
            showApiSuccess()
        }
    }

    /**
     * Stores rankingLevel, avatarUrl and nickname first, since the avatar, preview and TIM paths
     * read these fields later.
     */
    private fun setMineInfo(entity: MineInfoBean) {
        with(binding) {
            mineInfoBean = entity
            rankingLevel = entity.rankingLevel
            avatarUrl = entity.userAvatar
            nickname = entity.userNickname
            mineAvatar.loadAvatar(avatarUrl, rankingLevel)//个人头像
            mineNickname.text = entity.userNickname//个人昵称
            // The creator row shows only when isCreator has text, and that text is used as its
            // label.
            creatorLl.setVisible(entity.isCreator.isNullOrBlank().not())
            creatorTv.text = entity.isCreator
            creatorIv.setImageResource(PersonType.typeOf(entity.subjectInformationCategoryType).res)
            mineGoPerson.visible()
            mineExperienceValueIv.visible()
            mineExperienceValueIv.setImageResource(getLevelArrowRes(entity.growthValue))
            SPHelper.putSp("userGrowthValue", entity.growthValue)

            // The badge row needs both a highlight image and a name; the name and colour are still
            // applied when it is hidden.
            badgeRoot.setVisible(entity.badgeHighlightImage.isNotBlank() && entity.badgeName.isNotBlank())
            badgeName.text = entity.badgeName
            shapeBadgeSolid(badgeName, entity.badgeBackgroundColor)
            ImageLoader.load(rootActivity, entity.badgeHighlightImage, badgeIv)

            // Results arrive through the mineCount and petPage observers.
            mViewModel.loadMineCountsWithPets()
        }
    }

    /**
     * Shows the level dialog only when the flag for the current growth value differs from the
     * stored one. The new flag is stored before showing, so the dialog appears once per change of
     * flag.
     */
    fun showLevel(entity: MineInfoBean) {
        val levelContent = LevelOp.typeOf(entity.growthValue)
        if (SPHelper.levelFlag != levelContent.flag) {
            SPHelper.levelFlag = levelContent.flag
            val badgeEntity = BadgeEntity(
                type = 2,
                levelDetail = LevelDetailEntity(levelContent)
            )
            BadgeDialog.newInstance(badgeEntity).show(childFragmentManager, "BadgeDialog")
        }
    }

    /**
     * The preview offers an action that opens the avatar picker; the picked image goes to
     * uploadImages as a one-item list.
     */
    private fun showPreview() {
        PreviewUtil.customPreview(binding.mineAvatar, decodeImgUrl(avatarUrl), false, true) {
            ImagePickerUtil.openAvatarPicker(
                rootActivity,
                { showLoadingDialog() },
                { dismissLoadingDialog() },
                { uploadImages(listOf(it)) }
            )
        }
    }

    /**
     * Compresses the images, showing the loading dialog while doing so, then uploads the
     * compressed list with the USER_BANNER_PIC type. The start and result listeners receive this
     * fragment, and the list is spread into execute's varargs.
     */
    fun uploadImages(compressList: List<ImageEntity>) {
        LubanUtil.compressImagesWH(rootActivity, compressList, {
            showLoadingDialog()
        }, {
            dismissLoadingDialog()
        }) {
            UploadImgAsyncTask(
                rootActivity,
                PicOssTypeOp.USER_BANNER_PIC,
                3,
                AvatarUploadStartAction(this),
                AvatarUploadProgressListener,
                AvatarUploadResultListener(this)
            ).execute(*it.toTypedArray())
        }
    }
}
