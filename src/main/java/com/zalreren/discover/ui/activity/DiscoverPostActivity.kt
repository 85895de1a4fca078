/*
 * Shows a paged feed of tweets, notes or articles split into tabs by tag category, with a
 * collapsible tag grid that mirrors those tabs. initData asks the view model for categories for
 * publishType. startObserve routes the answer to onCategoriesLoaded or onCategoriesLoadFailed,
 * which build the pages and titles, fill the tag grid and set the load state. Tab swipes and grid
 * taps both go through currentCategoryItemIndex, so the highlighted tag and the visible page stay
 * in step. Articles use the secondary tags of the category whose id equals
 * articleFirstTagCategoryId; other types use the categories themselves.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.requestCompare
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.ui.fragment.CommonArticleFragment
import com.zalreren.common.ui.fragment.CommonNoteFragment
import com.zalreren.common.ui.fragment.CommonTweetFragment
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.databinding.ActivityDiscoverPostBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.visible

@Route(path = "/discover/post")
class DiscoverPostActivity : BaseActivity<ActivityDiscoverPostBinding, CommonViewModel>(){

    /**
     * Chooses both the request made in initData and the fragment class of every page; any value
     * other than the article or note types falls through to tweet fragments.
     */
    @JvmField
    @Autowired(name = "publishType")
    var publishType : String  = PublishOp.TWEET.publishType

    /**
     * Shown in the title bar by initView.
     */
    @JvmField
    @Autowired(name = "title")
    var title : String  = ""

    //文章一级标签分类id
    @JvmField
    @Autowired(name = "articleFirstTagCategoryId")
    var articleFirstTagCategoryId: String  = ""

    //标签菜单是否打开
    private var tagLevelFirstMenuOpen = false

    // VP2当前选中项索引
    private var currentCategoryItemIndex = 1

    // tag菜单适配器
    private val mTagAdapter by lazy { CommonTagAdapter() }

    /**
     * Only starts the request; the result arrives through the observers registered in
     * startObserve.
     */
    override fun initData() {
        mViewModel.requestCompare(publishType)
    }

    /**
     * The tag grid adapter is attached here, before any data exists, and filled later by the
     * update menu methods through setList.
     */
    override fun initView() {
        binding.run {
            discoverPostBar.setTitle(title)

            initLoadSir(discoverPostRoot)

            //初始化tagsRV
            initTagRecycler()
        }
    }

    /**
     * The menu button only opens the tag grid and tapping the grid root only closes it; the flag
     * makes each handler do nothing when the grid is already in that state.
     */
    override fun onClick() {
        binding.run {
            discoverPostMenu.invoke(false){
                if (!tagLevelFirstMenuOpen){
                    discoverTagRoot.visible()
                    tagLevelFirstMenuOpen = true
                }
            }
            discoverTagRoot.invoke(false){
                if (tagLevelFirstMenuOpen){
                    discoverTagRoot.gone()
                    tagLevelFirstMenuOpen = false
                }
            }
        }
    }

    /**
     * Both observers use the activity as lifecycle owner, so callbacks stop once it is destroyed.
     */
    override fun startObserve(){
        mViewModel.run {
            tagCategories.observe(this@DiscoverPostActivity){ onCategoriesLoaded(it) }
            categoryError.observe(this@DiscoverPostActivity){ onCategoriesLoadFailed(it) }
        }
    }

    /**
     * Retry repeats the initData request; a successful answer calls the tab and menu builders
     * again.
     */
    override fun loadErrorClick() {
        mViewModel.requestCompare(publishType)
    }

    override fun providerVMClass(): Class<CommonViewModel>  = CommonViewModel::class.java

    //分类tab处理
    private fun initCategoryTabs(tagCategories: List<TagCategoryBean>){
        // Page and title positions must match the grid built in updateCategoryTagMenu: positions 0
        // and 1 are the two fixed pages, then one page per category in list order.
        val commonTitles = mutableListOf("\u5168\u90e8", "\u63a8\u8350")

        val fragments = mutableListOf<Fragment>()

        // The two fixed pages differ only in kind, 1 for the first and 2 for the second, both with
        // an empty tag id.
        if (publishType == PublishOp.ARTICLE.publishType) {
            fragments.add(CommonArticleFragment.createInstance(publishType, "", articleFirstTagCategoryId, 1))
            fragments.add(CommonArticleFragment.createInstance(publishType, "", articleFirstTagCategoryId, 2))
        } else if (publishType == PublishOp.NOTE.publishType) {
            fragments.add(CommonNoteFragment.newInstance(publishType, tagId = "", kind = 1))
            fragments.add(CommonNoteFragment.newInstance(publishType, tagId = "", kind = 2))
        } else {
            fragments.add(CommonTweetFragment.newInstance(commonTitles[0], publishType, tagId = "", kind = 1))
            fragments.add(CommonTweetFragment.newInstance(commonTitles[1], publishType, tagId = "", kind = 2))
        }

        // Example: categories A and B give four titles, the two fixed ones then A and B, and four
        // fragments in the same order.
        val allTitles = commonTitles + tagCategories.map { it.tagCategoryName }

        tagCategories.forEach {
            if (publishType == PublishOp.ARTICLE.publishType) {
                fragments.add(CommonArticleFragment.createInstance(publishType, it.tagCategoryId, articleFirstTagCategoryId))
            } else if (publishType == PublishOp.NOTE.publishType) {
                fragments.add(CommonNoteFragment.newInstance(publishType, it.tagCategoryId))
            } else {
                fragments.add(CommonTweetFragment.newInstance(it.tagCategoryName, publishType, it.tagCategoryId))
            }
        }

        //初始化ClipTab与ViewPager2绑定
        binding.run {

            // On page change the grid highlight moves from the old index to the new one; the guard
            // skips the call when the index already points at that page.
            initClipTabAndVp2(this@DiscoverPostActivity,fragments,allTitles,discoverPostTab,discoverPostVp, false, 1){
                if (currentCategoryItemIndex != it) {
                    //当前被选中项
                    mTagAdapter.selectItem(currentCategoryItemIndex,it)
                    currentCategoryItemIndex = it
                }
            }
        }

    }

    /**
     * A tap on a different tag highlights it, jumps the pager to the same position and closes the
     * grid. Tapping the tag already selected does nothing, so the grid stays open.
     */
    private fun initTagRecycler(){
        binding.apply {
            discoverTagRv.flowLayoutManager().bindAdapter(mTagAdapter).addOnItemClickListener { _, _, position ->
                if (currentCategoryItemIndex != position){
                    //当前被选中项
                    mTagAdapter.selectItem(currentCategoryItemIndex,position)
                    //二级vp2滚动至对应下标
                    discoverPostVp.currentItem = position
                    currentCategoryItemIndex = position
                    //收起二级标签
                    discoverTagRoot.gone()
                    //更改状态
                    tagLevelFirstMenuOpen = false
                }
            }
        }
    }

    /**
     * With fewer than 8 entries, that is fewer than 6 categories, the menu button and its shadow
     * are hidden: 5 categories give 7 entries and hide them, 6 give 8 and show them. Only the
     * second fixed entry is built with true, matching the starting index of 1.
     */
    private fun updateCategoryTagMenu(tagCategories: List<TagCategoryBean>){
        // 添加 "全部" 和 "推荐" 到菜单数据中
        val data = mutableListOf(
            CommonTagEntity("\u5168\u90e8"),
            CommonTagEntity("\u63a8\u8350", true)
        )

        // 根据标签数据，转换为 Tag Entity 并添加到菜单数据中
        data += tagCategories.map { CommonTagEntity(it.tagCategoryName) }

        binding.run {
            // 判断是否需要隐藏菜单
            if (data.size < 8) {
                discoverPostMenuShadow.gone()
                discoverPostMenu.gone()
            } else {
                discoverPostMenuShadow.visible()
                discoverPostMenu.visible()
            }
        }

        // 更新适配器数据
        mTagAdapter.setList(data)
    }

    /**
     * Same layout as initCategoryTabs, but the extra pages come from one category's secondary
     * tags, and every article page also carries articleFirstTagCategoryId.
     */
    private fun initSecondaryTabs(tagSecondaryBeans: List<TagBean>){
        //默认全部、推荐
        val commonTitles = mutableListOf("\u5168\u90e8", "\u63a8\u8350")

        //创建Fragment集合 默认全部、推荐
        val tweetFragments: MutableList<Fragment> = mutableListOf()

        if (publishType == PublishOp.ARTICLE.publishType) {
            tweetFragments.add(CommonArticleFragment.createInstance(publishType, "", articleFirstTagCategoryId, 1))
            tweetFragments.add(CommonArticleFragment.createInstance(publishType, "", articleFirstTagCategoryId, 2))
        } else if (publishType == PublishOp.NOTE.publishType) {
            tweetFragments.add(CommonNoteFragment.newInstance(publishType, tagId = "", kind = 1))
            tweetFragments.add(CommonNoteFragment.newInstance(publishType, tagId = "", kind = 2))
        } else {
            tweetFragments.add(CommonTweetFragment.newInstance(commonTitles[0], publishType, tagId = "", kind = 1))
            tweetFragments.add(CommonTweetFragment.newInstance(commonTitles[1], publishType, tagId = "", kind = 2))
        }

        // Titles are appended in the same loop as fragments, so index i of both lists refers to
        // the same tag.
        tagSecondaryBeans.forEach {
            //添加二级标签栏
            commonTitles.add(it.tagName)

            //添加二级标签下的内容栏
            if (publishType == PublishOp.ARTICLE.publishType) {
                tweetFragments.add(CommonArticleFragment.createInstance(publishType, it.tagId, articleFirstTagCategoryId))
            } else if (publishType == PublishOp.NOTE.publishType) {
                tweetFragments.add(CommonNoteFragment.newInstance(publishType, it.tagId))
            } else {
                tweetFragments.add(CommonTweetFragment.newInstance(it.tagName, publishType, it.tagId))
            }
        }
        //Tab与ViewPager2绑定
        binding.run {

            initClipTabAndVp2(this@DiscoverPostActivity,tweetFragments,commonTitles,discoverPostTab,discoverPostVp, false, 1){
                if (currentCategoryItemIndex != it) {
                    //当前被选中项
                    mTagAdapter.selectItem(currentCategoryItemIndex,it)
                    currentCategoryItemIndex = it
                }
            }
        }
    }

    /**
     * Same fixed entries and 8-entry threshold as updateCategoryTagMenu, but named from secondary
     * tags; it must get the same list passed to initSecondaryTabs so grid and pager positions line
     * up.
     */
    private fun updateSecondaryTagMenu(tagSecondaryList: List<TagBean>){

        // 添加 "全部" 和 "推荐" 到菜单数据中
        val data = mutableListOf(
            CommonTagEntity("\u5168\u90e8"),
            CommonTagEntity("\u63a8\u8350", true)
        )

        // 根据标签数据，转换为 Tag Entity 并添加到菜单数据中
        data += tagSecondaryList.map { CommonTagEntity(it.tagName) }

        binding.run {
            // 判断是否需要隐藏菜单
            if (data.size < 8) {
                discoverPostMenuShadow.gone()
                discoverPostMenu.gone()
            } else {
                discoverPostMenuShadow.visible()
                discoverPostMenu.visible()
            }
        }

        // 更新适配器数据
        mTagAdapter.setList(data)

    }

    /**
     * An empty list still builds the two fixed pages and grid entries, so a successful load always
     * leaves tabs on screen.
     */
    private fun onCategoriesLoaded(tagCategories: List<TagCategoryBean>) {
        when {
            tagCategories.isEmpty() -> {
                if (publishType == PublishOp.ARTICLE.publishType) {
                    // 初始化Tabs
                    initSecondaryTabs(emptyList())
                    // 更新标签菜单
                    updateSecondaryTagMenu(emptyList())
                } else {
                    // 初始化Tabs
                    initCategoryTabs(emptyList())
                    // 更新标签菜单
                    updateCategoryTagMenu(emptyList())
                }
            }

            else -> {
                // For articles, only categories whose id equals articleFirstTagCategoryId are
                // used; each match rebuilds tabs and menu from its tags, so with several matches
                // the last one stays shown.
                if (publishType == PublishOp.ARTICLE.publishType) {
                    //更新文章二级标签数据
                    val itemTags = tagCategories.filter { it.tagCategoryId == articleFirstTagCategoryId }
                    // No matching category falls back to just the two fixed pages.
                    if (itemTags.isEmpty()) {
                        initSecondaryTabs(emptyList())
                        updateSecondaryTagMenu(emptyList())
                    }
                    itemTags.forEach {
                        // 初始化Tabs
                        initSecondaryTabs(it.tags)
                        // 更新标签菜单
                        updateSecondaryTagMenu(it.tags)
                    }
                } else {
                    // 初始化Tabs
                    initCategoryTabs(tagCategories)
                    // 更新标签菜单
                    updateCategoryTagMenu(tagCategories)
                }
            }
        }

        // Runs on every path.
        showApiSuccess()

    }


    /**
     * isNoNetwork decides from the message text whether the no-network state or the general error
     * state is shown.
     */
    private fun onCategoriesLoadFailed(message: String) {
        // 处理错误信息
        if (isNoNetwork(message)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }
}
