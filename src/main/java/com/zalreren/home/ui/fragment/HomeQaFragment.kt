/*
 * Shows a feed of question-type posts under a header that holds shortcut buttons and a
 * hot-questions section. Loading happens in two stages: the hot-list request runs first, and its
 * result or its failure then starts page 1 of the main list. Main-list results arrive through
 * allPostListLiveData and are paged with page and hasNext, which the refresh, load-more, retry and
 * login/logout paths reset or advance. Like and delete events from the event bus patch the loaded
 * list in place. A skeleton overlay covers the refresh layout until a first-page response or error
 * arrives.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeQaHotAdapter
import com.zalreren.home.R
import com.zalreren.home.vm.HomeOptionViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.ethanhua.skeleton.Skeleton
import kotlinx.android.synthetic.main.fragment_home_common_option.*

class HomeQaFragment : BaseFragment<HomeOptionViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // Inflated against homeCommonRv's parent only for layout params (not attached); it becomes the
    // post adapter's header in initRv, and since it reads homeCommonRv its first access must come
    // after the fragment view exists.
    private val headView by lazy {
        LayoutInflater.from(activity).inflate(R.layout.head_home_qa, homeCommonRv.parent as ViewGroup, false)
    }
    // These lookups are lazy too, so they all resolve inside the single headView instance once it
    // has been inflated.
    private val homeQaAnswer by lazy { headView.findViewById<LinearLayout>(R.id.homeQaAnswer) }
    private val homeQaPublish by lazy { headView.findViewById<LinearLayout>(R.id.homeQaPublish) }
    private val homeQaInvite by lazy { headView.findViewById<LinearLayout>(R.id.homeQaInvite) }
    private val homeQaHotRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeQaHotRoot) }
    private val homeQaHotAllRoot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeQaHotAllRoot) }
    private val homeQaHotRv by lazy { headView.findViewById<RecyclerView>(R.id.homeQaHotRv) }

    private val adapterHot by lazy { HomeQaHotAdapter() }
    private val adapterPost by lazy { CommonPostAdapter(true) }
    // Shared by image preview and image sharing; released in onDestroy.
    private val transferee by lazy { Transferee.getDefault(rootActivity) }

    // The next main-list page to request: set to 1 before every first-page fetch and advanced in
    // setPostData only while hasNext holds.
    private var page = 1
    private var hasNext = false
    // Built on first access; show() in the chain already displays it, and initLazy calls show
    // again.
    private val skeleton by lazy {
        Skeleton
            .bind(homeCommonRefresh)
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_common_option

    // Bus observers are registered before the first request; the hot request then leads to the
    // main list through the pageLiveData and errorLiveData observers.
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        mViewModel.getHotPostList(getHotPostListMap(1, publishType = PublishOp.QUESTION.publishType))
    }

    private fun dataEvent() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it ?: return@observe
            // Every matching post is updated, not just the first; the +1 shifts data index to
            // adapter position past the header, so data index 2 becomes position 3.
            adapterPost.data.forEachIndexed { index, postDetailBean ->
                if (it.targetId == postDetailBean.postId) {
                    adapterPost.refreshLikeStatus(index + 1, it.likeStatus)
                }
            }
        }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it ?: return@observe
            adapterPost.data.forEach { postDetailBean ->
                if (it.postId == postDetailBean.postId && it.postType == postDetailBean.postType) {
                    // Returning right after the first match stops iteration once the list has
                    // changed, so only one post matching both id and type is removed and the toast
                    // shows only when something was found.
                    adapterPost.remove(postDetailBean)
                    toast("删除成功")
                    return@observe
                }
            }
        }
        //登出,切换未登录数据
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            // Login and logout reload only the main list from page 1; the hot section is not
            // re-fetched and the skeleton is not shown.
            page = 1
            mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
        }
        //登入,刷新数据诶已登录视角
        LiveEventBus.get("login", String::class.java).observe(this) {
            page = 1
            mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
        }
    }

    override fun initView() {
        initRv()
        initHeadView()
    }

    private fun initHeadView() {
        // Hot items are not offset by a header, so position indexes adapterHot.data directly.
        homeQaHotRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(adapterHot).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/discover/questionDetail")
                .withString("postId", adapterHot.data[position].postId)
                .navigation()
        }
        // Each shortcut uses a throttled click stream handled by a shared stateless Consumer
        // object.
        homeQaAnswer.clicksThrottleFirst().subscribe(NoAnswerClick)
        homeQaPublish.clicksThrottleFirst().subscribe(PublishOperateClick)
        homeQaInvite.clicksThrottleFirst().subscribe(LoginOperateClick)
        homeQaHotAllRoot.clicksThrottleFirst().subscribe(PublishPostClick)
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        homeCommonRefresh.setOnRefreshListener(this)
        homeCommonRv
            .linearLayoutVertical()
            .bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.QUESTION.detailPath)
                    .withString("postId", adapterPost.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry reloads only the main list from page 1, with the skeleton shown again.
                page = 1
                skeleton.show()
                mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
            }
        // Removing first means headView is present once even if initRv runs again.
        adapterPost.removeHeaderView(headView)
        adapterPost.addHeaderView(headView)
        adapterPost.setOnImagePreviewListener { config, position ->
            config.setNowThumbnailIndex(position)
            transferee.apply(config).show()
        }
        adapterPost.setOnImageShareListener {
            // The shared file is looked up through transferee for that image, with a loading
            // dialog shown and dismissed around the share.
            ShareDialogUtil.imageShare(
                rootActivity, it, transferee.getImageFile(it),
                showLoadingDialog = {
                    showLoadingDialog()
                },
                dismissLoadingDialog = {
                    dismissLoadingDialog()
                }
            )
        }
    }

    override fun startObserve() {
        mViewModel.run {
            allPostListLiveData.observe(this@HomeQaFragment) {
                // hasNext must be set before setPostData, which uses it to advance page; page 1 of
                // 3 pages gives true and page becomes 2, while page 3 of 3 gives false and page
                // stays 3.
                hasNext = page < it.pages
                setPostData(it.records)
            }
            allPostListErrorLiveData.observe(this@HomeQaFragment) {
                skeleton.hide()
                // Refresh is re-enabled here because onLoadMore disables it while a page loads.
                homeCommonRefresh.finishRefresh(200)
                homeCommonRefresh.setEnableRefresh(true)
                // While more pages remain, a failed later page shows the load-more retry footer
                // and keeps the list; otherwise (or for a failed page 1) the whole list is replaced
                // by an error view.
                if (hasNext && page > 1) {
                    adapterPost.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterPost.setNoNetworkView()
                    } else {
                        adapterPost.setErrorView()
                    }
                }
            }
            // Hot-list response; setHotQaData then starts the main list.
            pageLiveData.observe(this@HomeQaFragment) {
                setHotQaData(it.records)
            }
            errorLiveData.observe(this@HomeQaFragment) {
                // A failed hot request hides the hot section and still loads the main list.
                homeQaHotRoot.gone()
                page = 1
                mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        transferee.destroy()
    }

    private fun setHotQaData(list: List<PostDetailBean>) {
        if (list.isNotEmpty()) {
            homeQaHotRoot.visible()
            // With three or more hot posts, a random three are shown, so the pick can change on
            // each refresh; fewer are shown as they are.
            if (list.size >= 3) {
                adapterHot.setList(list.shuffled().take(3))
            } else {
                adapterHot.setList(list)
            }
        } else {
            homeQaHotRoot.gone()
        }

        // Runs whatever the hot result was, making this the second stage of initLazy and
        // onRefresh.
        page = 1
        mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
    }

    private fun setPostData(list: List<PostDetailBean>) {
        // Also re-enables refresh, which onLoadMore disabled for the duration of a page load.
        homeCommonRefresh.finishRefresh(200)
        homeCommonRefresh.setEnableRefresh(true)
        when {
            list.isEmpty() -> {
                when (page) {
                    1 -> {
                        skeleton.hide()
                    }
                }
                // The no-data view is set for an empty response on any page, not only page 1.
                adapterPost.setNoDataView()
            }
            else -> {
                when (page) {
                    1 -> {
                        skeleton.hide()
                        adapterPost.setList(list)
                    }
                    else -> {
                        adapterPost.addData(list)
                    }
                }
            }
        }
        // Advancing only while more pages exist makes onLoadMore fetch the next page; once hasNext
        // is false, onLoadMore ends loading instead.
        if (hasNext) {
            page++
        }
        // Called after every success, including page 1.
        adapterPost.loadMoreComplete()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the hot request is restarted here; the main list reload follows from setHotQaData
        // or the hot error observer, which set page to 1 again.
        page = 1
        mViewModel.getHotPostList(getHotPostListMap(1, publishType = PublishOp.QUESTION.publishType))
    }

    override fun onLoadMore() {
        // Refresh stays disabled during a page load so a pull cannot reset page mid-request; it is
        // re-enabled by setPostData, the error observer, or the no-more branch below.
        homeCommonRefresh.setEnableRefresh(false)
        when {
            hasNext -> {
                mViewModel.getAllPostList(getAllPostListMap(page, publishType = PublishOp.QUESTION.publishType))
            }
            else -> {
                adapterPost.loadMoreEnd()
                homeCommonRefresh.setEnableRefresh(true)
            }
        }
    }

    override fun providerVMClass(): Class<HomeOptionViewModel> = HomeOptionViewModel::class.java

    // homeCommonRv is nullable through the synthetic accessor, so before the view exists this does
    // nothing and returns null.
    fun scrollToTop() = homeCommonRv?.scrollToPosition(0)

}
