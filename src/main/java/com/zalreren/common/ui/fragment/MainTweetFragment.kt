/*
 * A tweet home screen that shows a tabbed ViewPager2 of feed pages and a pop-up tag list that
 * mirrors the pager's pages. The default seven pages come from initVp, called lazily. When tag
 * categories arrive, setVpData rebuilds the pager and setTagData fills the tag list in the same
 * order, so a tag's position always equals its page index. oldPosition is the selection index that
 * both the tag click handler and the pager callback update. Activity dialogs and a floating banner
 * are loaded lazily, cached in floatBean, re-shown on resume and dismissed on pause.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.requestCompare
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentMainTweetBinding
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadActAndFloat
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dismissFloat
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.publishOperate
import com.zalreren.pethelper.util.ext.showActDialog
import com.zalreren.pethelper.util.ext.showFloat
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.ActFloatManager
import com.zalreren.pethelper.view.tab.adapter.ClipAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainTweetFragment : BaseFragment<FragmentMainTweetBinding, CommonViewModel>() {

    /**
     * Tracks whether the tag pop-up is showing, so the open and close clicks act only on the
     * opposite state.
     */
    private var isPopOpen = false

    /**
     * Page that initVp opens on; locationAttention sets it to 0 when the pager has not been built
     * yet.
     */
    private var currentItem = 2

    private val adapterTag: CommonTagAdapter by lazy { CommonTagAdapter() }

    /**
     * Selected index shared by the tag list and the pager; it starts at 1 to match setVpData's
     * starting page.
     */
    private var oldPosition = 1

    private var floatBean: CommonBannerBean? = null

    private val postType = PublishOp.TWEET.publishType

    /**
     * Index 4 is the same-city label, replaced in place when a location event arrives, so the list
     * keeps seven entries.
     */
    private val titles = mutableListOf("关注", "全部", "推荐", "问答", SPHelper.getSameCityName(), "小组", "话题")

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    private fun initTagRv(){
        // A tap on an already selected tag does nothing; otherwise it moves the pager to the same
        // index and closes the pop-up.
        binding.mainTweetTagRv.flowLayoutManager().bindAdapter(adapterTag).addOnItemClickListener { _, _, position ->
            if (oldPosition != position){
                adapterTag.selectItem(oldPosition,position)
                binding.mainTweetVp.currentItem = position
                oldPosition = position
                binding.mainTweetTagRoot.gone()
                isPopOpen = false
            }
        }
    }

    private fun initVp(){
        binding.mainTweetVp.run {
            // Returns early once an adapter is set, so repeated calls never rebuild the default
            // pages.
            if (adapter != null) return
            val fragmentList = ArrayList<Fragment>().also {
                it.add(AttentionFragment.newInstance(titles[0]))//关注
                it.add(CommonTweetFragment.newInstance(titles[1],postType, "", 1))//全部
                it.add(CommonTweetFragment.newInstance(titles[2],postType, "", 2))//推荐
                it.add(HomeQaFragment.newInstance(titles[3]))//问答
                // This page gets a fixed label rather than titles[4], while its tab still shows
                // titles[4].
                it.add(SameCityFragment.newInstance("同城", 0,-1,1))//同城
                it.add(HomeGroupFragment.newInstance(titles[5], 1))//小组
                it.add(HomeTopicFragment.newInstance(titles[6], 1))//话题
            }
            initClipTabAndVp2(this@MainTweetFragment, fragmentList, titles, binding.mainTweetTab, this, false, this@MainTweetFragment.currentItem)
        }
    }

    private fun setTagData(tagCategories: List<TagCategoryBean>){
        val list = mutableListOf<CommonTagEntity>().run {
            this.add(CommonTagEntity("全部"))
            this.add(CommonTagEntity("推荐"))
            this.addAll(tagCategories.map { CommonTagEntity(it.tagCategoryName) })
            // The tags follow setVpData's pages, which open on page 1 ("推荐"), so that tag starts
            // selected.
            oldPosition = 1
            this[oldPosition].isSelected = true
            this
        }
        binding.apply {
            // The menu button and its shadow are shown only when titles holds at least eight
            // entries.
            if (titles.size < 8){
                mainTweetMenuShadow.gone()
                mainTweetMenu.gone()
            }else{
                mainTweetMenuShadow.visible()
                mainTweetMenu.visible()
            }
        }
        adapterTag.setList(list)
    }

    private fun setVpData(tagCategories: List<TagCategoryBean>){
        val fragments = ArrayList<Fragment>()
        // Pages and tab names are built in step, e.g. categories [A, B] give 0 全部, 1 推荐, 2 A, 3 B,
        // which are the same indices setTagData uses.
        var tagNames = mutableListOf("全部", "推荐").run {
            fragments.apply {
                add(CommonTweetFragment.newInstance(this@run[0],postType, "", 1))
                add(CommonTweetFragment.newInstance(this@run[1],postType, "", 2))
            }
            this
        }
        tagCategories.forEach {
            fragments.add(CommonTweetFragment.newInstance(it.tagCategoryName,postType, it.tagCategoryId))
            tagNames.add(it.tagCategoryName)
        }
        // Swiping the pager moves the tag highlight to match, keeping oldPosition in line with the
        // current page.
        initClipTabAndVp2(this, fragments,tagNames,binding.mainTweetTab,binding.mainTweetVp,false,1) { position ->
            if (oldPosition != position){
                adapterTag.selectItem(oldPosition,position)
                oldPosition = position
            }
        }
    }

    override fun initView() {
        //同城
        LiveEventBus.get("homeLocation", String::class.java).observe(this){
            // The title is re-read from SPHelper rather than taken from the event payload, then
            // pushed into the tab navigator; this relies on the navigator being a CommonNavigator
            // with a ClipAdapter.
            titles[4] = SPHelper.getSameCityName()
            ((binding.mainTweetTab.navigator as CommonNavigator).adapter as ClipAdapter).refreshTitles(titles)
        }

        initTagRv()
    }

    override fun initLazy() {
        // Builds the default pages only on first lazy load; a later tagCategories emission
        // replaces them via setVpData.
        initVp()
        //请求活动弹窗和悬浮窗数据
        mViewModel.loadActAndFloat(ActOp.ACT_MAIN_TWEET.actType)
    }

    override fun startObserve() {
        mViewModel.tagCategories.observe(this){
            if (it.isEmpty()) {
                // Either branch rebuilds the pager before the tags, and setTagData then resets the
                // selection to index 1.
                setVpData(listOf())
                setTagData(listOf())
            } else {
                setVpData(it)
                setTagData(it)
            }
            showApiSuccess()
        }

        mViewModel.categoryError.observe(this){
            // Chooses between the no-network view and the generic error view.
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }

        mViewModel.act.observe(this){
            showActDialog(childFragmentManager, ActOp.ACT_MAIN_TWEET, it.actList)
            // The floating banner shows only the first float entry, and only while the shared
            // tweetBannerOpen flag is set; closing it clears the flag, so it is not shown again.
            if (it.floatList.isNotEmpty() && ActFloatManager.instance.tweetBannerOpen){
                // Cached so initResume can show the banner again after onPause dismisses it.
                floatBean = it.floatList[0]
                showFloat(rootActivity,it.floatList[0],ActOp.ACT_MAIN_TWEET){
                    ActFloatManager.instance.tweetBannerOpen = false
                }
            }
        }
    }

    override fun initResume() {
        immersionBar {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true,0.2f)
            keyboardEnable(true)
        }
        //恢复时重新显示已获取的悬浮窗
        if (floatBean != null && ActFloatManager.instance.tweetBannerOpen)
            // Same close handling as the first display, so either close clears the shared flag.
            showFloat(rootActivity,floatBean!!,ActOp.ACT_MAIN_TWEET){
                ActFloatManager.instance.tweetBannerOpen = false
            }
    }

    fun locationAttention(){
        try {
            // If the pager is not built yet, the target page is stored so initVp opens on page 0;
            // any exception is only logged.
            if (binding.mainTweetVp.adapter == null){
                currentItem = 0
                initVp()
            }else{
                binding.mainTweetVp.currentItem = 0
            }
        }catch (e: Exception){
            log("发布成功 homeVp is null")
        }
    }

    override fun onClick() {
        binding.run {
            mainTweetMenu.invoke(false) {
                if (!isPopOpen) {
                    mainTweetTagRoot.visible()
                    isPopOpen = true
                }
            }
            mainTweetTagRoot.invoke {
                if (isPopOpen) {
                    mainTweetTagRoot.gone()
                    isPopOpen = false
                }
            }

            mainTweetPublish.invoke {
                publishOperate(rootActivity,PublishOp.TWEET) {
                    MobclickAgent.onEvent(rootActivity, "publish_dynamic")
                    // Runs only through publishOperate's callback, recording an analytics event
                    // before routing to the publish screen with the normal source.
                    ARouter.getInstance().build("/publish/tweet")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH).navigation()
                }
            }
        }
    }

    /**
     * Retries the category request with this screen's post type.
     */
    override fun loadErrorClick() = mViewModel.requestCompare(postType)

    override fun onPause() {
        super.onPause()
        // Pairs with initResume, which shows the cached banner again when the screen comes back.
        dismissFloat(ActOp.ACT_MAIN_TWEET)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(rootActivity).release()
    }
}
