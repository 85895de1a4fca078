/*
 * Shows a paged list of the users who upvoted a post, loading pages through ArticleDetailModel and
 * lets the user follow those users. initLazy asks for page 1; the upvotePage observer sets hasNext
 * and passes the records to setPostData, which fills or appends the adapter and moves page
 * forward. onLoadMore and the retry listener call the same getUpvoteList with the shared page
 * counter. A follow tap stores its row in followPosition before the request, so the changeSuccess
 * observer knows which row to flip. insertData and delData let callers add or remove the current
 * user's own upvote row.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.zalreren.common.entity.ArticleUpvoteBean
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentPraiseBinding
import com.zalreren.discover.ui.adapter.DyPraiseAdapter
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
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
import com.zalreren.pethelper.util.getFollowChangeMap

/**
 * @des 点赞
 */
class PraiseFragment : BaseFragment<FragmentPraiseBinding, ArticleDetailModel>(), OnLoadMoreListener {

    /**
     * Shared by the skeleton, the RecyclerView and the insert and delete methods, so every list
     * change goes through this one adapter.
     */
    private val praiseAdapter by lazy { DyPraiseAdapter() }

    /**
     * 是否还有下一页
     */
    private var hasNext = false

    /**
     * 数据页数
     */
    private var page = 1

    /**
     * 骨架屏
     */
    private val skeleton: SkeletonScreen by lazy {
        // Lazy and bound to binding.praiseRv, so its first access must come after the binding
        // exists; the first access also shows it.
        Skeleton.bind(binding.praiseRv)
            .adapter(praiseAdapter)
            .duration(2000)
            .load(R.layout.item_expert_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * A missing argument or missing key gives an empty string, which is still sent to
     * getUpvoteList.
     */
    private val postType by lazy {
        arguments?.getString("postType", "") ?: ""
    }
    private val postId by lazy {
        arguments?.getString("postId", "") ?: ""
    }
    private val upvoteAttitude by lazy {
        arguments?.getString("postUpvoteAttitude", "") ?: ""
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * 刷新点赞列表
     */
    private fun setPostData(list: List<ArticleUpvoteBean>) {
        // An empty result shows the no-data view on any page, but only page 1 also hides the
        // skeleton.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            praiseAdapter.setNoDataView()
        } else {
            // Page 1 replaces the whole list, which is what a retry relies on; later pages are
            // appended.
            when (page) {
                1 -> {
                    praiseAdapter.setList(list)
                    skeleton.hide()
                }
                else -> praiseAdapter.addData(list)
            }
        }
        // hasNext is set by the upvotePage observer just before this call. For example, page 1
        // with 3 pages gives hasNext true, so page becomes 2 for the next onLoadMore.
        if (hasNext) {
            page++
        }
        praiseAdapter.loadMoreComplete()
    }

    /**
     * Removes only the first row whose upvoteUserId matches the logged-in user, then stops.
     */
    fun delData() {
        // 查找当前用户的点赞并移除
        for ((i, o) in praiseAdapter.data.withIndex()) {
            if (o.upvoteUserId == SPHelper.userId) {
                praiseAdapter.data.removeAt(i)
                if (praiseAdapter.data.isEmpty()) {
                    praiseAdapter.setNoDataView()
                }
                praiseAdapter.notifyDataSetChanged()
                // Leaving the loop right after removeAt means the list is not iterated again after
                // it changed.
                break
            }
        }
    }

    /**
     * Uses the current page value, which is 1 on a fresh fragment.
     */
    override fun initLazy() {
        skeleton.show()
        mViewModel.getUpvoteList(postId, postType, upvoteAttitude, page)
    }

    companion object {
        fun newInstance(postId: String, postType: String, upvoteAttitude: String = ""): PraiseFragment =
            PraiseFragment().apply {
                arguments = bundleOf(
                    "postId" to postId,
                    "postType" to postType,
                    "postUpvoteAttitude" to upvoteAttitude
                )
            }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        praiseAdapter.run {
            binding.run {
                praiseRv.linearLayoutVertical(false)
                    .bindAdapter(praiseAdapter)
                    .addOnItemClickListener { _, _, i ->
                        // 跳到个人主页
                        ARouterUtil.goToPerson(
                            data[i].upvoteUserId,
                            data[i].upvoteUserNickname
                        )
                    }
                    .addOnItemChildClickListener { _, view, i: Int ->
                        when (view.id) {
                            // The index is stored before the request, so changeSuccess can find
                            // the row. A later tap overwrites it.
                            R.id.expertAtt -> {
                                loginOperate {
                                    followPosition = i
                                    mViewModel.changeFollow(getFollowChangeMap(praiseAdapter.data[i].upvoteUserId))
                                }
                            }
                        }
                    }
                    .addOnLoadMoreListener(this@PraiseFragment)
                    .addOnRetryListener { // 重试
                        // Resetting to 1 makes setPostData replace the list instead of appending
                        // to it.
                        page = 1
                        skeleton.show()
                        mViewModel.getUpvoteList(postId, postType, upvoteAttitude, page)
                    }
            }
        }
    }

    /**
     * Puts the current user's row at index 0, built from the values stored in SPHelper.
     */
    fun insertData() {
        praiseAdapter.addData(
            0, ArticleUpvoteBean(0,
                SPHelper.userGrowth,
                upvoteUserAvatar = SPHelper.userAvatar,
                upvoteUserId = SPHelper.userId,
                upvoteUserNickname = SPHelper.userNickname,
                upvoteUserProfile = SPHelper.userProfile)
        )
        praiseAdapter.notifyDataSetChanged()
    }


    /**
     * Asks for the page that setPostData already moved forward. With no next page, the adapter
     * shows its end state.
     */
    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.getUpvoteList(postId, postType, upvoteAttitude, page)
        } else {
            praiseAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            upvotePage.observe(this@PraiseFragment) {
                // For example, page 2 with pages 2 gives false, so the next onLoadMore ends
                // loading.
                hasNext = page < it.pages
                setPostData(it.records)
            }
            upvoteListError.observe(this@PraiseFragment) {
                skeleton.hide()
                // While more pages exist, an error counts as a failed load-more and keeps the rows
                // already shown. Otherwise the whole list shows a no-network view or an error
                // view.
                if (hasNext) {
                    praiseAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        praiseAdapter.setNoNetworkView()
                    } else {
                        praiseAdapter.setErrorView()
                    }
                }
            }
            changeSuccess.observe(this@PraiseFragment) {
                if (followPosition > -1) {
                    // Status 0 becomes 1, and any other value becomes 0.
                    if (praiseAdapter.data[followPosition].currentUserFollowStatus == 0) {
                        praiseAdapter.data[followPosition].currentUserFollowStatus = 1
                    } else {
                        praiseAdapter.data[followPosition].currentUserFollowStatus = 0
                    }
                    praiseAdapter.notifyDataSetChanged()
                }
            }
            userError.observe(this@PraiseFragment) {
                toast(it)
            }
        }
    }

    /**
     * -1 means no follow request has been made yet, so changeSuccess changes nothing.
     */
    private var followPosition = -1

}
