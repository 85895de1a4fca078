/*
 * Shows the paged comments of one post, identified by postId and postType injected through the
 * route. Requests go out through ArticleDetailModel, and results come back through LiveData
 * observed in startObserve. pageNum and hasMore are shared between every request path and
 * onPageLoaded/showComments, which move to the next page after each success. Like, top and delete
 * actions store the row's position or id first and update the list only when the matching result
 * arrives. Deletions are posted on the refreshCommentList bus channel, which this screen also
 * observes.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.setCommentTop
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.getCommentList
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.databinding.HeadMoreCommentBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.ArticleCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperatePostCommentDialog
import kotlin.jvm.JvmField

/**
 * Description:查看更多评论
 */
@Route(path = "/discover/moreComment")
class MoreCommentActivity : BaseActivity<ActivityCommonListBinding, ArticleDetailModel>(),
    OnRefreshListener, OnLoadMoreListener {

    @Autowired(name = "postId")
    @JvmField
    var postId: String = ""

    /**
     * Passed with every list request; PublishOp.typeOf on it decides whether a row click opens the
     * question detail page or the comment list page.
     */
    @Autowired(name = "postType")
    @JvmField
    var postType: String = ""

    /**
     * 选中的item位置
     */
    private var selectedPosition: Int = -1

    /**
     * 点赞选择的位置
     */
    private var praisePosition: Int = -1

    /**
     * 适配器
     */
    private val articleCommentAdapter: ArticleCommentAdapter by lazy { ArticleCommentAdapter() }

    /**
     * 当前页
     */
    private var pageNum: Int = 1

    /**
     * 是否有更多数据
     */
    private var hasMore: Boolean = false

    /**
     * 是否按热度
     */
    private var sortByHot: Boolean = true

    /**
     * 头布局
     */
    private val headBinding: HeadMoreCommentBinding by lazy {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the adapter can
        // add it as a header. Because it is lazy and reads binding, it must first be touched after
        // binding exists, which happens in initView.
        HeadMoreCommentBinding.inflate(
            LayoutInflater.from((binding!!.commonRv.parent as ViewGroup).context),
            binding!!.commonRv.parent as ViewGroup,
            false
        )
    }

    /**
     * 骨架屏
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        // Lazy, so the first access builds the skeleton over commonRv with the comment adapter and
        // shows it immediately. Later show and hide calls switch between skeleton rows and real
        // rows.
        Skeleton.bind(binding!!.commonRv)
            .adapter(articleCommentAdapter)
            .duration(2000)
            .load(R.layout.item_article_comment_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * First request loads page 1 with 15 rows, sorted by heat because sortByHot starts true.
     */
    override fun initData() {
        skeletonScreen.show()

        //页面初始化 进行网络请求
        mViewModel.getCommentList(postId, postType, sortByHot,pageNum,15)
    }

    @SuppressLint("CheckResult")
    override fun initView() {

        //订阅刷新事件
        observeRefreshEvent()

        // The header is added before the adapter is bound so that it is present from the first
        // layout.
        binding!!.commonBar.setTitle("评论列表")

        //添加头布局
        articleCommentAdapter.addHeaderView(headBinding.root)

        // Pull-to-refresh calls onRefresh below, which reloads from page 1.
        binding!!.commonRefresh.setOnRefreshListener(this)

        //适配器
        binding!!.commonRv.linearLayoutVertical(false)
            .bindVerticalSpaceItemDecoration(headerNoShowSize = 1)
            .bindAdapter(articleCommentAdapter)
            .addOnItemClickListener { _, _, position ->
                if (PublishOp.typeOf(postType) != PublishOp.QUESTION) {
                    // Non-question posts open the comment list page and question posts open the
                    // question comment detail page; both receive only the clicked row's commentId.
                    ARouterUtil.startParamsActivity(
                        "/discover/commentList", bundleOf(
                            "articleCommentId" to articleCommentAdapter.data[position].commentId
                        )
                    )
                } else {
                    ARouterUtil.startParamsActivity(
                        "/discover/questionCommentDetail",
                        bundleOf(
                            "articleCommentId" to articleCommentAdapter.data[position].commentId
                        )
                    )
                }

            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // A tap on the avatar opens the author's profile using the row's user id and
                    // nickname.
                    R.id.articleCommentHeadCiv -> {
                        ARouterUtil.goToPerson(
                            articleCommentAdapter.data[position].commentUserId,
                            articleCommentAdapter.data[position].commentUserNickname
                        )
                    }
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        // The position is kept because the like result arrives later and
                        // onPraiseResult needs it to find the row to update.
                        praisePosition = position
                        mViewModel.likeComment(articleCommentAdapter.data[position].commentId)
                    }
                    R.id.articleCommentMore -> {
                        val bean = articleCommentAdapter.data[position]
                        // The dialog receives the post owner id, the comment author id and the
                        // current top flag together with a callback for each action.
                        OperatePostCommentDialog.newInstance(
                            bean.commentPostUserId,
                            bean.commentUserId,
                            bean.commentIsTop
                        )
                            .addTopBlock {
                                // Top and untop results return through commentTopChanged, which
                                // reloads the list from page 1.
                                mViewModel.setCommentTop(bean.commentId, true)
                            }
                            .addUnTopBlock {
                                mViewModel.setCommentTop(bean.commentId, false)
                            }
                            .addDelBlock {

                                // Saved so onDeleteComment can read and remove this row when
                                // commentRemoved fires.
                                selectedPosition = position
                                val map = hashMapOf("commentId" to bean.commentId)
                                // Runs in lifecycleScope, so the call is tied to this activity's
                                // lifecycle.
                                lifecycleScope.launch { mViewModel.removeComment(map) }
                            }
                            .addReportBlock {

                                // The report page gets the comment id and the COMMENT report type
                                // id.
                                ARouter.getInstance().build("/common/report")
                                    .withString(
                                        "reportTargetId",
                                        articleCommentAdapter.data[position].commentId
                                    )
                                    .withString(
                                        "reportTargetType",
                                        ReportTypeOp.COMMENT.typeId
                                    )
                                    .navigation()
                            }
                            .show(
                                supportFragmentManager,
                                OperatePostCommentDialog.OperatePostCommentDialogTAG
                            )
                    }
                }
            }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry after an error always restarts from page 1 and shows the skeleton again.
                pageNum = 1
                skeletonScreen.show()
                mViewModel.getCommentList(postId, postType, sortByHot,pageNum,15)
            }
    }

    override fun onClick() {

        // Each tap flips the sort order. For example, true becomes false and the label becomes
        // 按时间. The list then reloads from page 1.
        headBinding.moreCommentSortLl.invoke {
            sortByHot = !sortByHot
            headBinding.moreCommentSortTv.text = if (sortByHot) "按热度" else "按时间"
            pageNum = 1
            skeletonScreen.show()
            mViewModel.getCommentList(postId,postType,sortByHot,pageNum,15)
        }
    }

    /**
     * When it runs, pageNum already points at the next page, because showComments advanced it
     * after the last success while hasMore was true.
     */
    override fun onLoadMore() {
        // Refresh is disabled until the load-more request succeeds or fails.
        binding!!.commonRefresh.setEnableRefresh(false)
        if (hasMore) {

            mViewModel.getCommentList(postId,postType,sortByHot,pageNum,15)
        } else {
            // With no further pages, the end footer is shown and pull-to-refresh is enabled again.
            articleCommentAdapter.loadMoreEnd()
            binding!!.commonRefresh.setEnableRefresh(true)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        skeletonScreen.show()

        mViewModel.getCommentList(postId,postType,sortByHot,pageNum,15)
    }

    override fun startObserve() {

        // Every page result goes through onPageLoaded, which sets hasMore before the rows are
        // shown.
        mViewModel.commentListData.observe(this, Observer {
            onPageLoaded(it)
        })

        mViewModel.commentLoadError.observe(this, Observer {
            onLoadError(it)
        })

        //删除评论
        mViewModel.commentRemoved.observe(this, Observer {
            onDeleteComment(it)
        })

        //点赞结果
        mViewModel.commentLiked.observe(this, Observer {
            onPraiseResult(it)
        })

        //请求刷新置顶
        mViewModel.commentTopChanged.observe(this, Observer {
            onCommentTopChanged(it)

        })

        //提示消息
        mViewModel.commentTopError.observe(this, Observer {
            showToast(it)
        })
    }

    override fun providerVMClass(): Class<ArticleDetailModel> {
        return ArticleDetailModel::class.java
    }

    /**
     * **************************************** action方法区域 ***********************************************
     */

    /**
     * 订阅刷新事件
     */
    private fun observeRefreshEvent() {
        // Bound to this activity's lifecycle; onDeleteComment posts on this same channel.
        LiveEventBus
            .get("refreshCommentList", CommentRefreshEntity::class.java)
            .observe(this, Observer {
                onRefreshCommentEvent(it)
            })
    }

    /**
     * 刷新评论列表
     */
    private fun onRefreshCommentEvent(entity: CommentRefreshEntity) {
        // Reloads page 1 without showing the skeleton, so current rows stay visible until the new
        // data arrives.
        pageNum = 1
        mViewModel.getCommentList(postId, postType,sortByHot,pageNum,15)
    }

    /**
     * **************************************** 逻辑处理区域 ***********************************************
     */

    /**
     * 显示评论
     */
    private fun showComments(list: List<ArticleCommentBean>) {
        // Ends the refresh animation after a 200 ms delay and re-enables refresh, which onLoadMore
        // had disabled.
        binding!!.commonRefresh.finishRefresh(200)
        binding!!.commonRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view for any page, but the skeleton is hidden only
        // when page 1 was requested.
        if (list.isEmpty()) {
            if (pageNum == 1) skeletonScreen.hide()
            articleCommentAdapter.setNoDataView()
        } else {
            if (pageNum == 1) {
                // Page 1 replaces the list and later pages are appended.
                articleCommentAdapter.setList(list)
                skeletonScreen.hide()
            } else {
                articleCommentAdapter.addData(list)
            }
        }
        // Example: with pages = 3, after page 1 hasMore is true and pageNum becomes 2. After page
        // 3, hasMore is 3 < 3, which is false, so pageNum stays at 3 and the next load-more shows
        // the end footer.
        if (hasMore) {
            pageNum++
        }
        articleCommentAdapter.loadMoreComplete()
    }

    /**
     * **************************************** LiveData监听回调区域 ***********************************************
     */

    /**
     * 分页数据
     */
    private fun onPageLoaded(bean: PageBean<ArticleCommentBean>) {
        // Compared before showComments increments pageNum, so pageNum here is the page that was
        // just received.
        hasMore = pageNum < bean.pages
        showComments(bean.records)
    }

    /**
     * 加载失败
     */
    private fun onLoadError(it: String) {

        // Mirrors the success path so the refresh animation stops and refresh works again after a
        // failure.
        binding!!.commonRefresh.finishRefresh(200)
        binding!!.commonRefresh.setEnableRefresh(true)

        skeletonScreen.hide()

        // A failure of a later page while more remain is shown as a load-more failure under the
        // rows already listed. Otherwise (page 1) the whole list is replaced by the no-network or
        // error view.
        if (hasMore && pageNum > 1) {
            articleCommentAdapter.loadMoreFail()
        } else {
            if (isNoNetwork(it)) {
                articleCommentAdapter.setNoNetworkView()
            } else {
                articleCommentAdapter.setErrorView()
            }
        }
    }

    /**
     * 删除评论
     */
    private fun onDeleteComment(it: Boolean) {
        // The event is built from the row before removeAt, because the removal shifts positions
        // and would change what selectedPosition points to.
        LiveEventBus
            .get("refreshCommentList", CommentRefreshEntity::class.java)
            .post(
                CommentRefreshEntity(
                    del = true,
                    commentId = articleCommentAdapter.data[selectedPosition].commentId,
                    postId = articleCommentAdapter.data[selectedPosition].commentPostId,
                    postType = articleCommentAdapter.data[selectedPosition].commentPostType
                )
            )

        articleCommentAdapter.removeAt(selectedPosition)
        // Reset so a stale position is not reused by the next result.
        selectedPosition = -1

        if (articleCommentAdapter.data.isEmpty()) {
            // The screen closes once its last comment is deleted.
            finish()
        }
    }

    /**
     * 点赞结果，
     */
    private fun onPraiseResult(it: Boolean) {

        // A position of -1 means no like was started on this screen, so nothing changes.
        if (praisePosition > -1) {
            // Flips the row between "0" and "1" and shifts the count string by one. For example,
            // "12" with "0" becomes "13" with "1", and pressing again returns it to "12" with "0".
            if (articleCommentAdapter.data[praisePosition].iupvoted == "0") {
                articleCommentAdapter.data[praisePosition].iupvoted = "1"
                articleCommentAdapter.data[praisePosition].commentUpvoteCount =
                    (articleCommentAdapter.data[praisePosition].commentUpvoteCount.changeLong() + 1).toString()
            } else {//снял лайк
                articleCommentAdapter.data[praisePosition].iupvoted = "0"
                articleCommentAdapter.data[praisePosition].commentUpvoteCount =
                    (articleCommentAdapter.data[praisePosition].commentUpvoteCount.changeLong() - 1).toString()
            }
            // Redraws every row so the changed like state and count appear.
            articleCommentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 请求刷新置顶
     */
    private fun onCommentTopChanged(it: Boolean) {
        // Tells other bus subscribers that the top state changed, then reloads from page 1 so the
        // row appears in its new place.
        LiveEventBus.get("refreshCommentTop", String::class.java).post("")
        //请求刷新
        pageNum = 1
        skeletonScreen.show()
        mViewModel.getCommentList(postId, postType,sortByHot,pageNum,15)
    }

    /**
     * 显示toast
     */
    private fun showToast(it: String) {
        // Shows the message from commentTopError as a toast.
        toast(it)
    }
}
