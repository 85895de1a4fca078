/*
 * Shows the followed topics or tags for the stored user id in a paged list, with pull-to-refresh,
 * load-more, retry and a follow toggle on each row. Every load goes through request(), which asks
 * CommonViewModel for the current page, and the followPage and followMessage observers then fill
 * the adapter or show an error state. The page counter and hasNext are shared by refresh,
 * load-more and the result handlers: refresh and retry reset page to 1, and setData advances it
 * only when more pages exist. Follow toggles run one at a time, guarded by followPosition, and
 * follow changes posted on the event bus update matching rows in place.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import com.zalreren.common.entity.MineAttEntity
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineAttBinding
import com.zalreren.information.mine.ui.adapter.MineAttAdapter
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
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

/**
 * 方法功能:我的关注页面
 */
@Suppress("DUPLICATED_CODE")
class MineAttFragment : BaseFragment<FragmentMineAttBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read once from the arguments set by newInstance. The value 1, which is also the default when
     * nothing was passed, selects topics; any other value makes requests use the SUBSCRIBE target
     * type.
     */
    private val attType: Int by lazy {
        arguments?.getInt(ATT_TYPE, 1) ?: 1
    }

    private val adapterAtt: MineAttAdapter by lazy {
        MineAttAdapter(attType)
    }

    /**
     * Index of the row whose follow change is in flight, or -1 when there is none. goAttention
     * ignores taps while it is set, and both the success observer and the error observer put it
     * back to -1.
     */
    private var followPosition: Int = -1

    /**
     * Next page to request, starting at 1. Refresh and retry reset it, and setData increments it
     * only while hasNext is true.
     */
    private var page = 1

    /**
     * True when the last loaded page is below the server's page count. onLoadMore uses it to
     * choose between another request and ending load-more.
     */
    private var hasNext: Boolean = false

    /**
     * The placeholder rows are built and shown on first access and stay over the list until
     * setData or the error observer hides them.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineAttRv)
            .adapter(adapterAtt)
            .duration(2000)
            .load(R.layout.item_topic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initLazy() {
        //设置关注状态改变监听-当关注状态改变时数据列表中的对应状态改变
        dataEvent()
        skeleton.show()
        request()
    }

    override fun initView() {
        initRv()
    }

    private fun dataEvent() {
        LiveEventBus.get<TopicRefreshEntity>(
            "refreshTopic",
            TopicRefreshEntity::class.java
        )
            .observe(this, Observer {
                // Every row whose attId equals the event's topicId is updated, so duplicate rows
                // all change. A followStatus of 1 means followed, and any other value means not
                // followed.
                it?.let { refreshEntity ->
                    adapterAtt.data.forEachIndexed { index, mineAttEntity ->
                        if (refreshEntity.topicId == mineAttEntity.attId) {
                            adapterAtt.data[index].isAtt = refreshEntity.followStatus == 1
                            adapterAtt.notifyItemChanged(index)
                        }
                    }

                }
            })
    }

    /**
     *@功能描述:默认recyclerView
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        //下拉刷新
        binding.mineAttRefresh.setOnRefreshListener(this)
        with(binding.mineAttRv) {
            linearLayoutVertical()
                .bindAdapter(adapterAtt)
                .addOnItemClickListener { _, _, position ->
                    goDetail(position)
                }
                .addOnItemChildClickListener { _, _, position ->
                    goAttention(position)
                }
                //加载更多
                .addOnLoadMoreListener(this@MineAttFragment)
                .addOnRetryListener {
                    // Retry starts again from the first page, so its result replaces the list
                    // instead of being appended.
                    page = 1
                    skeleton.show()
                    request()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        request()
    }

    /**
     * The result arrives through followPage or followMessage, which are observed in startObserve.
     */
    private fun request() {
        mViewModel.getFollow(
            getFollowMap(
                SPHelper.userId, page,
                followTargetType = if (attType == 1)
                    FollowTargetTypeOp.TOPIC else FollowTargetTypeOp.SUBSCRIBE
            )
        )
    }

    /**
     *@功能描述:跳转
     */
    private fun goDetail(position: Int) {
        // Type 1 opens topic detail and type 2 opens tag detail, both with the row's attId; any
        // other type does nothing.
        when (attType) {
            1 -> {
                ARouter.getInstance()
                    .build("/discover/topicDetail")
                    .withString("topicId", adapterAtt.data[position].attId)
                    .navigation()
            }
            2 -> {
                ARouter.getInstance()
                    .build("/common/tagDetail")
                    .withString("tagId", adapterAtt.data[position].attId)
                    .navigation()
            }
        }
    }

    /**
     *@功能描述:关注
     */
    private fun goAttention(position: Int) {
        // A second tap before the result arrives is ignored. The loading dialog stays up until
        // changeSuccess or userError dismisses it.
        if (followPosition == -1) {
            showLoadingDialog()
            followPosition = position
            mViewModel.changeFollow(
                getFollowChangeMap(
                    adapterAtt.data[position].attId,
                    if (attType == 1) FollowTargetTypeOp.TOPIC else FollowTargetTypeOp.SUBSCRIBE
                )
            )
        }
    }

    /**
     * Pull-to-refresh stays off until the load-more request ends.
     */
    override fun onLoadMore() {
        //在加载更多的时候屏蔽下拉刷新
        binding.mineAttRefresh.setEnableRefresh(false)
        // Example: with pages = 3 and page 3 already loaded, hasNext is false, so load-more ends
        // at once. Refresh is turned back on here because no request will finish to do it.
        if (hasNext) {
            request()
        } else {
            adapterAtt.loadMoreEnd()
            binding.mineAttRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            followPage.observe(this@MineAttFragment, Observer {
                binding.mineAttRefresh.finishRefresh(200)
                binding.mineAttRefresh.setEnableRefresh(true)
                // page still holds the number just requested, because setData increments it
                // afterwards. Example: page 1 of 3 gives true, and page 3 of 3 gives false.
                hasNext = page < it.pages
                val list = it.records.map { followBean ->
                    MineAttEntity(
                        followBean.followTargetId, followBean.followTargetName,
                        followBean.followTargetProfile, followBean.followTargetAvatar,
                        followBean.partNumber, followBean.followTargetStatus == 1
                    )
                }

                setData(list)
            })
            followMessage.observe(this@MineAttFragment, Observer {
                binding.mineAttRefresh.finishRefresh(200)
                binding.mineAttRefresh.setEnableRefresh(true)
                skeleton.hide()
                // hasNext still reflects the last good page. A failure of a later page counts as
                // a load-more failure and keeps the rows shown. Otherwise (page 1) the list is
                // swapped for an error or no-network view.
                if (hasNext && page > 1) {
                    adapterAtt.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterAtt.setNoNetworkView()
                    } else {
                        adapterAtt.setErrorView()
                    }
                }
            })
            changeSuccess.observe(this@MineAttFragment, Observer {

                dismissLoadingDialog()

                // The row that is toggled is the one saved when the request started, not one read
                // from the result.
                adapterAtt.toggleAtt(followPosition)

                followPosition = -1
            })

            userError.observe(this@MineAttFragment, Observer {

                dismissLoadingDialog()

                // The index is cleared without toggling, so the row stays as it was and the next
                // tap is accepted.
                followPosition = -1
            })
        }
    }

    private fun setData(list: List<MineAttEntity>) {
        when {
            // An empty page shows the no-data view. The skeleton is shown only for first-page
            // loads, so it is hidden only then.
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }

                adapterAtt.setNoDataView()
            }
            // A first page replaces all rows, which is how refresh and retry drop old data; later
            // pages are appended.
            page == 1 -> {
                adapterAtt.setList(list)

                skeleton.hide()
            }
            else -> {
                adapterAtt.addData(list)
            }
        }
        // Example: after page 1 of 3 loads, page becomes 2 for the next load-more.
        if (hasNext) {
            page++
        }
        // Runs in every branch, including the empty one, to mark the current load-more round done.
        adapterAtt.loadMoreComplete()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    companion object {

        private const val ATT_TYPE: String = "MineAttFragment_Att_Type"

        /**
         * The type is stored in the arguments bundle, so attType can read it again after the
         * fragment is recreated.
         */
        fun newInstance(attType: Int) = MineAttFragment().apply {
            arguments = bundleOf(ATT_TYPE to attType)
        }
    }

}
