/*
 * Shows the signed-in user's followed topics as a paged list with pull-to-refresh, load-more, a
 * skeleton placeholder and per-row follow toggling. request() asks the shared view model for a
 * page, and the followPage and followMessage observers in startObserve feed the result into
 * setData or into the error views. The page and hasNext fields are shared state: refresh and retry
 * reset page to 1, and each successful response sets hasNext before setData may advance page.
 * Follow toggles go one at a time through followPosition, which is set before changeFollow and
 * cleared by either the changeSuccess or the userError observer.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.databinding.FragmentMineAttBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

class MineTopicFragment :
    BaseFragment<FragmentMineAttBinding, CommonViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private val adapterAtt: TopicAdapter by lazy { TopicAdapter() }
    /**
     * Index of the row whose follow change is in flight, or -1 when none is; goAttention ignores
     * taps while it is not -1.
     */
    private var followPosition = -1
    /**
     * 1-based page sent with the next request; refresh and retry reset it to 1, and setData
     * advances it only when hasNext is true.
     */
    private var page = 1
    /**
     * The first access binds the placeholder layout over the list and shows it at once; later
     * show() and hide() calls switch between the placeholder and adapterAtt.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineAttRv)
            .adapter(adapterAtt)
            .duration(2000)
            .load(com.zalreren.information.R.layout.item_topic_skeleton)
            .color(com.zalreren.information.R.color.skeleton_bg)
            .show()
    }
    /**
     * Set from each successful response before setData runs, so setData and onLoadMore know
     * whether the page just loaded is below the server's page count.
     */
    private var hasNext = false

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    private fun dataEvent() {
        // Follow changes posted under the refreshTopic key update every row with a matching
        // topicId and redraw those rows, so the list matches changes made on other screens.
        LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java).observe(this) {
            it?.let { topic->
                //刷新关注
                adapterAtt.data.forEachIndexed { index, topicBean ->
                    if (topic.topicId == topicBean.topicId) {
                        adapterAtt.data[index].isFollow = topic.followStatus
                        adapterAtt.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun goAttention(position: Int) {
        if (followPosition == -1) {
            showLoadingDialog()
            followPosition = position
            // The result arrives in changeSuccess or userError, and both clear followPosition so
            // the next tap is accepted.
            mViewModel.changeFollow(
                getFollowChangeMap(adapterAtt.data[position].topicId, FollowTargetTypeOp.TOPIC)
            )
        }
    }

    private fun goDetail(position: Int) {
        ARouter.getInstance().build("/discover/topicDetail")
            .withString("topicId", adapterAtt.data[position].topicId)
            .navigation()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.mineAttRefresh.setOnRefreshListener(this)
        binding.mineAttRv.linearLayoutVertical().bindAdapter(adapterAtt).addOnItemClickListener { _, _, positio ->
            goDetail(positio)
        }.addOnItemChildClickListener { _, _, position ->
            goAttention(position)
        }.addOnLoadMoreListener(this).addOnRetryListener {
            // Retry starts again from page 1, so setData replaces the list instead of appending to
            // it.
            page = 1
            //显示骨架屏
            skeleton.show()
            request()
        }
    }

    private fun request() {
        mViewModel.getFollow(getFollowMap(SPHelper.getUserId(), page, followTargetType = FollowTargetTypeOp.TOPIC))
    }

    private fun setData(list: List<TopicBean>) {
        if (list.isNullOrEmpty()) {
            if (page == 1) skeleton.hide()
            adapterAtt.setNoDataView()
        } else {
            if (page == 1) {
                adapterAtt.setList(list)
                skeleton.hide()
            } else {
                adapterAtt.addData(list)
            }
        }
        // Example: on page 1 of 3, hasNext is true, so page becomes 2 for the next load-more. On
        // page 3 of 3 it stays at 3, and onLoadMore then ends paging.
        if (hasNext) page++
        adapterAtt.loadMoreComplete()
    }

    override fun initLazy() {
        dataEvent()
        //显示骨架屏
        skeleton.show()
        request()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Refresh is turned off while a page loads so a pull cannot reset page during the request;
        // both observers turn it back on.
        binding.mineAttRefresh.setEnableRefresh(false)
        if (hasNext)
            request()
        else {
            adapterAtt.loadMoreEnd()
            binding.mineAttRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        //显示骨架屏
        skeleton.show()
        request()
    }

    override fun startObserve() {
        mViewModel.apply {
            //我关注的话题列表
            followPage.observe(this@MineTopicFragment) {
                binding.mineAttRefresh.finishRefresh(200)
                binding.mineAttRefresh.setEnableRefresh(true)
                // Uses the page just requested, before setData may increment it.
                hasNext = page < it.pages
                setData(
                    list = ArrayList<TopicBean>(it.records.size).apply {
                        it.records.forEach { follow ->
                            add(
                                TopicBean(
                                    topicTag = follow.topicTag,
                                    topicAvatar = follow.followTargetAvatar,
                                    partNumber = follow.partNumber,
                                    topicId = follow.followTargetId,
                                    topicTitle = follow.followTargetName,
                                    isFollow = 1
                                )
                            )
                        }
                    }
                )
            }
            //我关注的话题列表报错信息
            followMessage.observe(this@MineTopicFragment) {
                binding.mineAttRefresh.finishRefresh(200)
                binding.mineAttRefresh.setEnableRefresh(true)
                skeleton.hide()
                // When more pages are expected, the list is kept and load-more offers a retry.
                // Otherwise the list is replaced by a no-network view or a generic error view,
                // depending on the message.
                if (hasNext) {
                    adapterAtt.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterAtt.setNoNetworkView()
                    } else {
                        adapterAtt.setErrorView()
                    }
                }
            }
            //话题关注或取消结果
            changeSuccess.observe(this@MineTopicFragment) {
                dismissLoadingDialog()
                // followPosition still holds the tapped row here, so the toggle is applied to the
                // row that started the request.
                adapterAtt.toggleFollow(followPosition)
                followPosition = -1
            }
            //话题关注或取消结果报错信息
            userError.observe(this@MineTopicFragment) { _ ->
                dismissLoadingDialog()
                followPosition = -1
            }
        }
    }

}
