/*
 * Shows a paged, pull-to-refresh list of clock-in posts filtered by the petId extra. Pages are
 * requested through AdoptViewModel.getAdoptClock, and the results arrive on postPage or
 * adoptClockError. There, pageNum and hasMore decide whether to replace the list, append to it or
 * stop loading more. Events on LiveEventBus reload the list, update a post's like state or remove
 * a deleted post. The publish button leads to the tweet editor fixed to this pet, or to the pet
 * picker when no pet was passed.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.databinding.ActivityAdoptClockBinding
import com.zalreren.serve.vm.AdoptViewModel

/**
 * 领养打卡: 0 全部打卡, 1 领养人查看自己领养的宠物, 2 送养人查看领养宠物
 */
@Route(path = "/serve/adoptClock")
class AdoptClockActivity : BaseActivity<ActivityAdoptClockBinding, AdoptViewModel>(), OnRefreshListener, OnLoadMoreListener {

    @JvmField
    @Autowired(name = "adoptClockFrom")
    var adoptClockFrom: Int = 0

    /**
     * A blank value makes the publish button open the pet picker instead of the editor.
     */
    @JvmField
    @Autowired(name = "petId")
    var petId: String = ""

    /**
     * Both fields are set only in the page observer and initData. pageNum is the next page to
     * request and advances only while more pages remain.
     */
    private var hasMore = false
    private var pageNum = 1
    private val postAdapter by lazy { CommonPostAdapter(isFromAdoptClock = true) }

    override fun providerVMClass(): Class<AdoptViewModel> = AdoptViewModel::class.java

    private fun requestClock() {
        // Every request, first page or later, sends the same petId with the current pageNum.
        mViewModel.getAdoptClock(getListMap(pageNum, pairs = *arrayOf("petId" to petId)))
    }

    /**
     * Resetting to page 1 makes the next result replace the list instead of appending to it.
     */
    override fun initData() {
        pageNum = 1
        requestClock()
    }

    override fun initView() {
        // A clock-in published for a pet comes back through this event.
        LiveEventBus.get("refreshAdoptClock", String::class.java).observe(this) { initData() }
        // The adapter's like and delete post these; like every host of CommonPostAdapter, the list applies them.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) { like ->
            postAdapter.data.forEachIndexed { i, item -> if (item.postId == like.targetId) postAdapter.updateLikeStatus(i, like.likeStatus) }
        }
        // Only the first post matching both postId and postType is removed, and the toast shows
        // only when something was actually removed.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) { del ->
            postAdapter.data.firstOrNull { it.postId == del.postId && it.postType == del.postType }?.let {
                postAdapter.remove(it)
                toast("删除成功")
            }
        }
        // Only the adopter clocks in; the publisher and the public list only read.
        binding.adoptClockPublish.setGone(adoptClockFrom == 2)
        binding.adoptClockRefresh.setOnRefreshListener(this)
        // A tapped item opens the detail route chosen by its postType, passing its postId.
        binding.adoptClockRv.linearLayoutVertical()
            .bindAdapter(postAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postAdapter.data[position].postType).detailPath)
                    .withString("postId", postAdapter.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this)
    }

    override fun onClick() {
        binding.adoptClockPublish.invoke {
            loginOperate {
                // With a pet known, the editor opens with publishSource 4 and that pet
                // preselected; otherwise the user first picks a pet.
                if (petId.isBlank()) {
                    ARouter.getInstance().build("/serve/adoptClockPet").navigation()
                } else {
                    ARouter.getInstance().build("/publish/tweet")
                        .withInt("publishSource", 4)
                        .withString("publishPetId", petId)
                        .withBoolean("GoToAttention", false)
                        .navigation()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore() {
        // Once the last page has arrived, a load-more request only marks the end and sends
        // nothing.
        if (hasMore) requestClock() else postAdapter.loadMoreEnd()
    }

    override fun startObserve() {
        mViewModel.postPage.observe(this) { page ->
            binding.adoptClockRefresh.finishRefresh(200)
            // Example with 3 pages: page 1 sets hasMore and moves pageNum to 2, and page 2 moves
            // it to 3. At page 3, 3 < 3 is false, so pageNum stays and the next load-more ends the
            // list.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) postAdapter.setNoDataView() else postAdapter.setList(page.records)
            } else {
                postAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            postAdapter.loadMoreComplete()
        }
        mViewModel.adoptClockError.observe(this) {
            binding.adoptClockRefresh.finishRefresh(200)
            when {
                // A failed load-more keeps pageNum unchanged, so a retry asks for the same page. A
                // failed refresh, with pageNum reset to 1, shows a full-list error view instead.
                hasMore && pageNum > 1 -> postAdapter.loadMoreFail()
                isNoNetwork(it) -> postAdapter.setNoNetworkView()
                else -> postAdapter.setErrorView()
            }
        }
    }
}
