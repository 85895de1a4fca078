/*
 * Shows the paged list of users who upvoted a post, identified by postId and postType, with
 * pull-to-refresh, load-more, retry and a follow toggle on each row. initData and the listeners
 * request a page from ArticleDetailModel. Results come back through LiveData observed in
 * startObserve, which passes them to showList or to the error views. The page counter is shared:
 * every request reads it, and showList advances it only after a page arrives while more remain.
 * selectedPosition carries the tapped row from the follow click to the changeSuccess observer.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.ArticleUpvoteBean
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.ui.adapter.PraiseAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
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
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.common.databinding.ActivityCommonListBinding

@Route(path = "/discover/praiseUser")
class PraiseActivity : BaseActivity<ActivityCommonListBinding, ArticleDetailModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled from the intent extra of the same name by ARouter injection, and left empty when that
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "postId")
    var postId: String = ""

    @JvmField
    @Autowired(name = "postType")
    var postType: String = ""

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Next page to request, starting at 1 and reset to 1 on refresh and retry.
     */
    private var page = 1
    /**
     * True when the page just loaded is below the server's total page count.
     */
    private var hasMore = false

    /**
     * Built on first access. The builder's trailing show() already displays the placeholder rows,
     * so initData's show call repeats it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(praiseAdapter)
            .duration(2000)
            .load(R.layout.item_expert_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * -1 means no follow request is pending. It is set inside loginOperate, so it is recorded only
     * when that block runs.
     */
    private var selectedPosition = -1

    private val praiseAdapter by lazy { PraiseAdapter() }

    override fun initData() {
        skeleton.show()
        mViewModel.getUpvoteList(postId, postType, "", page)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.commonBar.setTitle("点赞列表")
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(praiseAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouterUtil.goToPerson(
                    praiseAdapter.data[position].upvoteUserId,
                    praiseAdapter.data[position].upvoteUserNickname
                )
            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    //博主关注
                    R.id.expertAtt -> {
                        // The row is saved before the request so the changeSuccess observer knows
                        // which row's status to flip.
                        loginOperate {
                            this.selectedPosition = position
                            mViewModel.changeFollow(
                                getFollowChangeMap(praiseAdapter.data[position].upvoteUserId)
                            )
                        }

                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                page = 1
                skeleton.show()
                mViewModel.getUpvoteList(postId, postType, "", page)
            }
    }

    override fun onLoadMore() {
        // Refresh stays off while the next page loads, so a refresh can't reset page mid-request.
        // showList or the error observer turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getUpvoteList(postId, postType, "", page);
        } else {
            // No more pages, so the footer shows its end state, and refresh is re-enabled here
            // because no request will do it.
            praiseAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes showList replace the rows instead of appending them.
        page = 1
        mViewModel.getUpvoteList(postId, postType, "", page)
    }


    override fun startObserve() {
        super.startObserve()
        mViewModel.run {

            upvotePage.observe(this@PraiseActivity) {
                // Example: page 1 of 3 gives true, so showList moves page to 2. On page 3 the
                // result is false and paging stops.
                hasMore = page < it.pages
                showList(it.records)
            }
            upvoteListError.observe(this@PraiseActivity) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                skeleton.hide()
                // While more pages remain, an error on a later page counts as a failed load-more,
                // so rows already shown stay. Otherwise (page 1) the list gives way to a no-network
                // or error view.
                if (hasMore && page > 1) {
                    praiseAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        praiseAdapter.setNoNetworkView()
                    } else {
                        praiseAdapter.setErrorView()
                    }
                }
            }

            //关注变化
            changeSuccess.observe(this@PraiseActivity) {
                // Toggles the saved row between 0 and 1; any value other than 0 becomes 0.
                if (selectedPosition > -1) {
                    if (praiseAdapter.data[selectedPosition].currentUserFollowStatus == 0) {
                        praiseAdapter.data[selectedPosition].currentUserFollowStatus = 1
                    } else {
                        praiseAdapter.data[selectedPosition].currentUserFollowStatus = 0
                    }
                    praiseAdapter.notifyDataSetChanged()
                }
            }
            userError.observe(this@PraiseActivity) {
                toast(it)
            }
        }
    }

    private fun showList(list: MutableList<ArticleUpvoteBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty first page clears the skeleton before the empty view is shown. An empty
            // later page also sets the empty view.
            if (page == 1) {
                skeleton.hide()
            }
            praiseAdapter.setNoDataView()
        } else {
            if (page == 1) {
                praiseAdapter.setList(list)
                skeleton.hide()
            } else {
                praiseAdapter.addData(list)
            }
        }
        // Advancing only after a success means a failed load-more asks for the same page again.
        if (hasMore) {
            page++
        }
        // Called on every path, including the empty ones, so the load-more footer leaves its
        // loading state.
        praiseAdapter.loadMoreComplete()
    }
}
