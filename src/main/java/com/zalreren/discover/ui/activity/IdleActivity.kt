/*
 * Shows a paged, pull-to-refresh list of posts for one fixed tag id, with actions on each row to
 * open details, like, delete, report and share images. initData, onRefresh, onLoadMore and the
 * retry taps on the error and no-network views all request a page through the view model. The
 * observers in startObserve then render the result or show a failure state. Page state (page,
 * hasMore) and pending-action state (likePosition, deletePosition and related fields) are set by
 * the click handlers and read back by those observers. This is how each result is applied to the
 * row that was tapped.
 */
package com.zalreren.discover.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.DynamicAdapter
import com.zalreren.common.vm.deletePost
import com.zalreren.common.vm.getPostListByCondition
import com.zalreren.common.vm.praisePost
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityIdleBinding
import com.zalreren.discover.vm.ArticleViewModel
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.changeLikeStatus
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.publishOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ShareImageUtil
import com.zalreren.pethelper.util.addOnItemChildClickListener
import com.zalreren.pethelper.util.addOnItemClickListener
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.linearLayoutVertical
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.hitomi.tilibrary.transfer.Transferee
import kotlinx.android.synthetic.main.activity_idle.*

/**
 * 闲置界面
 */
@Route(path = "/discover/idle")
class IdleActivity : BaseActivity<ActivityIdleBinding, ArticleViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // page is the 1-based page last requested. renderPosts uses it to choose between replacing and
    // appending, and the error observer uses it to tell a first-page failure from a load-more
    // failure.
    private var page = 1
    // Set from each result as page < pages. onLoadMore fetches only while it is true.
    private var hasMore = false

    // -1 means no delete is pending. deletePosition is set when the delete option is chosen and
    // cleared once postDeleted removes that row.
    private var deletePosition = -1
    // -1 means no like request is pending. It also guards against a second like tap, which is
    // ignored until postLiked or postLikeError resets it to -1.
    private var likePosition = -1
    // The row's isLike at tap time. The result observer flips it with changeLikeStatus, so the
    // request and the UI update use the same flipped value.
    private var likeStatus = 0
    private var selectedPostId = ""

    //列表骨架屏
    private val loadingPopup: RecyclerViewSkeletonScreen by lazy {
        // The lazy init already calls show(), so the first access (from initData) creates the
        // skeleton and displays it over idleRv.
        Skeleton.bind(idleRv).adapter(adapter).duration(2000).load(R.layout.item_dynamic_skeleton).color(R.color.skeleton_bg).show()
    }
    private val transferee by lazy { Transferee.getDefault(this) }
    private val adapter: DynamicAdapter by lazy { DynamicAdapter() }
    // Inflated against the list's parent for layout params but not attached (false), so the
    // adapter can host it as its empty view.
    private val errorView: View by lazy { layoutInflater.inflate(R.layout.view_error, idleRv.parent as ViewGroup, false) }
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.view_empty, idleRv.parent as ViewGroup, false) }
    private val noNetworkView: View by lazy { layoutInflater.inflate(R.layout.view_no_network, idleRv.parent as ViewGroup, false) }


    override fun providerVMClass(): Class<ArticleViewModel> = ArticleViewModel::class.java

    @SuppressLint("CheckResult")
    override fun initView() {
        bindListeners()
        LiveEventBus.get("refreshCurrentPage", String::class.java)
                .observe(this) {
                }

        // clicksThrottleFirst drops rapid repeat taps, and the navigation to the idle publish
        // route runs inside publishOperate's block.
        publishBtn.clicksThrottleFirst().subscribe {
            publishOperate(this, PublishOp.QUESTION) {
                ARouter.getInstance().build("/publish/Idle")
                        .navigation()
            }
        }
    }

    override fun initData() {
        // Starts with page 1, so renderPosts replaces the rows and hides the skeleton.
        loadingPopup.show()
        mViewModel.getPostListByCondition(
                getPostListByConditionMap(page, postTagId = "1278492374447689730"))
    }

    override fun startObserve() {
        mViewModel.apply {
            postFeedPage.observe(this@IdleActivity, Observer {
                // For example, page 2 with 3 pages gives true and page 3 gives false, so load-more
                // ends after the last page.
                hasMore = page < it.pages
                //渲染帖子数据
                renderPosts(it.records)
            })

            postFeedError.observe(this@IdleActivity, Observer {
                //刷新失败赋空数据
                idleRefresh.finishRefresh(200)
                idleRefresh.setEnableRefresh(true)
                loadingPopup.hide()
                // A failed later page is shown as a load-more failure and the rows already loaded
                // stay. A failed first page (the refresh cleared the rows) gets a no-network or
                // error placeholder.
                if (hasMore && page > 1) { //加载更多失败
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again. For example, 2 goes to 3, fails, and returns to 2.
                    page--
                    adapter.loadMoreFail()
                } else {
                    // isNoNetwork inspects the error to choose which placeholder replaces the
                    // now-empty list.
                    if (isNoNetwork(it)) {
                        adapter.setEmptyView(noNetworkView)
                    } else {
                        adapter.setEmptyView(errorView)
                    }
                }
            })

            postLiked.observe(this@IdleActivity, Observer { liked ->
                liked?.let {
                    dismissLoadingDialog()
                    // Updates the row recorded at tap time. The same flipped status is posted on
                    // "refreshPostLike" with the post id so any listeners can sync that post.
                    adapter.updateLikeStatus(likePosition, changeLikeStatus(likeStatus))
                    LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(selectedPostId, changeLikeStatus(likeStatus)))
                    // Resetting to -1 unlocks the like button for the next tap.
                    likePosition = -1
                }
            })

            postLikeError.observe(this@IdleActivity, Observer { likeError ->
                likeError?.let {
                    dismissLoadingDialog()
                    // Only unlocks on failure; the row keeps its old like state.
                    likePosition = -1
                }
            })

            postDeleted.observe(this@IdleActivity, Observer {
                dismissLoadingDialog()
                // The removal runs only if a delete was started from this screen and not yet
                // applied.
                if (deletePosition != -1) {
                    adapter.remove(deletePosition)
                    deletePosition = -1
                    toast("删除成功")
                }
            })

            deletePostError.observe(this@IdleActivity, Observer {
                dismissLoadingDialog()
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // Retry restarts from page 1. Its result goes through renderPosts, which replaces the list
        // because page is 1.
        errorView.findViewById<LinearLayout>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            //加载数据
            page = 1
            loadingPopup.show()
            mViewModel.getPostListByCondition(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        }

        noNetworkView.findViewById<LinearLayout>(R.id.noNetworkRootLayout).clicksThrottleFirst().subscribe {
            //加载数据
            page = 1
            loadingPopup.show()
            mViewModel.getPostListByCondition(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        }

        // Pull-to-refresh calls onRefresh on this activity.
        idleRefresh.setOnRefreshListener(this)

        idleRv.linearLayoutVertical().bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.QUESTION.detailPath)
                        .withString("postId", adapter.data[position].postId)
                        .navigation()

            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.dynamicReport -> {
                        DialogUtil.showCommentPop(this, view, adapter.data[position].postUserId,
                                {
                                    // The row index is stored before the confirm dialog, so
                                    // postDeleted knows which row to drop once the server
                                    // confirms.
                                    deletePosition = position
                                    DialogUtil.showMessageDialog(this,
                                            "是否删除当前${PublishOp.typeOf(adapter.data[position].postType).publishName}",
                                            "删除", owner = this,
                                            posBlock = {
                                                showLoadingDialog()
                                                mViewModel.deletePost(
                                                        adapter.data[position].postId,
                                                        adapter.data[position].postType)
                                            },
                                            negBlock = {})
                                },
                                {
                                    // Passes the post id and post type as the report target.
                                    ARouter.getInstance().build("/common/report")
                                            .withString("reportTargetId", adapter.data[position].postId)
                                            .withString("reportTargetType", adapter.data[position].postType)
                                            .navigation()
                                })
                    }
                    R.id.commonPostLikeRoot -> {
                        // Skips the tap while an earlier like is still waiting for its result.
                        if (likePosition == -1) {
                            showLoadingDialog() //打开加载中对话框
                            // The post id and like state are captured before the request, so the
                            // observer posts and applies values from tap time.
                            selectedPostId = adapter.data[position].postId
                            likeStatus = adapter.data[position].isLike
                            likePosition = position
                            loginOperate {  //操作需要登录
                                mViewModel.praisePost(adapter.data[position].postId, adapter.data[position].postType, changeLikeStatus(likeStatus))
                            }
                        }
                    }
                }
            }.addOnLoadMoreListener(this)

        // Hands the previewed image and the file that transferee holds for it to the share helper,
        // which shows and dismisses the loading dialog.
        adapter.setImagePreviewListener {
            //分享功能
            ShareImageUtil.shareImage(this@IdleActivity, it, transferee.getImageFile(it),
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadingPopup.show()
        // Clears the rows before fetching, so a failed first page leaves an empty list that can
        // show the error or no-network view instead of stale posts.
        adapter.replaceData(arrayListOf())
        mViewModel.getPostListByCondition(
                getPostListByConditionMap(page, postTagId = "1278492374447689730"))
    }

    private fun renderPosts(list: List<PostDetailBean>) {
        idleRefresh.finishRefresh(200)
        idleRefresh.setEnableRefresh(true)
        // An empty first page clears the rows and shows the empty view. An empty later page leaves
        // the rows already loaded and still sets the empty view.
        if (list.isEmpty()) {
            if (page == 1) {
                loadingPopup.hide()
                adapter.replaceData(arrayListOf())
            }
            adapter.setEmptyView(emptyView)
        } else {
            // Page 1 replaces the data via setList. Later pages append with addData.
            if (page == 1) {
                loadingPopup.hide()
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
        }
        // Runs for every result so the load-more footer leaves its loading state.
        adapter.loadMoreComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer together with the activity.
        transferee.destroy()
    }

    override fun onLoadMore() {
        // Refresh is disabled while a later page loads, so a pull cannot reset page mid-request.
        // renderPosts or the error observer re-enables it.
        idleRefresh.setEnableRefresh(false)
        if (hasMore) {
            page++
            mViewModel.getPostListByCondition(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        } else {
            // No further pages, so the footer shows the end state and refresh is turned back on
            // right away.
            adapter.loadMoreEnd()
            idleRefresh.setEnableRefresh(true)
        }
    }
}
