/*
 * Home screen that shows a ViewPager2 of channel pages with a scrolling tab strip, built from the
 * menu data that MenuViewModel loads. initLazy asks for the tabs, and the homeMenu observer in
 * startObserve fills menuList and allMenuList before calling initVp, which builds the pager once
 * and only refreshes it afterwards. Two fixed pages always come before the user's channels, so a
 * channel's pager index is its menuList index plus two. Event-bus observers registered in initView
 * refetch tabs on login changes and update the unread badge, the same-city title, badges and the
 * activity dialogs; activity dialogs and the floating banner come from the act LiveData.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.db.SweetDatabase
import com.zalreren.common.ui.fragment.HomeGoodsEvaluationFragment
import com.zalreren.common.ui.fragment.HomeGroupFragment
import com.zalreren.common.ui.fragment.HomeRankBrandFragment
import com.zalreren.common.ui.fragment.HomeTopicFragment
import com.zalreren.common.ui.fragment.SameCityFragment
import com.zalreren.home.R
import com.zalreren.home.databinding.FragmentHomeBinding
import com.zalreren.home.vm.MenuViewModel
import com.zalreren.common.vm.loadActAndFloat
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.MainMenuBean
import com.zalreren.pethelper.entity.TabSettingBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealUnRedCount
import com.zalreren.pethelper.util.ext.dismissFloat
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.showActDialog
import com.zalreren.pethelper.util.ext.showFloat
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.ActFloatManager
import com.zalreren.pethelper.util.manager.UpdateVersionDialogManager
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.view.popWindow.BadgeDialog
import com.zalreren.pethelper.view.popWindow.MainMenuDialog
import com.zalreren.pethelper.view.popWindow.entity.BadgeDetailEntity
import com.zalreren.pethelper.view.popWindow.entity.BadgeEntity
import com.zalreren.pethelper.view.tab.adapter.ClipAdapter
import com.zalreren.pethelper.view.viewPager.ChildFragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment : BaseFragment<FragmentHomeBinding, MenuViewModel>() {

    override fun providerVMClass(): Class<MenuViewModel> = MenuViewModel::class.java

    private lateinit var pageAdapter: ChildFragmentLazyStateAdapter

    /**
     * Pager index to show, starting on the second fixed page (titled "推荐"); kept in step with
     * swipes and the menu dialog, and restored after each rebuild.
     */
    private var currentPosition = 1

    //用于viewPager适配的标题数据
    private var titles: MutableList<String> = mutableListOf()

    /**
     * Index of the SameCityFragment inside menuList, not inside the pager; -1 when no channel maps
     * to it. Add 2 to get its slot in titles.
     */
    private var sameCityIndex = -1

    /**
     * Stays null until the first initVp, which uses it to choose between a full build and a
     * refresh.
     */
    private var navigatorAdapter: ClipAdapter? = null

    //菜单列表
    private var menuList: MutableList<MainMenuBean> = mutableListOf()

    //所有菜单列表
    private var allMenuList: MutableList<MainMenuBean> = mutableListOf()

    /**
     * Pages in pager order, rebuilt together with titles by initFragmentTitle so both lists have
     * the same length and order.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Last banner received from the act observer, kept so initResume can show it again after
     * onPause has dismissed it.
     */
    private var floatBean: CommonBannerBean? = null

    override fun initLazy() {
        mViewModel.getTabs()
    }

    private fun initEvent() {
        // The event payload is ignored: the count is read from the two stored counters and summed,
        // and the badge is hidden when the sum is zero or less.
        LiveEventBus.get("timRed", Boolean::class.java)
            .observe(this) {
                val userIMCount = SPHelper.getUserImCount()
                val userAliCount = SPHelper.getUserAliCount()
                val unCount = userIMCount + userAliCount
                if (unCount > 0) {
                    binding.homeRed.text = dealUnRedCount(unCount.toString())
                    binding.homeRed.visible()
                } else {
                    binding.homeRed.text = ""
                    binding.homeRed.gone()
                }
            }
        LiveEventBus.get("homeLocation", String::class.java).observe(this) {
            //同城频道标题前还有两个固定标题
            if (sameCityIndex > -1 && sameCityIndex + 2 < titles.size) {
                titles[sameCityIndex + 2] = SPHelper.getSameCityName()
                navigatorAdapter?.refreshTitles(titles)
            }
        }
        // Login state chooses between the server list and the locally saved settings in
        // startObserve, so both login and logout refetch the tabs.
        LiveEventBus.get("unLogin", String::class.java)
            .observe(this) {
                mViewModel.getTabs()
            }
        LiveEventBus.get("login", String::class.java)
            .observe(this) {
                mViewModel.getTabs()
            }
        LiveEventBus.get("HOME_BADGE", String::class.java)
            .observe(this) {
                // runBlocking makes the observer wait for the IO-thread read; rows whose JSON
                // fails to parse are dropped by mapNotNull, and the rows are deleted only after
                // the dialog is shown so the same badges do not appear again.
                runBlocking {
                    val badgeList = withContext(Dispatchers.IO) {
                        SweetDatabase.getInstance()
                            .badgeDao
                            .queryHomeData().map { it.json }
                            .mapNotNull {
                                MoshiUtil.moshiBuild.adapter(BadgeDetailEntity::class.java).fromJson(it)
                            }
                    }
                    if (badgeList.isNotEmpty()) {
                        BadgeDialog.newInstance(BadgeEntity(1, badgeList))
                            .show(childFragmentManager, "BadgeDialog")
                        withContext(Dispatchers.IO) {
                            SweetDatabase.getInstance()
                                .badgeDao
                                .deleteHomeData()
                        }
                    }
                }
            }
        LiveEventBus.get("requestMainDialog", String::class.java)
            .observe(this) {
                showSortDialog()
            }

    }

    /**
     * 弹框数据 选中的频道列表
     */
    private fun getTabList(lastMoreList: List<MainMenuBean>): List<TabSettingBean> {
        // Chosen channels get status 1 in their current order, followed by status 2 entries for
        // unchosen items whose isDefault is 1. Example: menuList [A, B] and lastMoreList [C
        // (isDefault 1), D (isDefault 0)] give [A:1, B:1, C:2].
        val settingList: MutableList<TabSettingBean> = mutableListOf()
        settingList.addAll(menuList.map { TabSettingBean(it.menuConfigId, 1) })
        settingList.addAll(lastMoreList.filter { it.isDefault == 1 }
            .map { TabSettingBean(it.menuConfigId, 2) })
        return settingList
    }

    /**
     * Must run before a pager adapter is created, because that adapter takes fragmentList as its
     * pages.
     */
    private fun initFragmentTitle() {
        fragmentList.clear()
        fragmentList.add(transformFragment(MainMenuBean(menuType = 2)))
        fragmentList.add(transformFragment(MainMenuBean(menuType = 12)))
        titles.clear()
        titles.add("热门")
        titles.add("推荐")
        sameCityIndex = -1
        val tabTitles = mutableListOf<String>()
        // Each call creates new fragment instances for every channel, so a rebuild replaces the
        // old pages instead of reusing them.
        menuList.forEachIndexed { index, menuEntity ->
            val homeFragment = transformFragment(menuEntity)
            fragmentList.add(homeFragment)
            tabTitles.add(
                when (homeFragment) {
                    is SameCityFragment -> {
                        sameCityIndex = index
                        // A stored city name, when not blank, replaces the channel's own name as
                        // the tab title.
                        if (!SPHelper.getSameCityName().isNullOrBlank()) {
                            SPHelper.getSameCityName()
                        } else menuEntity.menuName
                    }
                    else -> menuEntity.menuName
                }
            )
        }
        titles.addAll(tabTitles)
    }

    private fun initVp() {
        if (navigatorAdapter != null) {
            refreshVp()
        } else {
            initFragmentTitle()
            pageAdapter = ChildFragmentLazyStateAdapter(this, fragmentList)
            binding.homeVp.adapter = pageAdapter
            val commonNavigator = CommonNavigator(rootActivity)
            commonNavigator.isAdjustMode = false
            commonNavigator.isSkimOver = true
            navigatorAdapter = ClipAdapter(rootActivity, binding.homeVp, titles)
            commonNavigator.adapter = navigatorAdapter
            binding.homeTab.navigator = commonNavigator
            ViewPager2Helper.bind(binding.homeTab, binding.homeVp)
            // offscreenPageLimit is set to the page count so that every page is kept alive; it
            // falls back to 1 for an empty list because ViewPager2 does not accept 0.
            binding.homeVp.setCurrentItem(currentPosition)
            binding.homeVp.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1
            // Records swipes so a later refresh or menu change can return to the page the user was
            // on.
            binding.homeVp.onPageSelected {
                currentPosition = it
            }
        }
    }

    private fun refreshVp() {
        initFragmentTitle()
        // A new adapter is needed because the pages changed; the tab adapter is kept and only
        // receives the new titles.
        pageAdapter = ChildFragmentLazyStateAdapter(this, fragmentList)
        binding.homeVp.adapter = pageAdapter
        navigatorAdapter?.refreshTitles(titles)
        // Moves the position back by one when it falls past the end. Example: 5 pages and position
        // 5 give position 4.
        if (currentPosition >= fragmentList.size) currentPosition -= 1
        binding.homeVp.currentItem = currentPosition
    }

    /**
     * Only checks whether badge rows exist. The HOME_BADGE observer then reads them, shows them
     * and deletes them after a 300 ms delayed post.
     */
    fun showBadge() {
        if (isLogin()) {
            runBlocking {
                withContext(Dispatchers.IO) {
                    val badgeData = SweetDatabase.getInstance()
                        .badgeDao
                        .queryHomeData()
                    if (badgeData.isNotEmpty()) {
                        LiveEventBus
                            .get<String>("HOME_BADGE")
                            .postDelay("", 300L)
                    }
                }
            }
        }
    }

    /**
     * The "more" list is allMenuList minus the ids already chosen; building it also clears isEdit
     * on every chosen entry.
     */
    private fun showMenuDialog() {
        MainMenuDialog.newInstance()
            .setLikeList(menuList)
            .setMoreList(allMenuList.filter { entity ->
                menuList.forEach { it.isEdit = false }
                return@filter !menuList.map { it.menuConfigId }.contains(entity.menuConfigId)
            }.toMutableList())
            .setOkBlock { selList, lastMoreList, position ->
                // The dialog's position counts within the chosen channels: two fixed pages come first.
                if (position > -1) currentPosition = position + 2
                // The selections are compared as ordered id strings, so a reorder alone counts as
                // a change. Example: "a,b" and "b,a" differ, and the pages are rebuilt.
                if (menuList.joinToString(",") { it.menuConfigId } != selList.joinToString(",") { it.menuConfigId }) {
                    menuList.clear()
                    menuList.addAll(selList)
                    // Logged-in users save their choice to the server as JSON. Logged-out users
                    // save it locally, and startObserve reads it back on the next tab load.
                    if (isLogin()) {
                        //登录的情况下
                        mViewModel.addTabs(getTabList(lastMoreList).toJson())
                    } else {
                        //未登录的情况下，只保存本地设置的数据
                        SPHelper.setSettingList(getTabList(lastMoreList))
                    }
                    //刷新Vp
                    refreshVp()
                } else {
                    // The selection is unchanged, so the pages are not rebuilt and it only jumps.
                    binding.homeVp.setCurrentItem(currentPosition)
                }
            }
            .show(childFragmentManager, "MainMenuDialog")
    }

    /**
     * 遮罩弹框显示逻辑
     */
    private fun showSortDialog() {
        //版本更新弹框结束后再请求首页活动弹框
        if (UpdateVersionDialogManager.instance.complete) {
            // Called from initResume and from the requestMainDialog event, so a request skipped
            // while the update dialog is open is made again on a later call.
            mViewModel.loadActAndFloat(ActOp.ACT_HOME.actType)
        }
    }

    /**
     * 根据频道相关数据初始化fragment
     */
    private fun transformFragment(mainMenuEntity: MainMenuBean): Fragment {
        // Maps the channel's menuType to a page; any type not listed falls back to
        // HomeStaggerFragment with 0. A blank modulePosition becomes -1; otherwise it goes through
        // changeInt.
        return when (mainMenuEntity.menuType) {
            //推荐
            2 -> RecommendFragment.newInstance(
                mainMenuEntity.menuName,
                mainMenuEntity.moduleType,
                if (!mainMenuEntity.modulePosition.isNullOrBlank()) mainMenuEntity.modulePosition.changeInt() else -1
            )
            //本地
            3 -> SameCityFragment.newInstance(
                mainMenuEntity.menuName,
                mainMenuEntity.moduleType,
                if (mainMenuEntity.modulePosition.isNullOrBlank()) -1 else mainMenuEntity.modulePosition.changeInt()
            )
            //瀑布流
            4 -> HomeStaggerFragment.newInstance(mainMenuEntity.menuName, 0)
            //分类
            5 -> HomeChannelFragment.newInstance(mainMenuEntity.menuName, mainMenuEntity.menuId)
            // Types 6 and 7 share one page class, using flag 1 and the channel's menuId.
            6, 7 -> HomeStaggerFragment.newInstance(mainMenuEntity.menuName, 1, mainMenuEntity.menuId)
            //百科
            8 -> HomeWikiFragment.newInstance(
                mainMenuEntity.menuName,
                mainMenuEntity.moduleType,
                if (!mainMenuEntity.modulePosition.isNullOrBlank()) mainMenuEntity.modulePosition.changeInt() else -1
            )
            //话题
            9 -> HomeTopicFragment.newInstance(mainMenuEntity.menuName)
            10 -> HomeGroupFragment.newInstance(mainMenuEntity.menuName)
            //热门
            12 -> HomeHotFragment.newInstance(
                mainMenuEntity.menuName,
                mainMenuEntity.moduleType,
                if (!mainMenuEntity.modulePosition.isNullOrBlank()) mainMenuEntity.modulePosition.changeInt() else -1
            )
            //产品评测
            13 -> HomeGoodsEvaluationFragment.newInstance(mainMenuEntity.menuName)
            //品牌榜
            14 -> HomeRankBrandFragment.newInstance(mainMenuEntity.menuName)
            else -> HomeStaggerFragment.newInstance(mainMenuEntity.menuName, 0)
        }
    }

    override fun initResume() {
        // Applied again on every resume so the white status bar with dark text returns when the
        // user comes back to this screen.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        showSortDialog()
        // Shows the saved banner again after a pause, but only until its close callback sets
        // homeBannerOpen to false.
        if (floatBean != null && ActFloatManager.instance.homeBannerOpen) {
            showFloat(rootActivity, floatBean!!, ActOp.ACT_HOME) {
                ActFloatManager.instance.homeBannerOpen = false
            }
        }
    }

    /**
     * 初始化View
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        //绑定加载状态的布局容器
        initLoadSir(binding.homeRootLl)
        // Observers are bound to this fragment's lifecycle, so they are registered once, here in
        // initView.
        initEvent()
    }

    /**
     * Retrying after a load error simply requests the tabs again and goes through the same
     * homeMenu observer.
     */
    override fun loadErrorClick() {
        mViewModel.getTabs()
    }

    /**
     * 设置点击监听
     */
    override fun onClick() {
        binding.homeSearch.invoke {
            ARouterUtil.startActivity(
                "/home/search"
            )
            //埋点
            TrackManager.instance.clickEvent("1", "1_4")
        }
        binding.homeMsgCsl.invoke {
            // Opening messages is gated by login, but the click is tracked either way.
            loginOperate {
                ARouterUtil.startActivity("/common/message")
            }
            TrackManager.instance.clickEvent("1", "1_3")
        }
        binding.publishCsl.invoke {
            // The page itself does not handle publishing; it only broadcasts a homePublish event.
            LiveEventBus.get("homePublish", String::class.java).post("homePublish")
        }
        binding.homeMenuRoot.invoke {
            showMenuDialog()
        }
    }

    /**
     *  启动观察者
     */
    override fun startObserve() {
        mViewModel
            .homeMenu
            .observe(this) {
                // Shows the error state only when both lists are empty; a single non-empty list is
                // enough to build the pager.
                if (it.userMenuList.isNullOrEmpty() && it.allMenuList.isNullOrEmpty()) {
                    showApiError()
                } else {
                    menuList.clear()
                    // Logged-in users get the server's userMenuList as is. Logged-out users with
                    // saved settings get the saved order, keeping only status-1 entries whose id
                    // also appears in userMenuList.
                    if (isLogin()) {
                        menuList.addAll(it.userMenuList)
                    } else {
                        val settingList = SPHelper.getSettingList()
                        if (settingList.isNullOrEmpty()) {
                            menuList.addAll(it.userMenuList)
                        } else {
                            // The outer loop over the settings is what fixes the order. Example:
                            // settings [B:1, A:1, C:2] with server list [A, B, C] give menuList
                            // [B, A].
                            for (setting in SPHelper.getSettingList()) {
                                for (list in it.userMenuList) {
                                    if (list.menuConfigId == setting.channelId && setting.channelStatus == 1) {
                                        menuList.add(list)
                                    }
                                }
                            }
                        }
                    }
                    allMenuList.clear()
                    allMenuList.addAll(it.allMenuList)
                    // Runs only after both lists are filled, since initVp reads menuList and the
                    // menu dialog later reads allMenuList.
                    initVp()
                    showApiSuccess()
                }
            }
        mViewModel
            .act
            .observe(this) {
                // Results that arrive while isShow is false are ignored, so nothing is shown and
                // floatBean is not updated.
                if (isShow) {
                    val op = ActOp.ACT_HOME
                    //需要显示活动弹框
                    showActDialog(childFragmentManager, op, it.actList) {
                        showBadge()
                    }
                    if (it.floatList.isNotEmpty() && ActFloatManager.instance.homeBannerOpen) {
                        // Only the first banner is used, and it is saved for reshowing in
                        // initResume.
                        floatBean = it.floatList[0]
                        showFloat(rootActivity, it.floatList[0], op) {
                            ActFloatManager.instance.homeBannerOpen = false
                        }
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Hides the home banner whenever the fragment pauses; initResume shows it again from
        // floatBean.
        dismissFloat(ActOp.ACT_HOME)
    }
}
