/*
 * Hosts the app's five main tab pages in a view pager driven by a custom bottom tab bar, registers
 * brand-specific push, and runs the startup chain. At startup, initData registers the unread
 * watcher and asks for phone state, and that callback starts the version check. The version
 * observers either show the update dialog or call loadMainData directly, and every dialog outcome
 * also ends in loadMainData. loadMainData starts the view-model loads, whose LiveData results
 * arrive in the observers set up in startObserve. Those observers write to SPHelper and post
 * LiveEventBus events for other screens. A "homePublish" event opens the publish dialog, whose
 * blocks route to the publish, creator and analysis pages.
 */
package com.zalreren.main

import android.content.Intent

import androidx.fragment.app.Fragment

import cn.petshub.pethelper.databinding.ActivityMainBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.azhon.appupdate.manager.DownloadManager
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hjq.permissions.XXPermissions
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.manager.BaseManager
import com.tencent.imsdk.utils.IMFunc
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.umeng.analytics.MobclickAgent
import com.vivo.push.PushClient
import com.vivo.push.ups.CodeResult
import com.vivo.push.ups.TokenResult
import com.vivo.push.ups.VUpsManager
import com.zalreren.common.entity.VersionResponse
import com.zalreren.common.ui.fragment.MainCultivateFragment
import com.zalreren.common.ui.fragment.MainTweetFragment
import com.zalreren.common.ui.fragment.UnionHomeFragment
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.checkArtCreator
import com.zalreren.common.vm.checkVersion
import com.zalreren.common.vm.getTimSign
import com.zalreren.common.vm.loadBanners
import com.zalreren.common.vm.loadConfigStatus
import com.zalreren.common.vm.loadKeywords
import com.zalreren.common.vm.loadMyPets
import com.zalreren.common.vm.loadTips
import com.zalreren.common.vm.requestNoReadMessage
import com.zalreren.home.ui.fragment.HomeFragment
import com.zalreren.information.mine.ui.fragment.MineFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.thirdpush.ThirdPushTokenMgr
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ConfigStatusManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.getScreenHeight
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.publishOperate
import com.zalreren.pethelper.util.ext.requestPhoneStateForMain
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.manager.UpdateVersionDialogManager
import com.zalreren.pethelper.view.popWindow.MainPostPublishDialog
import com.zalreren.pethelper.view.tabItem.SpecialTab
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * Implements MessageUnreadWatcher so ConversationManagerKit can call updateUnread. The watcher is
 * added in initData and refreshLogin and removed in refreshUnLogin and onDestroy.
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity<ActivityMainBinding, CommonViewModel>(),
    ConversationManagerKit.MessageUnreadWatcher {

    companion object {
        /**
         * Measured in milliseconds, because onBackPressed compares it with differences of
         * System.currentTimeMillis.
         */
        private const val BACK_PRESS_INTERVAL = 2000
        /**
         * Titles are in tab order, so the title at index i must match fragment i in setupViewPager
         * and case i in setupTabListener.
         */
        private val TAB_TITLES = arrayOf("首页", "宠友圈", "育宠", "省钱", "我的")
    }

    /**
     * Built on first access, which is setupTabListener in initView. It adds the five tabs in the
     * same order as the fragment list, and the controller it returns is used for every tab
     * selection.
     */
    private val navigationController by lazy {
        binding.tabBar
            .custom()
            .addItem(
                createSpecialTab(
                    com.zalreren.base.R.mipmap.ic_main_home_normal,
                    com.zalreren.base.R.mipmap.ic_main_home_select,
                    TAB_TITLES[0]
                )
            )
            .addItem(
                createSpecialTab(
                    com.zalreren.base.R.mipmap.ic_main_tweet_normal,
                    com.zalreren.base.R.mipmap.ic_main_tweet_select,
                    TAB_TITLES[1]
                )
            )
            .addItem(
                createSpecialTab(
                    com.zalreren.base.R.mipmap.ic_main_cultivate_normal,
                    com.zalreren.base.R.mipmap.ic_main_cultivate_select,
                    TAB_TITLES[2]
                )
            )
            .addItem(
                createSpecialTab(
                    com.zalreren.base.R.mipmap.ic_main_shop_normal,
                    com.zalreren.base.R.mipmap.ic_main_shop_select,
                    TAB_TITLES[3]
                )
            )
            .addItem(
                createSpecialTab(
                    com.zalreren.base.R.mipmap.ic_main_mine_normal,
                    com.zalreren.base.R.mipmap.ic_main_mine_select,
                    TAB_TITLES[4]
                )
            )
            .build()
    }

    /**
     * Each page is created lazily and only once. mainTweetFragment is also reached from
     * onNewIntent, so it must be the same instance the pager shows.
     */
    private val homeFragment by lazy { HomeFragment() }
    private val mainTweetFragment by lazy { MainTweetFragment() }
    private val mainCultivateFragment by lazy { MainCultivateFragment() }
    private val shopFragment by lazy { UnionHomeFragment.newInstance() }
    private val mineFragment by lazy { MineFragment() }

    /**
     * Time of the last back press that did not exit; at its initial 0, the first press only
     * records the time.
     */
    private var lastBackPressTime: Long = 0

    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>().apply {
            add(homeFragment)
            add(mainTweetFragment)
            add(mainCultivateFragment)
            add(shopFragment)
            add(mineFragment)
        }

        val pagerAdapter = FragmentLazyStateAdapter(this, fragments)

        binding.viewPager.apply {
            // Swiping is turned off, so pages change only through the tab listener or onNewIntent.
            isUserInputEnabled = false
            adapter = pagerAdapter
            // The pager starts on tab 2 until loadMainData has set the isShowCul flag once, and on
            // tab 0 after that.
            currentItem = if (SPHelper.isShowCul()) {
                0
            } else {
                2
            }
        }

        // Mirrors the pager's starting page on the tab bar. setupTabListener runs before this in
        // initView, so the listener is already attached when this selection is made.
        navigationController?.setSelect(if (SPHelper.isShowCul()) 0 else 2)

        // Keeps all five pages alive off screen, so switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * Each index from 0 to 4 logs its own analytics event, then jumps the pager to the same index
     * without animation. Any other index does nothing, and re-selecting the current tab is
     * ignored.
     */
    private fun setupTabListener() {
        navigationController?.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                when (index) {
                    0 -> {
                        MobclickAgent.onEvent(this@MainActivity, "tab_homepage_duplicate_removal")
                        binding.viewPager.setCurrentItem(index, false)
                    }
                    1 -> {
                        MobclickAgent.onEvent(this@MainActivity, "tab_dynamic_duplicate_removal")
                        binding.viewPager.setCurrentItem(index, false)
                    }
                    2 -> {
                        MobclickAgent.onEvent(this@MainActivity, "tab_raisepet_duplicate_removal")
                        binding.viewPager.setCurrentItem(index, false)
                    }
                    3 -> {
                        MobclickAgent.onEvent(this@MainActivity, "tab_mall_duplicate_removal")
                        binding.viewPager.setCurrentItem(index, false)
                    }
                    4 -> {
                        MobclickAgent.onEvent(this@MainActivity, "tab_mine_duplicate_removal")
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun onRepeat(index: Int) {}
        })
    }

    private fun createSpecialTab(
        defaultDrawable: Int,
        selectedDrawable: Int,
        title: String
    ): BaseTabItem {
        // Each tab uses a normal and a selected icon with the given title. The text uses one
        // colour when idle and the primary colour when checked.
        return SpecialTab(this).apply {
            initialize(defaultDrawable, selectedDrawable, title)
            setTextDefaultColor(getCol(com.zalreren.home.R.color.title_text))
            setTextCheckedColor(getCol(com.zalreren.base.R.color.colorPrimary))
        }
    }

    private fun registerThirdPush() {
        // Only the first matching brand registers push, and other brands register nothing here.
        // Every path that gets a token hands it to ThirdPushTokenMgr and then calls
        // setPushTokenToTIM, so TIM receives it.
        when {
            IMFunc.isBrandVivo() -> {
                // Of the three vivo calls, only this callback's regId reaches ThirdPushTokenMgr.
                // The two VUpsManager results are only logged.
                PushClient.getInstance(application).turnOnPush { state ->
                    onVivoPushResult(state)
                }

                VUpsManager.getInstance().turnOnPush(application) { result ->
                    onVivoUnifiedPushResult(result)
                }

                VUpsManager.getInstance().registerToken(
                    application,
                    ChannelOp.typeOf(3).VIVO_PUSH_APPID,
                    ChannelOp.typeOf(3).VIVO_PUSH_APPKEY,
                    ChannelOp.typeOf(3).VIVO_PUSH_APPSECRET
                ) { result -> onVivoTokenResult(result) }
            }
            IMFunc.isBrandHuawei() -> {
                // The Huawei token is fetched on a new thread because HmsInstanceId.getToken
                // blocks and must not run on the main thread. Only ApiException is caught and
                // logged.
                Thread {
                    try {
                        val appId = AGConnectServicesConfig.fromContext(application)
                            .getString("client/app_id")
                        val token = HmsInstanceId.getInstance(application)
                            .getToken(appId, "HCM")
                        ThirdPushTokenMgr.getInstance().apply {
                            setThirdPushToken(token)
                            setPushTokenToTIM()
                        }
                        log("get token:$token")
                    } catch (e: ApiException) {
                        log("get token failed, $e")
                    }
                }.start()
            }
            IMFunc.isBrandOppo() -> {
                // Init runs before register. The registration id comes back through
                // OppoPushCallback.onRegister.
                HeytapPushManager.init(application, true)
                HeytapPushManager.register(
                    application,
                    ChannelOp.typeOf(3).OPPO_PUSH_APPKEY,
                    ChannelOp.typeOf(3).OPPO_PUSH_APPSECRET,
                    OppoPushCallback()
                )
                HeytapPushManager.requestNotificationPermission()
            }
        }
    }

    /**
     * Called from every branch of the version check, so it runs once the check ends, whatever the
     * outcome. A logged-in user who is not yet logged into TIM first gets a TIM sign, which the
     * timSign observer uses to log in; otherwise conversations load directly. Config, tips,
     * keywords and banners load for every user.
     */
    private fun loadMainData() {
        if (isLogin()) {
            if (!BaseManager.getInstance().isLogined()) {
                mViewModel.getTimSign()
            } else {
                ConversationManagerKit.getInstance().loadConversation(null)
            }
            mViewModel.requestNoReadMessage()
            mViewModel.loadMyPets()
        }

        mViewModel.loadConfigStatus()
        mViewModel.loadTips()
        mViewModel.loadKeywords()
        mViewModel.loadBanners(BannerOp.AD)

        // The flag is set before navigating, so the one-key login page opens only while the stored
        // flag is still false.
        if (!SPHelper.isShowCul()) {
            SPHelper.setShowCul(true)
            ARouterUtil.startActivity("/common/oneKeyLogin")
        }

        // Marks the update flow as complete, then posts to "requestMainDialog" to tell listeners
        // that startup checks have finished.
        UpdateVersionDialogManager.instance.complete = true
        LiveEventBus.get("requestMainDialog", String::class.java).post("")
    }

    private fun requestPhoneState() {
        // checkVersion runs only inside this callback, so the whole loading chain waits until
        // requestPhoneStateForMain invokes it.
        requestPhoneStateForMain(this) {
            mViewModel.checkVersion()
        }
    }

    private fun showPublishDialog() {
        // Both note blocks open the same note page and differ only in noteTagFilter: "2" for the
        // experience note and "1" for the recommended one. The publish blocks are gated by
        // publishOperate with their PublishOp, and the creator-centre and analysis blocks by
        // loginOperate.
        MainPostPublishDialog.newInstance()
            .setCenterBlock {
                loginOperate { ARouterUtil.startActivity("/information/creatorCenter") }
            }
            .setExpNoteBlock {
                publishOperate(this, PublishOp.NOTE) {
                    ARouter.getInstance().build("/publish/note")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                        .withString("noteTagFilter", "2")
                        .navigation()
                }
            }
            .setRecommendNoteBlock {
                publishOperate(this, PublishOp.NOTE) {
                    ARouter.getInstance().build("/publish/note")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                        .withString("noteTagFilter", "1")
                        .navigation()
                }
            }
            .setTweetBlock {
                publishOperate(this, PublishOp.TWEET) {
                    ARouter.getInstance().build("/publish/tweet")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                        .navigation()
                }
            }
            .setQaBlock {
                publishOperate(this, PublishOp.QUESTION) {
                    ARouter.getInstance().build("/publish/question")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                        .navigation()
                }
            }
            .setArticleBlock {
                publishOperate(this, PublishOp.ARTICLE) {
                    // This loading dialog is dismissed by the artCreatorStatus or artCreatorError
                    // observer, whichever fires.
                    showLoadingDialog()
                    mViewModel.checkArtCreator()
                }
            }
            .setContentBlock {
                loginOperate { ARouterUtil.startActivity("/information/myAnalysis") }
            }
            .show(supportFragmentManager, "MainPostPublishDialogTag")
    }

    override fun initData() {
        // The watcher is added before the phone-state request that begins the version and loading
        // chain.
        ConversationManagerKit.getInstance().addUnreadWatcher(this@MainActivity)
        requestPhoneState()
    }

    override fun initView() {
        // Registered in initView, so publish requests from other screens reach this activity while
        // it is alive.
        LiveEventBus.get("homePublish", String::class.java).observe(this) {
            MobclickAgent.onEvent(this, "publish_homepage")
            showPublishDialog()
        }

        registerThirdPush()

        setupTabListener()

        // Runs after setupTabListener, so the starting selection made in setupViewPager already
        // has a listener attached.
        setupViewPager()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1025, the event is posted only when XXPermissions.isGranted returns true
        // for the coarse and fine location permissions.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(
                    this,
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                LiveEventBus.get("permissionSettingFrom", String::class.java).post("定位权限授权返回")
            }
        }
    }

    // Leaves only on a second back press within the interval
    override fun onBackPressed() {
        // With lastBackPressTime at 0, a press at 10000 ms gives a difference of 10000, which is
        // over 2000, so the time is only recorded. A second press at 11500 gives 1500 and exits; a
        // gap of exactly 2000 also exits.
        if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_INTERVAL) {
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The watcher is removed before super.onDestroy, so the conversation manager stops calling
        // updateUnread on a destroyed activity.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this@MainActivity)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When true, switches both the tab bar and the pager to tab 1 and asks the tweet page to
        // locate the attention view. Any exception here is only logged.
        val goToAttention = intent.getBooleanExtra("GoToAttention", false)
        if (goToAttention) {
            try {
                navigationController!!.setSelect(1)
                binding.viewPager.setCurrentItem(1, false)
                mainTweetFragment.locationAttention()
            } catch (e: Exception) {
                log("发布成功 mainActivity 调用homeFragment is null")
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            tips.observe(this@MainActivity) {
                // An empty tip list leaves the previously stored tips in place.
                if (it.isNotEmpty()) {
                    SPHelper.setTips(it)
                }
            }

            tipsError.observe(this@MainActivity) { log("Tip获取失败") }

            keywordList.observe(this@MainActivity) { keywords ->
                SPHelper.saveKeywordList(keywords)
            }

            keywordMessage.observe(this@MainActivity) {
                // A keyword failure stores an empty list, replacing earlier keywords.
                SPHelper.saveKeywordList(emptyList())
            }

            version.observe(this@MainActivity) {
                // A response with null data counts as no update and goes straight to loading.
                if (it.data != null) {
                    val data = it.data!!
                    showVersionDialog(data)
                } else {
                    loadMainData()
                }
            }

            checkVersionError.observe(this@MainActivity) {
                log(it)
                // An error still continues to loadMainData, so a failed check does not stop
                // startup.
                loadMainData()
            }

            timSign.observe(this@MainActivity) {
                val userId = SPHelper.getUserId()
                // Logs into TIM with the stored user id and the received sign. Success loads
                // conversations, and the failure callback does nothing.
                loginTim(userId, "", "", it, {
                    log("tim即使通讯成功")
                    ConversationManagerKit.getInstance().loadConversation(null)
                }, { })
            }

            timSignError.observe(this@MainActivity) {
                log("tim即使通讯失败")
            }

            artCreatorStatus.observe(this@MainActivity) {
                dismissLoadingDialog()
                // A status of 1 opens a new article editor. Any other value shows the tip and
                // opens certification.
                if (it == 1) {
                    ARouter.getInstance().build("/publish/article")
                        .withBoolean("articleIsEdit", false)
                        .navigation()
                } else {
                    val artTip = getString(com.zalreren.base.R.string.publish_art_tip)
                    toast(artTip)
                    ARouter.getInstance().build("/common/certification").navigation()
                }
            }

            artCreatorError.observe(this@MainActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // The previous ad file is deleted first. An empty list then clears all three ad keys,
            // and no download starts.
            bannerList.observe(this@MainActivity) { bannerList ->
                FileUtil.deleteFile(SPHelper.getAdPath())
                if (bannerList.isEmpty()) {
                    SPHelper.putSp("adPath", "")
                    SPHelper.putSp("adPathUrl", "")
                    SPHelper.putSp("adPathTitle", "")
                    return@observe
                }
                for (bannerBean in bannerList) {
                    // One thread per banner, each writing to cacheDir/ad_<millis>_<thread id>. The
                    // threads finish in any order, and each successful save overwrites the three keys
                    // together, so the last save to finish sets the stored ad.
                    Thread {
                        val fileName = cacheDir.path + "/ad_" + System.currentTimeMillis() + "_" + Thread.currentThread().id
                        // The banner URL carries OSS resize parameters sized to the screen height
                        // and width. A null bitmap skips saving, and the "== true" test also
                        // treats a null save result as failure.
                        ImageLoader.getBitmap(
                            this@MainActivity,
                            "${bannerBean.bannerUrl}?x-oss-process=image/resize,m_fill,h_${getScreenHeight()},w_${getScreenWidth()}"
                        )?.also { bitmap ->
                            if (ImageUtil.saveBitmap(bitmap, fileName) == true) {
                                // Locks on the companion object, so one thread's three writes are
                                // never interleaved with another thread's.
                                synchronized(MainActivity) {
                                    SPHelper.putSp("adPath", fileName)
                                    SPHelper.putSp("adPathUrl", bannerBean.bannerCopywritingUrl)
                                    SPHelper.putSp("adPathTitle", bannerBean.bannerDescription)
                                }
                            }
                        }
                    }.start()
                }
            }

            unreadMessageBean.observe(this@MainActivity) {
                // Sums the six message counters after changeInt conversion. For example, 2
                // comments, 1 reply and 0 for the rest give 3. The total is stored with
                // setUserAliCount.
                val unreadTotal = it.messageCommentCount.changeInt() +
                        it.messageReplyCount.changeInt() +
                        it.messageInviteCount.changeInt() +
                        it.messageUpvoteCount.changeInt() +
                        it.messageFavoriteCount.changeInt() +
                        it.messageOfficialCount.changeInt()
                SPHelper.setUserAliCount(unreadTotal)

                // The posted value is always false; the counts themselves are kept in SPHelper.
                LiveEventBus.get("timRed", Boolean::class.java).post(false)
            }

            configStatus.observe(this@MainActivity) {
                // Copies the two comment-permission flags into the shared ConfigStatusManager
                // instance, where other screens can read them.
                ConfigStatusManager.instance.apply {
                    commentTopStatus = it.commentTopStatus
                    commentDelStatus = it.commentDelStatus
                }
            }

            petPage.observe(this@MainActivity) {
                // Only the first pet record decides the kind. An empty list, or any kind other
                // than DOG, stores CAT.
                if (it.records.isEmpty()) {
                    SPHelper.setCatOrDog(DefaultKindOp.CAT.kindType)
                } else {
                    if (it.records[0].kindType == DefaultKindOp.DOG.kindType) {
                        SPHelper.setCatOrDog(DefaultKindOp.DOG.kindType)
                    } else {
                        SPHelper.setCatOrDog(DefaultKindOp.CAT.kindType)
                    }
                }
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * A dialog appears only when haveNewVersion is true and SPHelper.checkVersion returns 0 for
     * the build version. Declining stores the version with ignoreVersion "1". Accepting asks for
     * storage permissions, and when they are granted it stores the version and starts the APK
     * download. Every branch, including denial, calls loadMainData, so startup continues whatever
     * the user chooses.
     */
    private fun showVersionDialog(data: VersionResponse.VersionEntity) {
        if (data.haveNewVersion) {
            val ignoreVersion = SPHelper.checkVersion(data.buildVersion)
            if (ignoreVersion == 0) {
                DialogUtil.showUpdateDialog(
                    this@MainActivity,
                    "检测到新版本，是否更新？",
                    data.buildUpdateDescription,
                    owner = this@MainActivity,
                    negBlock = {
                        toast("后续若再需更新App，请在设置界面查看")
                        SPHelper.putSp("newVersion", data.buildVersion)
                        SPHelper.putSp("ignoreVersion", "1")
                        loadMainData()
                    },
                    posBlock = {
                        val storagePermissions = listOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                        PermissionUtil.requestPermissions(
                            this@MainActivity,
                            storagePermissions,
                            grantBlock = {
                                SPHelper.putSp("newVersion", data.buildVersion)
                                DownloadManager.Builder(this@MainActivity).apply {
                                    // The download is neither forced nor silent: it shows a
                                    // notification and jumps to the install page when done.
                                    // loadMainData runs right after the download starts, without
                                    // waiting for it to finish.
                                    apkName("sweetPets.apk")
                                    apkUrl(data.downloadURL)
                                    showNewerToast(false)
                                    smallIcon(com.zalreren.home.R.mipmap.ic_logo)
                                    showNotification(true)
                                    jumpInstallPage(true)
                                    forcedUpgrade(false)
                                    build().download()
                                }
                                loadMainData()
                            },
                            deniedBlock = {
                                toast("请先允许存储权限")
                                loadMainData()
                            },
                            neverBlock = {
                                toast("请先允许存储权限")
                                loadMainData()
                            })
                    }
                )
            } else {
                // A release the user declined before shows no dialog, and loading goes on.
                loadMainData()
            }
        } else {
            loadMainData()
        }
    }

    override fun refreshLogin() {
        // Adds the watcher again after login, pairing with its removal in refreshUnLogin.
        ConversationManagerKit.getInstance().addUnreadWatcher(this@MainActivity)
    }

    override fun refreshUnLogin() {
        // After logout the watcher is removed and "timRed" is posted, so listeners refresh their
        // badges.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this@MainActivity)
        LiveEventBus.get("timRed", Boolean::class.java).post(false)
    }

    override fun updateUnread(count: Int) {
        // The IM count is stored in SPHelper before posting, so listeners of "timRed" can read the
        // new value.
        SPHelper.setUserImCount(count)
        LiveEventBus.get("timRed", Boolean::class.java).post(false)
    }

    /**
     * Only onRegister acts. It passes registerID, which may be null, to ThirdPushTokenMgr whatever
     * the response code; the other callbacks do nothing.
     */
    class OppoPushCallback : ICallBackResultService {

        override fun onRegister(responseCode: Int, registerID: String?) {
            ThirdPushTokenMgr.getInstance().apply {
                setThirdPushToken(registerID)
                setPushTokenToTIM()
            }
        }

        override fun onUnRegister(responseCode: Int) {}

        override fun onError(responseCode: Int, errorMessage: String?) {}

        override fun onGetPushStatus(responseCode: Int, status: Int) {}

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {}

        override fun onSetPushTime(responseCode: Int, pushTime: String?) {}
    }

    private fun onVivoPushResult(state: Int) {
        // A state of 0 means push was turned on, and only then is the regId read and passed to
        // TIM. Any other state is only logged.
        if (state == 0) {
            val regId = PushClient.getInstance(application).regId
            log("vivopush open vivo push success regId = $regId")
            ThirdPushTokenMgr.getInstance().apply {
                setThirdPushToken(regId)
                setPushTokenToTIM()
            }
        } else {
            log("vivopush open vivo push fail state = $state")
        }
    }

    private fun onVivoUnifiedPushResult(result: CodeResult) {
        // A return code of 0 logs success, and anything else logs failure; neither case stores a
        // token.
        if (result.returnCode == 0) {
            log("vivo统一推送联盟接入初始化成功")
        } else {
            log("vivo统一推送联盟接入初始化失败")
        }
    }

    private fun onVivoTokenResult(result: TokenResult) {
        // The token from the unified push registration is only logged and never passed to
        // ThirdPushTokenMgr.
        if (result.returnCode == 0) {
            log("vivo统一推送联盟接入注册成功--${result.token}")
        } else {
            log("vivo统一推送联盟接入注册失败")
        }
    }
}
