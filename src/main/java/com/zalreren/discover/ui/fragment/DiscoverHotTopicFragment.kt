/*
 * Shows a paged list of hot topics, ten per request, loaded through the shared view model and
 * rendered by its live-data observers. The page counter and hasNext flag are shared: request sends
 * the current page, the topicPage observer sets hasNext from the response's page count, and
 * setTopicData advances page only when more remain. A skeleton placeholder covers the list during
 * first-page loads. Follow changes pass through followPosition, which allows one pending change at
 * a time and is cleared by either the success or the error observer.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.loadTopicPage
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentHotBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTopicMap

class DiscoverHotTopicFragment :BaseFragment<FragmentHotBinding, CommonViewModel>(), OnLoadMoreListener {

    private val adapterHot by lazy { TopicAdapter() }
    /**
     * -1 means no follow request is pending; any other value is the adapter row waiting for the
     * changeFollow result.
     */
    private var followPosition = -1
    private var hasNext :Boolean = false
    private var page = 1
    /**
     * Lazy, so the first access both binds the skeleton to the RecyclerView and shows it; later
     * calls to show() redisplay it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.discoverHotRv)
            .adapter(adapterHot)
            .duration(2000)
            .load(R.layout.item_topic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        initRv()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.discoverHotRv.linearLayoutVertical().bindAdapter(adapterHot)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId",adapterHot.data[position].topicId)
                    .navigation()
            }
            .addOnItemChildClickListener { _, _, position ->
                loginOperate {
                    // Taps made while a follow change is still pending are ignored, so
                    // followPosition always points at the row the single in-flight request belongs
                    // to.
                    if (followPosition==-1){
                        showLoadingDialog()
                        followPosition = position
                        mViewModel.changeFollow(getFollowChangeMap(adapterHot.data[position].topicId,
                            FollowTargetTypeOp.TOPIC))
                    }
                }
            }.addOnLoadMoreListener(this)
            .addOnRetryListener{
                // Resetting to page 1 makes setTopicData replace the list rather than append to
                // it.
                page = 1
                skeleton.show()
                request()
            }
    }

    private fun dataEvent() {
        // Every row whose topicId matches gets the new follow state, so duplicates of a topic stay
        // in sync.
        LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java).observe(this) { value ->
            value?.let {  followChangeEntity->
                adapterHot.data.forEachIndexed { index, item ->
                    if (followChangeEntity.topicId == item.topicId) {
                        adapterHot.data[index].isFollow = followChangeEntity.followStatus
                        adapterHot.notifyItemChanged(index)
                    }
                }
            }
        }
        LiveEventBus.get("unLogin", String::class.java)
            .observe(this){
                // A login-state change reloads from page 1, replacing whatever pages were already
                // shown.
                page=1
                request()
            }
        LiveEventBus.get("login",String::class.java)
            .observe(this){
                page=1
                request()
            }
    }

    /**
     * Worked example with a response reporting 3 pages: page 1 sets hasNext (1<3) and moves page
     * to 2; page 2 appends and moves to 3; page 3 gives hasNext false (3<3), so page stays at 3.
     */
    private fun setTopicData(data:List<TopicBean>){
        // An empty response shows the no-data view on any page; the skeleton only needs hiding on
        // page 1.
        if (data.isEmpty()){
            if (page==1)
                skeleton.hide()
            adapterHot.setNoDataView()
        }else{
            if (page==1){
                adapterHot.setList(data)
                skeleton.hide()
            }
            else{
                adapterHot.addData(data)
            }
        }
        if (hasNext)
            page++
        adapterHot.loadMoreComplete()
    }

    override fun initLazy() {
        dataEvent()
        skeleton.show()
        request()
    }

    /**
     * Once the last page is reached, load-more ends instead of re-requesting the same page.
     */
    override fun onLoadMore() {
        if (hasNext)
            request()
        else
            adapterHot.loadMoreEnd()
    }

    fun request(){
        mViewModel.loadTopicPage(getTopicMap(page,
            limit = 10,
            isHot = "1"))
    }

    override fun startObserve() {
        // The lambda parameter shadows the field, so this.page is the counter and page.pages is
        // the server's total.
        mViewModel.topicPage.observe(this) { page ->
                    hasNext = this.page < page.pages
                    setTopicData(page.records)
                }
        mViewModel.topicListError.observe(this){
            skeleton.hide()
            // hasNext still holds the last successful response, so a failure after the first page
            // keeps the loaded rows and offers a load-more retry instead of replacing the list
            // with an error view. A failed page-1 reload takes the same error path as a first load.
            if (hasNext && page > 1)
                adapterHot.loadMoreFail()
            else
                if (isNoNetwork(it)){
                    adapterHot.setNoNetworkView()
                }else{
                    adapterHot.setErrorView()
                }
        }

        // Flips the row recorded at tap time, then frees the guard for the next follow tap.
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            adapterHot.toggleFollow(followPosition)
            followPosition = -1
        }
        // Clears the guard so a failed follow request does not block later follow taps.
        mViewModel.userError.observe(this){
            dismissLoadingDialog()
            followPosition = -1
        }
    }
}
