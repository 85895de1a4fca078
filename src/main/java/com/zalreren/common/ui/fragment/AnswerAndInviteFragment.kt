/*
 * Shows a paged list of question posts: either the ones the signed-in user was invited to answer
 * or the user's own questions, chosen by a boolean argument. request sends the fetch for the
 * current page through CommonViewModel. Results come back through the postFeedPage and
 * postFeedError observers set up in startObserve. page and hasNext are the shared state: each
 * result sets hasNext, and setPostData then replaces or appends rows and advances page. A skeleton
 * screen covers the list until the first page or an error arrives.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.pethelper.constant.CommonConstants
import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentAnswerAndInviteBinding
import com.zalreren.common.ui.adapter.AnswerAndInviteAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getPostList
import com.zalreren.common.vm.getQaInviteMePost
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork

class AnswerAndInviteFragment : BaseFragment<FragmentAnswerAndInviteBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * True when the server reports more pages than the current one. It is written by the page
     * observer before the rows are applied, and read by setPostData, onLoadMore and the error
     * observer.
     */
    private var hasNext = false

    companion object {
        private const val IS_INVITE = "AnswerAndInviteFragment_IsInvite"

        fun newInstance(isInvite:Boolean): AnswerAndInviteFragment {
            val fragment =
                AnswerAndInviteFragment()
            fragment.arguments = bundleOf(IS_INVITE to isInvite)
            return fragment
        }
    }

    private val isInvite:Boolean by lazy { arguments?.getBoolean(IS_INVITE,false)?:false }

    private val adapterAnswerInvite: AnswerAndInviteAdapter by lazy { AnswerAndInviteAdapter(isInvite) }

    /**
     * One-based number of the page the next request asks for. It is reset to 1 by initLazy, reload
     * and onRefresh, and advanced only by setPostData.
     */
    private var page = 1

    /**
     * The first access binds the skeleton over the list with this adapter and shows it at once;
     * later show and hide calls only toggle it.
     */
    private val skeleton:SkeletonScreen by lazy { Skeleton.bind(binding.answerInviteRv)
        .adapter(adapterAnswerInvite)
        .duration(2000)
        .load(R.layout.skeleton_answer_invite)
        .color(R.color.skeleton_bg)
        .show() }


    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.answerInviteRv.linearLayoutVertical()
            .bindAdapter(adapterAnswerInvite)
            .addOnItemClickListener(this::toDetail)
            .addOnItemChildClickListener(this::onItemChildClick)
            .addOnLoadMoreListener(this)
            .addOnRetryListener(this::reload)
    }

    override fun initView() {
        initRv()
    }

    /**
     * Nothing is returned here: both branches send the current page, and the answer reaches the
     * observers in startObserve.
     */
    private fun request() {

        if (isInvite){
            mViewModel.launch { mViewModel.getQaInviteMePost(getListMap(page = page)) }
        }else{
            // 我的提问: the signed-in user's own questions.
            mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getPostListMap(page = page,postType = PublishOp.QUESTION.publishType,
                postUserId = SPHelper.getUserId()))
        }

    }

    private fun toDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ARouter.getInstance().build(PublishOp.QUESTION.detailPath)
            .withString("postId", adapterAnswerInvite.data[position].postId)
            .navigation()
    }

    /**
     * The child view acts by mode. For the user's own questions it opens the invite-user picker
     * with the post's type and id; for invitations it opens the question detail, as a row click
     * does.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!isInvite){
            ARouter.getInstance().build("/discover/inviteChooseUser")
                .withString("postType", adapterAnswerInvite.data[position].postType)
                .withString("postId", adapterAnswerInvite.data[position].postId)
                .navigation()
        }else{
            ARouter.getInstance().build(PublishOp.QUESTION.detailPath)
                .withString("postId", adapterAnswerInvite.data[position].postId)
                .navigation()
        }
    }

    /**
     * 重新加载
     */
    private fun reload() {
        page = 1
        skeleton.show()
        request()
    }

    override fun initLazy() {
        page = 1
        skeleton.show()
        request()
    }

    override fun startObserve() {

        // hasNext is worked out before setPostData because that method uses it to move page
        // forward. With pages = 3, page 1 gives hasNext true and page becomes 2. After page 3
        // arrives, 3 < 3 is false, so page stays 3 and the next load-more ends the list.
        mViewModel.postFeedPage.observe(this, Observer {
            hasNext = page < it.pages
            setPostData(it.records)
        })
        mViewModel.postFeedError.observe(this, Observer {
            binding.answerInviteRefresh.finishRefresh(200)
            binding.answerInviteRefresh.setEnableRefresh(true)
            skeleton.hide()
            // While more pages are expected, the rows stay and only the load-more footer shows the
            // failure. Otherwise the whole list is replaced by a no-network or no-data view.
            if (hasNext) {
                adapterAnswerInvite.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterAnswerInvite.setNoNetworkView()
                } else {
                    adapterAnswerInvite.setNoDataView()
                }
            }
        })
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    /**
     * 加载数据
     */
    private fun setPostData(records: List<PostDetailBean>) {
        binding.answerInviteRefresh.finishRefresh(200)
        binding.answerInviteRefresh.setEnableRefresh(true)
        if (records.isEmpty()) {
            //说明没有数据
            if (page == 1) {
                skeleton.hide()
            }
            adapterAnswerInvite.setNoDataView()
        } else {
            if (page == 1) {
                adapterAnswerInvite.setList(records)
                skeleton.hide()
            } else {
                adapterAnswerInvite.addData(records)
            }
        }
        // page is advanced only while more pages remain, so it stays on the last page number once
        // the end is reached.
        if (hasNext){
            page += 1
        }
        adapterAnswerInvite.loadMoreComplete()
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore() {
        // The request is asynchronous, so refresh stays off while it is in flight and is turned
        // back on when its result arrives.
        binding.answerInviteRefresh.setEnableRefresh(false)
        // Without more pages no request is sent. The footer shows the end state and refresh is
        // enabled again at once, since no result will arrive to do it.
        if (hasNext){
            request()
        }else{
            adapterAnswerInvite.loadMoreEnd()
            binding.answerInviteRefresh.setEnableRefresh(true)
        }

    }

    /**
     * 下拉刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts at the first page without showing the skeleton, so the page-1
        // result replaces the rows in setPostData.
        page = 1
        request()
    }





}
