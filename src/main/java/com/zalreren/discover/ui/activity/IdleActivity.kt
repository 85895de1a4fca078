package com.zalreren.discover.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostBean
import com.zalreren.common.ui.adapter.DynamicAdapter
import com.zalreren.discover.R
import com.zalreren.discover.vm.ArticleViewModel
import com.zalreren.pethelper.app.changeLikeStatus
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.app.loginOperate
import com.zalreren.pethelper.app.publishOperate
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ShareImageUtil
import com.zalreren.pethelper.util.addOnItemChildClickListener
import com.zalreren.pethelper.util.addOnItemClickListener
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.linearLayoutVertical
import g.j0.a.b.d.a.f_2
import g.j0.a.b.d.d.g_2
import g.m.a.c
import g.m.a.d_2
import g.u.a.d.j_2
import kotlinx.android.synthetic.main.activity_idle.*

/**
 * 闲置界面
 */
@Route(path = "/discover/idle")
class IdleActivity : BaseActivity<ArticleViewModel>(), g_2, BaseQuickAdapter.RequestLoadMoreListener {

    // Page numbers start at 1, and every branch that checks for the first page compares against 1.
    private var page = 1
    private var hasMore = false

    // -1 means no delete is pending.
    private var deletePosition = -1
    // -1 means no like request is pending.
    private var likePosition = -1
    private var likeStatus = 0
    private var selectedPostId = ""

    //列表骨架屏
    private val loadingPopup: d_2 by lazy {
        c.a(idleRv).j(adapter).n(2000).p(R.layout.item_dynamic_skeleton).l(R.color.skeleton_bg).r()
    }
    private val transferee by lazy { j_2.j(this) }
    private val adapter: DynamicAdapter by lazy { DynamicAdapter(transferee) }
    // Inflated against the list's parent without attaching, so the view gets that parent's layout
    // params and can still be handed to the adapter as its empty view.
    private val errorView: View by lazy { layoutInflater.inflate(R.layout.view_error, idleRv.parent as ViewGroup, false) }
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.view_empty, idleRv.parent as ViewGroup, false) }
    private val noNetworkView: View by lazy { layoutInflater.inflate(R.layout.view_no_network, idleRv.parent as ViewGroup, false) }


    override fun providerVMClass(): Class<ArticleViewModel> = ArticleViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_idle

    @SuppressLint("CheckResult")
    override fun initView() {
        bindListeners()
        LiveEventBus.get("refreshCurrentPage", String::class.java)
                .observe(this) {
                }

        publishBtn.clicksThrottleFirst().c6 {
            publishOperate {
                ARouter.getInstance().build("/publish/Idle")
                        .navigation()
            }
        }
    }

    override fun initData() {
        loadingPopup.show()
        // Only this first load passes the cache flag. Refresh, retry and load-more requests go
        // through a separate call without it.
        mViewModel.U0(
                getPostListByConditionMap(page, postTagId = "1278492374447689730"),
                CommonConstants.READ_CACHE)
    }

    override fun startObserve() {
        mViewModel.apply {
            O0().observe(this@IdleActivity, Observer {
                // For example, page 2 of 3 pages leaves hasMore true, while page 3 of 3 sets it
                // false, so the next load-more request ends paging.
                hasMore = page < it.pages
                //渲染帖子数据
                renderPosts(it.records)
            })

            P0().observe(this@IdleActivity, Observer {
                //刷新失败赋空数据
                idleRefresh.e0(200)
                loadingPopup.a()
                // Whenever more pages were expected, a failure is shown as a load-more failure and
                // the rows already loaded stay. Otherwise the list gets a no-network or error
                // placeholder.
                if (hasMore) { //加载更多失败
                    adapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapter.setEmptyView(noNetworkView)
                    } else {
                        adapter.setEmptyView(errorView)
                    }
                }
            })

            R0().observe(this@IdleActivity, Observer { entity ->
                entity?.let {
                    dismissLoadingDialog()
                    adapter.r(likePosition, changeLikeStatus(likeStatus))
                    LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(selectedPostId, changeLikeStatus(likeStatus)))
                    likePosition = -1
                }
            })

            Q0().observe(this@IdleActivity, Observer { entity ->
                entity?.let {
                    dismissLoadingDialog()
                    likePosition = -1
                }
            })

            V().observe(this@IdleActivity, Observer {
                dismissLoadingDialog()
                // Without a recorded position, a delete result removes no row. The reset stops a
                // repeated result from removing a second row.
                if (deletePosition != -1) {
                    adapter.remove(deletePosition)
                    deletePosition = -1
                    toast("删除成功")
                }
            })

            U().observe(this@IdleActivity, Observer {
                dismissLoadingDialog()
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        errorView.findViewById<LinearLayout>(R.id.errorRoot).clicksThrottleFirst().c6 {
            //加载数据
            page = 1
            loadingPopup.show()
            mViewModel.V0(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        }

        noNetworkView.findViewById<LinearLayout>(R.id.noNetworkRoot).clicksThrottleFirst().c6 {
            //加载数据
            page = 1
            loadingPopup.show()
            mViewModel.V0(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        }

        idleRefresh.z(this)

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
                                    // Stored before the dialog opens so the delete result observer
                                    // knows which row to drop.
                                    deletePosition = position
                                    DialogUtil.showMessageDialog(this,
                                            "是否删除当前${PublishOp.typeOf(adapter.data[position].postType).publishName}",
                                            "删除", context = this,
                                            confirmAction = {
                                                showLoadingDialog()
                                                mViewModel.s(
                                                        adapter.data[position].postId,
                                                        adapter.data[position].postType)
                                            },
                                            cancelAction = {})
                                },
                                {
                                    ARouter.getInstance().build("/common/report")
                                            .withString("reportTargetId", adapter.data[position].postId)
                                            .withString("reportTargetType", adapter.data[position].postType)
                                            .navigation()
                                })
                    }
                    R.id.dynamicLikeParent -> {
                        // Only one like request may be pending: a tap is ignored until the success
                        // or failure observer resets likePosition to -1. The position, post id and
                        // old status are kept so the result can be applied to the tapped row.
                        if (likePosition == -1) {
                            showLoadingDialog() //打开加载中对话框
                            selectedPostId = adapter.data[position].postId
                            // The status read before the request is flipped by changeLikeStatus
                            // when the result arrives, for both the row update and the broadcast,
                            // so later list changes don't alter what is reported.
                            likeStatus = adapter.data[position].isLike
                            likePosition = position
                            loginOperate {  //操作需要登录
                                mViewModel.i2(adapter.data[position].postId, adapter.data[position].postType)
                            }
                        }
                    }
                }
            }.setOnLoadMoreListener(this, idleRv)

        adapter.t {
            //分享功能
            ShareImageUtil.shareImage(this@IdleActivity, it, transferee.k(it),
                    loadingShow = { showLoadingDialog() },
                    loadingDismiss = { dismissLoadingDialog() })
        }
    }

    override fun q(refreshLayout: f_2) {
        // Resetting to page 1 and clearing the rows makes renderPosts treat the reply as a first
        // page and replace the list.
        page = 1
        loadingPopup.show()
        adapter.replaceData(arrayListOf())
        mViewModel.V0(
                getPostListByConditionMap(page, postTagId = "1278492374447689730"))
    }

    private fun renderPosts(list: MutableList<PostBean.Record>) {
        idleRefresh.e0(200)
        if (list.isEmpty()) {
            // An empty first page clears the list, while an empty later page keeps the rows
            // already shown.
            if (page == 1) {
                loadingPopup.a()
                adapter.replaceData(arrayListOf())
            }
            adapter.setEmptyView(emptyView)
        } else {
            // The first page replaces the rows; every later page is appended after them.
            if (page == 1) {
                loadingPopup.a()
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
        }
        // Runs after every result, empty or not, so the load-more footer leaves its loading state.
        adapter.loadMoreComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        transferee.h()
    }

    override fun onLoadMoreRequested() {
        idleRefresh.j0(false)
        if (hasMore) {
            page++
            mViewModel.V0(
                    getPostListByConditionMap(page, postTagId = "1278492374447689730"))
        } else {
            adapter.loadMoreEnd()
        }
        idleRefresh.j0(true)
    }
}
