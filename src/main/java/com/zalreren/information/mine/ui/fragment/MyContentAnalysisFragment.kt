/*
 * Lists the user's own works of one content type, with paging, pull-to-refresh, a skeleton
 * placeholder and error views. The type is fixed when newInstance stores it in the fragment
 * arguments. request() asks CreatorCenterViewModel for the current page of that type; the
 * mineContent observer sets hasNext and passes the records to setPostData, while mineContentError
 * restores the refresh control and chooses an error state. Refresh and retry reset page to 1 so
 * results replace the list, and each successful page advances page only while more pages remain.
 * Tapping a row opens the single-work analysis screen with that row's id, type and bean.
 */
package com.zalreren.information.mine.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.information.mine.ui.adapter.MineContentAdapter
import com.zalreren.information.mine.vm.CreatorCenterViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.ContentAnalysisOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * 我的内容-各类型作品
 */
class MyContentAnalysisFragment : BaseFragment<FragmentCommonListBinding, CreatorCenterViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {

        private const val TYPE_ID = "MyContentAnalysisFragment_Type"

        fun newInstance(typeOp: ContentAnalysisOp) = MyContentAnalysisFragment().apply {
            // Stores the type's contentType string, which postType reads back lazily on the first
            // request.
            arguments = bundleOf(TYPE_ID to typeOp.contentType)
        }

    }

    private val postType: String by lazy {
        // Falls back to an empty string when the arguments or the key are missing.
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    private var hasNext = false

    /**
     * 1-based page sent with each request; results for page 1 replace the list, and later pages
     * are appended.
     */
    private var page = 1

    private val mineContentAdapter: MineContentAdapter by lazy { MineContentAdapter() }

    /**
     * The first access binds the placeholder over commonRv and shows it immediately.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(mineContentAdapter)
            .duration(2000)
            .load(com.zalreren.information.R.layout.item_dynamic_skeleton)
            .color(com.zalreren.information.R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass(): Class<CreatorCenterViewModel> = CreatorCenterViewModel::class.java

    private fun request() {
        mViewModel.getMineContent(page, postType)
    }

    /**
     * The refresh indicator is finished here on success, and in the mineContentError observer on
     * failure.
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isNullOrEmpty()) {
            if (page == 1) skeleton.hide()
            mineContentAdapter.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                mineContentAdapter.setList(list)
            } else {
                mineContentAdapter.addData(list)
            }
        }
        // Example: with 4 pages, loading page 2 sets hasNext, so page becomes 3 for the next
        // load-more. After page 4, hasNext is false and onLoadMore calls loadMoreEnd instead.
        if (hasNext) page++
        mineContentAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        page = 1
        skeleton.show()
        request()
    }

    override fun initView() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv
            .linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(mineContentAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/information/singleAnalysis")
                    .withString("postId", mineContentAdapter.data[position].postId)
                    .withString("postType", mineContentAdapter.data[position].postType)
                    .withSerializable("contentAnalysisBean", mineContentAdapter.data[position])
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                page = 1
                //显示骨架屏
                skeleton.show()
                request()
            }
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a page loads so page cannot be reset during the request;
        // success or error turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext)
            request()
        else {
            mineContentAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        //显示骨架屏
        skeleton.show()
        request()
    }

    override fun startObserve() {
        mViewModel.mineContent.observe(this) {
            // Uses the page just requested, before setPostData may increment it.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.mineContentError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // A failed later page while more pages were expected keeps the list and shows a
            // load-more retry. Otherwise (page 1) the whole list is replaced by an error or
            // no-network view.
            if (hasNext && page > 1) {
                mineContentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    mineContentAdapter.setNoNetworkView()
                } else {
                    mineContentAdapter.setErrorView()
                }
            }
        }
    }

}
