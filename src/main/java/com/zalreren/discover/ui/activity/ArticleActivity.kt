/*
 * Shows article posts in a paged, pull-to-refresh list below two horizontal rows: one of tag
 * categories and one of hot tags. initData, onRefresh and the retry listener each ask the view
 * model for categories, hot tags and the first page. The results come back through the LiveData
 * observed in startObserve and are drawn by the apply and render methods. Rendering, load-more and
 * error handling share pageNum and hasMore, which decide the next page to request and how a
 * failure is shown. Like and delete events from LiveEventBus patch posts already in the list.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.requestCompare
import com.zalreren.common.vm.getHotTag
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityArticleBinding
import com.zalreren.discover.entity.ArticleFirstTypeEntity
import com.zalreren.discover.ui.adapter.ArticleFirstTypeAdapter
import com.zalreren.discover.ui.adapter.ArticleSecondTypeAdapter
import com.zalreren.discover.vm.ArticleViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Route(path = "/discover/article")
class ArticleActivity : BaseActivity<ActivityArticleBinding, ArticleViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Built on first access, which binds the skeleton layout over the refresh layout and shows it
     * at once with a 2000 ms animation. Later show and hide calls reuse this same screen.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.articleGoodRefresh)
            .load(R.layout.activity_article_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * Number of the next page to request. It starts at 1, is reset to 1 on refresh or retry, and
     * grows only after a page is rendered while more pages remain.
     */
    private var pageNum = 1

    /**
     * Whether the last page response reported pages beyond pageNum. It is false until a page
     * arrives, so a load-more before that ends the list.
     */
    private var hasMore = false

    /**
     * Cleared and refilled on each category update, then handed to the first-row adapter.
     */
    private var firstTypeList: MutableList<ArticleFirstTypeEntity> = ArrayList()

    private val articleFirstTypeAdapter by lazy {
        ArticleFirstTypeAdapter()
    }

    private val articleSecondTypeAdapter by lazy {
        ArticleSecondTypeAdapter()
    }

    private val adapterGood by lazy {
        CommonPostAdapter(showType = false)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving events once it
     * is destroyed.
     */
    private fun observeEvents() {
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) { applyLikeRefresh(it) }
        LiveEventBus
            .get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) { applyDelRefresh(it) }
    }

    /**
     * Every post whose postId matches the event's target gets the new like status, looked up by
     * its adapter position. A null event is ignored.
     */
    private fun applyLikeRefresh(entity: LikeRefreshEntity?) {
        entity ?: return
        adapterGood.data.forEachIndexed { index, item ->
            if (entity.targetId == item.postId) {
                adapterGood.updateLikeStatus(index, entity.likeStatus)
            }
        }
    }

    /**
     * A post is removed only when both its id and its type match, and a toast is shown for each
     * post removed.
     */
    private fun applyDelRefresh(entity: DelRefreshEntity?) {
        entity ?: return
        // iterate over a copy, removing changes the adapter's list
        adapterGood.data.toList().forEach { item ->
            if (entity.postId == item.postId && entity.postType == item.postType) {
                adapterGood.remove(item)
                toast("删除成功")
            }
        }
    }

    /**
     * Finishes the refresh animation after 200 ms and turns pull-to-refresh back on, since
     * onLoadMore switches it off. Page 1 replaces the list and later pages append to it. The two
     * tag rows are shown only when their adapters hold data.
     */
    private fun renderPosts(list: List<PostDetailBean>) {
        binding.articleGoodRefresh.finishRefresh(200)
        binding.articleGoodRefresh.setEnableRefresh(true)
        // An empty result on any page shows the no-data view and hides the recommend header.
        if (list.isEmpty()) {
            if (pageNum == 1) skeleton.hide()
            binding.articleXxTypeRv.setVisible(articleFirstTypeAdapter.data.size > 0)
            binding.articleXTypeLl.setVisible(articleSecondTypeAdapter.data.size > 0)
            binding.articleRecommend.gone()
            adapterGood.setNoDataView()
        } else {
            if (pageNum == 1) {
                skeleton.hide()
                binding.articleXxTypeRv.setVisible(articleFirstTypeAdapter.data.size > 0)
                binding.articleXTypeLl.setVisible(articleSecondTypeAdapter.data.size > 0)
                adapterGood.setList(list)
            } else {
                adapterGood.addData(list)
            }
            binding.articleRecommend.visible()
        }
        // Advances only when more pages remain, so on the last page pageNum stays put and the next
        // onLoadMore ends the list.
        if (hasMore) pageNum++
        adapterGood.loadMoreComplete()
    }

    /**
     * Turns each category into an ArticleFirstTypeEntity with its name, avatar and id, keeping the
     * received order.
     */
    private fun applyFirstTypes(list: List<TagCategoryBean>) {
        firstTypeList.clear()
        list.forEach { item ->
            firstTypeList.add(
                ArticleFirstTypeEntity(
                    item.tagCategoryName,
                    item.tagCategoryAvatar,
                    item.tagCategoryId
                )
            )
        }
        articleFirstTypeAdapter.setList(firstTypeList)
        // The categories may come after the first page, whose rendering hid the empty row.
        binding.articleXxTypeRv.setVisible(firstTypeList.isNotEmpty())
    }

    private fun renderPage(bean: PageBean<PostDetailBean>) {
        // Compares the page just requested with the total page count. Example: with pages = 3 and
        // pageNum = 1 this gives true, so renderPosts moves pageNum to 2. At pageNum 3 the test 3
        // < 3 is false and pageNum stays 3.
        hasMore = pageNum < bean.pages
        renderPosts(bean.records)
    }

    /**
     * Resets the refresh, skeleton and tag-row state the same way a successful load does. After a
     * refresh pageNum is back to 1 while hasMore may still be true from earlier, so a refresh
     * failure takes the full-list branch.
     */
    private fun showLoadError(s: String) {
        binding.articleGoodRefresh.finishRefresh(200)
        binding.articleGoodRefresh.setEnableRefresh(true)
        skeleton.hide()
        binding.articleXxTypeRv.setVisible(articleFirstTypeAdapter.data.size > 0)
        binding.articleXTypeLl.setVisible(articleSecondTypeAdapter.data.size > 0)
        // When more pages remained and a later page was requested, the failure came from that
        // page. The loaded list stays and only the load-more footer shows the failure. Otherwise
        // (a first load or refresh) the whole list is replaced by a no-data or error view.
        if (hasMore && pageNum > 1) {
            adapterGood.loadMoreFail()
        } else {
            // A message that isNoNetwork recognises gets the no-data view; any other message gets
            // the error view.
            if (isNoNetwork(s)) {
                adapterGood.setNoDataView()
            } else {
                adapterGood.setErrorView()
            }
        }
    }

    private fun renderSecondTypes(list: List<TagBean>) {
        // Replaces the hot-tag row contents with the received list as it is.
        articleSecondTypeAdapter.setList(list)
        // The hot tags may come after the first page, whose rendering hid the empty row.
        binding.articleXTypeLl.setVisible(list.isNotEmpty())
    }


    override fun providerVMClass(): Class<ArticleViewModel> = ArticleViewModel::class.java

    private fun onHotTagError(s: String) {
    }

    override fun initData() {
        skeleton.show()
        // categories, hot tags and the first page, one after another
        runBlocking {
            // runBlocking makes the calling thread wait until all three withContext blocks have
            // returned. Each view model call runs on the Default dispatcher and starts only after
            // the previous one has returned. Results are not read here; they arrive through the
            // observers in startObserve.
            withContext(Dispatchers.Default) { mViewModel.requestCompare(PublishOp.ARTICLE.publishType) }
            withContext(Dispatchers.Default) { mViewModel.getHotTag(PublishOp.ARTICLE) }
            withContext(Dispatchers.Default) { mViewModel.getGoodPostList(getListMap(pageNum)) }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        observeEvents()
        // A category click opens the post list route for articles, passing the category name as
        // title along with its id. The position is read from the adapter data at click time.
        binding.articleXxTypeRv.linearLayoutHorizontal().bindAdapter(articleFirstTypeAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/discover/post")
                    .withString("publishType", PublishOp.ARTICLE.publishType)
                    .withString("title", articleFirstTypeAdapter.data[position].name)
                    .withString(
                        "articleFirstTagCategoryId",
                        articleFirstTypeAdapter.data[position].tagCategoryId
                    )
                    .navigation()
            }
        // Hot tags are spaced 5f apart. A click opens the tag detail route with that tag's id.
        binding.articleXTypeRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(5f)).bindAdapter(articleSecondTypeAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/common/tagDetail")
                    .withString("tagId", articleSecondTypeAdapter.data[position].tagId)
                    .navigation()
            }
        binding.articleGoodRefresh.setOnRefreshListener(this)
        // A post click opens the article detail route with its postId. Scrolling to the end calls
        // this activity's onLoadMore.
        binding.articleGoodRv.linearLayoutVertical().bindAdapter(adapterGood)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.ARTICLE.detailPath)
                    .withString(
                        "postId",
                        adapterGood.data[position].postId
                    ).navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the skeleton again before repeating the
                // same three requests as initData.
                pageNum = 1
                skeleton.show()
                runBlocking {
                    withContext(Dispatchers.Default) { mViewModel.requestCompare(PublishOp.ARTICLE.publishType) }
                    withContext(Dispatchers.Default) { mViewModel.getHotTag(PublishOp.ARTICLE) }
                    withContext(Dispatchers.Default) { mViewModel.getGoodPostList(getListMap(pageNum)) }
                }
            }
    }

    override fun startObserve() {
        mViewModel.tagCategories.observe(this) {
            applyFirstTypes(it)
        }
        // Each page response goes through renderPage, which sets hasMore before renderPosts reads
        // it to advance pageNum.
        mViewModel.getPageLiveData().observe(this) {
            renderPage(it)
        }
        mViewModel.getErrorLiveData().observe(this) {
            showLoadError(it)
        }
        mViewModel.tagList.observe(this) {
            renderSecondTypes(it)
        }
        mViewModel.hotTagError.observe(this) {
            onHotTagError(it)
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the load-more request succeeds or fails.
        binding.articleGoodRefresh.setEnableRefresh(false)
        // With no more pages the footer shows the end state and refresh is turned back on at once,
        // because no request is made that would turn it on later.
        if (hasMore) {
            //上拉加载更多
            mViewModel.getGoodPostList(getListMap(pageNum))
        } else {
            adapterGood.loadMoreEnd()
            binding.articleGoodRefresh.setEnableRefresh(true)
        }
    }

    /**
     * Starts over from page 1 with the same three requests as initData. hasMore keeps its old
     * value until the first page arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        skeleton.show()
        runBlocking {
            withContext(Dispatchers.Default) { mViewModel.requestCompare(PublishOp.ARTICLE.publishType) }
            withContext(Dispatchers.Default) { mViewModel.getHotTag(PublishOp.ARTICLE) }
            withContext(Dispatchers.Default) { mViewModel.getGoodPostList(getListMap(pageNum)) }
        }
    }
}
