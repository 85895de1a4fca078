/*
 * Shows a paged list of repost records for one post, whose id comes from the "postId" argument
 * that newInstance puts in the bundle. initLazy shows a skeleton and requests page 1. The
 * repostPage observer sets hasNext from the page count, then setPostData fills or extends the
 * adapter and advances page. Load-more and retry request the current page. Follow clicks store the
 * row in followPosition so the changeSuccess observer can flip that row's follow status.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.RepostRecordBean
import com.zalreren.common.ui.adapter.TranspondAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast

/**
 * Des 转发记录
 */
class TranspondFragment : BaseFragment<FragmentCommonListBinding, ArticleDetailModel>(),
    OnLoadMoreListener {

    // 访问指定动态
    private val postId by lazy {
        // Falls back to an empty string when there are no arguments or no "postId" key, so
        // requests always get a non-null id.
        arguments?.getString("postId", "") ?: ""
    }

    // 转发记录适配器
    private val transpondAdapter by lazy {
        TranspondAdapter()
    }

    // 页码
    private var page = 1

    // 是否有下一页
    private var hasNext = false

    // 点击关注位置控制
    private var followPosition = -1

    /**
     * Building the skeleton on first access already calls show(). It stays over the list until
     * hide() is called.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv).adapter(transpondAdapter)
            .duration(2000).load(R.layout.item_expert_skeleton).color(R.color.skeleton_bg).show()
    }

    companion object {
        fun newInstance(postId: String): TranspondFragment {
            val fragment = TranspondFragment()
            fragment.arguments = bundleOf("postId" to postId)
            return fragment
        }
    }

    /**
     * Only the repostPage observer calls this, after hasNext is set. page still holds the page
     * just loaded, so page == 1 means replace the list and hide the skeleton, and any other page
     * means append.
     */
    private fun setPostData(data: MutableList<RepostRecordBean>) {
        binding.commonRefresh.finishRefresh(200)
        if (data.isNullOrEmpty()) {
            // 为空的情况
            if (page == 1) {
                // 第一次就为空
                skeleton.hide()
            }
            // Reached for an empty response on any page, not only the first.
            transpondAdapter.setNoDataView()
        } else {
            if (page == 1) {
                // 第一页
                transpondAdapter.setList(data)
                skeleton.hide()
            } else {
                transpondAdapter.addData(data)
            }
        }
        // Example: on page 1 of 3, hasNext is true and page becomes 2 for the next onLoadMore. On
        // page 3 of 3, page stays 3 and onLoadMore ends loading.
        if (hasNext) {
            page++
        }
        transpondAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        skeleton.show()
        mViewModel.getRepostRecordList(postId, page)
    }

    override fun initView() {
        // Pull-to-refresh is off, but finishRefresh is still called after every response or error.
        binding.commonRefresh.setEnableRefresh(false)
        binding.commonRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(transpondAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouterUtil.goToPerson(transpondAdapter.data[position].repostRecordUserId,
                    transpondAdapter.data[position].repostUserNickname)
            }.addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // The follow button the adapter registers for child clicks.
                    R.id.tanspondAtt -> {
                        // 用户关注
                        loginOperate {
                            // Set before the request so the changeSuccess observer knows which row
                            // to flip. The block runs only when loginOperate invokes it.
                            followPosition = position
                            mViewModel.changeFollow(
                                getFollowChangeMap(
                                    transpondAdapter.data[position].repostRecordUserId
                                )
                            )
                        }
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Going back to page 1 makes the reply replace the list and hide the skeleton.
                // hasNext keeps its old value until that reply arrives.
                page = 1
                skeleton.show()
                mViewModel.getRepostRecordList(postId, page)
            }
    }

    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.getRepostRecordList(postId, page)
        } else {
            transpondAdapter.loadMoreEnd()
        }
    }

    override fun providerVMClass() = ArticleDetailModel::class.java

    override fun startObserve() {
        mViewModel.repostPage.observe(this) {
            // Must run before setPostData, which reads hasNext to decide whether to advance page.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.repostPageError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            skeleton.hide()
            // With hasNext true, the error counts as a load-more failure and the loaded rows stay.
            // Otherwise the whole list shows a no-network or error view, chosen by isNoNetwork.
            if (hasNext) {
                transpondAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    transpondAdapter.setNoNetworkView()
                } else {
                    transpondAdapter.setErrorView()
                }
            }
        }
        // 用户关注状态回调
        mViewModel.changeSuccess.observe(this) {
            if (followPosition > -1) {
                // Any status other than 0 becomes 0, so values 0 and 1 swap each time.
                if (transpondAdapter.data[followPosition].currentUserFollowStatus == 0) {
                    transpondAdapter.data[followPosition].currentUserFollowStatus = 1
                } else {
                    transpondAdapter.data[followPosition].currentUserFollowStatus = 0
                }
                transpondAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.userError.observe(this) {
            toast(it)
        }
    }
}
