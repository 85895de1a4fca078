/*
 * Hosts the discover screen, with a four-column menu grid from the view model above a tab strip
 * and pager holding three hot-content fragments. initView builds the pager and the grid, then
 * wires search, messages, the red-dot event and pull-to-refresh. Lazy load, pull-to-refresh and
 * error retry all call loadDiscoverMenu, and its result or failure arrives in startObserve. During
 * a pull-to-refresh the observer also asks the visible page fragment to reload. A non-empty menu
 * is cached in SPHelper. An empty result or an error falls back to that cache, and the error state
 * is shown only when the cache is empty too.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentDiscoverBinding
import com.zalreren.discover.ui.adapter.DiscoverMenuAdapter
import com.zalreren.discover.vm.DiscoverViewModel
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 发现
 */
class DiscoverFragment : BaseLoadFragment<FragmentDiscoverBinding, DiscoverViewModel>() {

    //fragment 数据集合
    private val fragmentList = arrayListOf<Fragment>()

    //菜单列表
    private val adapterMenu by lazy { DiscoverMenuAdapter() }

    companion object {
        /**
         * Titles must stay in the same order as the fragments added in initVp, because index i
         * labels fragmentList[i].
         */
        private val titles = mutableListOf("热门文章", "热门问答", "热门话题")
    }

    /**
     * 初始化菜单列表
     */
    private fun initRv() {
        // Four columns per row, with a 5dp gap between cells.
        binding.discoverTypeRv.gridLayoutManager(4)
            .bindItemDecoration(GridSpaceItemDecoration(5.dp2pxToInt))
            .bindAdapter(adapterMenu)
            .addOnItemClickListener { _, _, position ->
                RouteMapperUtil.routeMapper(
                    adapterMenu.data[position].menuUrl,
                    adapterMenu.data[position].menuName
                )

                // After routing, logs a "menu_total" analytics event that carries the tapped
                // menu's url and name.
                MobclickAgent.onEvent(
                    activity,
                    "menu_total",
                    uMPointMap(adapterMenu.data[position].menuUrl, adapterMenu.data[position].menuName)
                )
            }
    }

    /**
     * 初始化vp
     */
    private fun initVp() {
        // Clearing first keeps exactly three entries even if this runs more than once, and the
        // refresh branch in startObserve checks for size 3.
        fragmentList.clear()
        fragmentList.add(DiscoverHotArticleFragment())
        fragmentList.add(DiscoverHotQuestionFragment())
        fragmentList.add(DiscoverHotTopicFragment())

        // Links the tab strip and the ViewPager2 to fragmentList and titles, pairing them by
        // position.
        initClipTabAndVp2(
            rootActivity,
            fragmentList,
            titles,
            binding.discoverTypeTab,
            binding.discoverTypeVp,
            true
        )
    }

    /**
     * 懒加载
     */
    override fun initLazy() {
        //读取菜单
        mViewModel.loadDiscoverMenu()
    }

    /**
     * 初始化
     */
    override fun initResume() {
        // Applies a white status bar with dark icons each time the fragment resumes, so the look
        // comes back after other screens change it.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    /**
     * 初始化view
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        //是否显示红点
        LiveEventBus.get("timRed", Boolean::class.java).observe(this, Observer { it ->
            binding.discoverRed.setVisible(it)
        })

        // The pager is built before the menu grid and the click handlers.
        initVp()

        //初始化rv
        initRv()
        //点击搜索
        binding.discoverSearch.invoke {
            //跳转搜索
            ARouterUtil.startActivity("/home/search")
        }

        binding.discoverMsg.invoke {
            // Opening messages goes through loginOperate, while search opens without it.
            loginOperate {
                ARouterUtil.startActivity("/common/message")
            }
        }

        //刷新
        binding.discoverRefresh.setOnRefreshListener {
            // Only the menu is reloaded here; the visible page fragment reloads in the menuPage
            // observer while isRefreshing is still true.
            mViewModel.loadDiscoverMenu()
        }
    }

    /**
     * 对于加载有异常时间执行点击事件
     */
    override fun loadErrorClick() {
        // Retrying after a load error starts the same menu request that lazy load makes.
        mViewModel.loadDiscoverMenu()
    }

    /**
     * 刷新内容的观察者
     */
    override fun startObserve() {
        mViewModel.menuPage.observe(this, Observer {
            // 下拉刷新时同时刷新当前页的Fragment
            if (binding.discoverRefresh.isRefreshing && fragmentList.size == 3) {
                // Picks the page by pager index; for example, on tab 1 fragmentList[1] is a
                // DiscoverHotQuestionFragment and its request() runs. The type checks smart-cast
                // the Fragment so that request() can be called.
                val fragment = fragmentList[binding.discoverTypeVp.currentItem]
                when (binding.discoverTypeVp.currentItem) {
                    0 -> {
                        if (fragment is DiscoverHotArticleFragment) {
                            fragment.request()
                        }
                    }
                    1 -> {
                        if (fragment is DiscoverHotQuestionFragment) {
                            fragment.request()
                        }
                    }
                    2 -> {
                        if (fragment is DiscoverHotTopicFragment) {
                            fragment.request()
                        }
                    }
                }
            }
            // Ends the refresh indicator whatever the result. It comes after the page check above
            // because that check reads isRefreshing.
            binding.discoverRefresh.finishRefresh(200)

            //顶部卡片菜单
            if (it.records.isNotEmpty()) {
                // Fresh records replace the grid and are saved, so later empty or failed loads can
                // still show a menu.
                adapterMenu.setList(it.records)
                SPHelper.setDiscoverMenu(it.records)
                showApiSuccess()
            } else {
                // An empty result shows the cached menu, if there is one, in place of an error.
                val discoverMenu = SPHelper.getDiscoverMenu()
                if (discoverMenu.isNotEmpty()) {
                    adapterMenu.setList(discoverMenu)
                    showApiSuccess()
                } else {
                    showApiError()
                }
            }
        })

        mViewModel.errorMsg.observe(this, Observer {
            // Also ends the refresh on failure, otherwise the indicator would keep spinning.
            binding.discoverRefresh.finishRefresh(200)

            // Same fallback as an empty result: use the cached menu, and show the error state only
            // when no cache exists.
            val discoverMenu = SPHelper.getDiscoverMenu()
            if (discoverMenu.isNotEmpty()) {
                adapterMenu.setList(discoverMenu)
                showApiSuccess()
            } else {
                showApiError()
            }
        })
    }

    override fun providerVMClass(): Class<DiscoverViewModel> {
        // Tells the base fragment which view model class to create for mViewModel.
        return DiscoverViewModel::class.java
    }
}
