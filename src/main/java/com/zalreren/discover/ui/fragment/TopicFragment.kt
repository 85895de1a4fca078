/*
 * Shows a paged, pull-to-refresh list of topics for one topic type, requesting ten records at a
 * time through the shared view model. The first request is made in initLazy, and results arrive
 * through the observers registered in startObserve. There, page and hasMore decide whether records
 * replace or extend the adapter's data, and whether a failure rolls back the page or shows an
 * error or no-network view. Tapping a row's follow button calls changeFollow, and clickedPosition
 * blocks further follow requests until the success or error observer resets it. Follow changes
 * posted on the "refreshTopic" bus update the matching row in place.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.discover.ui.adapter.TopicAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.addOnItemChildClickListener
import com.zalreren.pethelper.util.addOnItemClickListener
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTopicMap
import com.zalreren.pethelper.util.linearLayoutVertical
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import kotlinx.android.synthetic.main.fragment_topic.*

class TopicFragment : BaseFragment<CommonViewModel>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {


    companion object {
        private const val TOPIC_TYPE_ID_ARG = "TopicFragment_Topic_Type_Id"
        private const val TOPIC_IS_RECOMMEND_ARG = "TopicFragment_Topic_Is_Recommend"
    }

    // Falls back to an empty string when there are no arguments or the key is missing; it is read
    // once, on first access.
    private val topicTypeId: String by lazy { arguments?.getString(TOPIC_TYPE_ID_ARG, "") ?: ""}
    // 是否推荐
    private val topicIsRecommend by lazy { arguments?.getString(TOPIC_IS_RECOMMEND_ARG, "") ?: "" }
    // Number of the last requested page, starting at 1; load-more increments it, while refresh and
    // retry reset it to 1.
    private var page = 1
    // Recomputed from each result as page < pages; for example, page 2 of 3 pages gives true.
    private var hasMore = false
    // 点击的位置
    private var clickedPosition = -1

    private val topicAdapter: TopicAdapter by lazy {  TopicAdapter() }

    // The skeleton is bound to topicRv and show() is called when it is created, so the first
    // reference to loadingPopup already displays it.
    private val loadingPopup: RecyclerViewSkeletonScreen by lazy {
        Skeleton.bind(topicRv)
            .adapter(topicAdapter).duration(2000)
            .load(R.layout.item_topic_skeleton)
            .color(R.color.skeleton_bg).show()
    }

    // Inflated against the list's parent only to get layout params, without attaching it; the
    // adapter hosts it as its empty view.
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.view_empty, topicRv.parent as ViewGroup, false) }
    private val errorView: View by lazy { layoutInflater.inflate(R.layout.view_error, topicRv.parent as ViewGroup, false) }
    private val noNetworkView: View by lazy { layoutInflater.inflate(R.layout.view_no_network, topicRv.parent as ViewGroup, false) }


    // Packs both values into the arguments bundle, where the lazy properties above read them back;
    // the recommend flag defaults to an empty string.
    fun newInstance(topicTypeId: String, topicIsRecommend: String = "") = TopicFragment().apply {
        arguments = bundleOf(
            TOPIC_TYPE_ID_ARG to topicTypeId,
            TOPIC_IS_RECOMMEND_ARG to topicIsRecommend
        )
    }


    override fun getLayoutResId(): Int = R.layout.fragment_topic

    override fun initView() {

        initRv()
    }

    override fun initLazy() {
        observeRefreshEvents()
        loadingPopup.show()
        // First request: page 1 with a page size of 10.
        mViewModel.getTopicList(getTopicMap(page, 10, topicTypeId, isRecommend = topicIsRecommend))
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.run {
            getTopicListLiveData().observe(this@TopicFragment, Observer {
                // Set before rendering, so onLoadMoreRequested sees the value for the page just
                // received.
                hasMore = page < it.pages
                renderTopics(it.records)
            })
            getTopicListErrorLiveData().observe(this@TopicFragment, Observer {
                topicRefresh.finishRefresh(200)
                topicRefresh.setEnableRefresh(true)
                loadingPopup.hide()
                // A failed later page undoes the page++ from onLoadMoreRequested so a retry asks
                // for the same page; for example, a failed page 3 sets page back to 2. Any other
                // failure is treated as a first-page failure.
                if (hasMore && page > 1) {
                    page--
                    topicAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it))
                        topicAdapter.setEmptyView(noNetworkView)
                    else
                        topicAdapter.setEmptyView(errorView)

                }
            })
            // On success, toggles the follow state of the remembered row, then sets
            // clickedPosition to -1 so the next tap is accepted.
            getFollowChangeLiveData().observe(this@TopicFragment, Observer {
                it?.run {
                    dismissLoadingDialog()
                    topicAdapter.toggleFollow(clickedPosition)
                    clickedPosition = -1

                }
            })
            // On failure, only the guard is cleared and the row keeps its previous follow state.
            getFollowChangeErrorLiveData().observe(this@TopicFragment,Observer{
                it?.run {
                    dismissLoadingDialog()
                    clickedPosition = -1
                }
            })
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadingPopup.show()
        // 清除数据
        topicAdapter.replaceData(arrayListOf())
        mViewModel.getTopicList(getTopicMap(page, 10, topicTypeId, isRecommend = topicIsRecommend))
    }

    /**
     * 上拉加载
     */
    override fun onLoadMoreRequested() {
        // Refresh is disabled while the next page loads, so a refresh cannot reset page
        // mid-request. It is re-enabled in renderTopics, in the error observer, or below when
        // there are no more pages.
        topicRefresh.setEnableRefresh(false)
        if (hasMore) {
            page++
            mViewModel.getTopicList(getTopicMap(page, 10, topicTypeId, isRecommend = topicIsRecommend))
        } else {
            topicAdapter.loadMoreEnd()
            topicRefresh.setEnableRefresh(true)
        }
    }

    private fun observeRefreshEvents() {
        LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java).observe(this, Observer {
            it?.run {
                // 更新列表的状态
                topicAdapter.run {
                    // Updates only the first row whose topicId matches; return@Observer leaves the
                    // whole observer after that single change.
                    data.forEachIndexed { index, record ->
                        if (topicId == record.topicId) {
                            (data[index] as TopicBean.Record).follow = followStatus
                            notifyDataSetChanged()
                            return@Observer
                        }
                    }
                }

            }
        })
    }

    /**
     * 渲染话题
     */
    private fun renderTopics(list: List<TopicBean.Record>) {
        topicRefresh.finishRefresh(200)
        topicRefresh.setEnableRefresh(true)
        // 没有数据
        if (list.isEmpty()){
            // An empty first page clears the old rows, while an empty later page keeps them; in
            // both cases the empty view is set, and the adapter shows it only when its data is
            // empty.
            if (page == 1){
                loadingPopup.hide()
                topicAdapter.replaceData(arrayListOf())
            }
            // 空布局
            topicAdapter.emptyView = emptyView
        }else {
            if (page == 1){
                topicAdapter.setNewData(list)
                // Keeps a first page that does not fill the screen from triggering load-more.
                topicAdapter.disableLoadMoreIfNotFullPage()
                loadingPopup.hide()
            }else topicAdapter.addData(list)
        }
        topicAdapter.loadMoreComplete()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Retry from the error view starts over at page 1 with the skeleton shown; the no-network
        // view below behaves the same way.
        errorView.findViewById<LinearLayout>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            page = 1
            loadingPopup.show()
            mViewModel.getTopicList(getTopicMap(page, 10, topicTypeId, isRecommend = topicIsRecommend))
        }
        noNetworkView.findViewById<View>(R.id.noNetworkRoot).clicksThrottleFirst().subscribe {
            page = 1
            loadingPopup.show()
            mViewModel.getTopicList(getTopicMap(page, 10, topicTypeId, isRecommend = topicIsRecommend))
        }
        topicRefresh.setOnRefreshListener(this)
        // A row tap opens the topic detail route with that row's topicId, and a child tap sends a
        // follow toggle for the row.
        topicRv.linearLayoutVertical().bindAdapter(topicAdapter)
            // item 点击事件
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId",topicAdapter.data[position].topicId)
                    .navigation()
            }
            // 关注点击事件
            .addOnItemChildClickListener { _, _, position ->
                if (clickedPosition == -1){
                    // Only one follow request can be in flight at a time; taps are ignored while
                    // clickedPosition holds a row.
                    showLoadingDialog()
                    clickedPosition = position
                    mViewModel.changeFollow(getFollowChangeMap(topicAdapter.data[position].topicId, FollowTargetTypeOp.TOPIC))
                }
            }
            .setOnLoadMoreListener(this, topicRv)
    }
}
