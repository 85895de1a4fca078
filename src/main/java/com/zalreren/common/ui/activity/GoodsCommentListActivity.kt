/*
 * Shows a paged list of comments for one goods SKU passed in through the intent. It supports
 * pull-to-refresh, load-more and a button that opens the add-comment screen. Each request goes
 * through the view model with the current page, and results come back through two observed
 * LiveData values: one carries a page of comments and the other an error message. The page
 * observer sets hasMore before renderComments, which fills the list and then advances page.
 * Refresh and the load-error retry both reset page to 1 first.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.loadGoodsCommentList
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityGoodsCommentListBinding
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsCommentAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd

@Route(path = "/common/goodsCommentList")
class GoodsCommentListActivity : BaseActivity<ActivityGoodsCommentListBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * This is the 1-based page to request next. It moves forward only after a page has been
     * rendered while more pages remain.
     */
    private var page = 1
    /**
     * Set from each response before rendering. It stays false until the first page arrives, so a
     * load-more before then ends the list.
     */
    private var hasMore = false
    /**
     * Requires the "unionGoodsSkuEntity" extra. If the extra is absent or of another type, the
     * cast throws on first use, which is the first loadComments call.
     */
    private val goodsSku: UnionGoodsSkuBean by lazy {
        intent.getSerializableExtra("unionGoodsSkuEntity") as UnionGoodsSkuBean
    }
    private val commentAdapter: GoodsCommentAdapter by lazy { GoodsCommentAdapter() }

    private fun loadComments() {
        // Requests fifteen comments per page, filtered by the SKU's brandId and skuId.
        mViewModel.launch { mViewModel.loadGoodsCommentList(page, 15, goodsSku.brandId, goodsSku.skuId) }
    }

    private fun renderComments(records: List<GoodsCommentBean>) {
        binding.goodsCommonRefresh.finishRefresh(200)
        // Page 1 replaces the list, so a refresh drops all earlier pages; any later page is
        // appended.
        if (page == 1) {
            commentAdapter.setList(records)
        } else {
            commentAdapter.addData(records)
        }
        // Example: with 3 pages, loading page 1 gives hasMore true and page becomes 2. Loading
        // page 3 gives 3 < 3 false, so page stays 3 and the next load-more ends the list.
        if(hasMore){
            page++
        }
        commentAdapter.loadMoreComplete()
    }

    override fun initData() {
        page = 1
        loadComments()
    }

    override fun initView() {
        binding.run {
            initLoadSir(goodsCommonLl)
            goodsCommonRefresh.setOnRefreshListener(this@GoodsCommentListActivity)
            goodsCommonRv.linearLayoutVertical(false)
                .bindVerticalItemNormalDecoration()
                .bindAdapter(commentAdapter)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/goodsCommentDetail")
                        .withString("goodsCommentId", commentAdapter.data[position].goodsCommentId)
                        .navigation()
                }
                .addOnLoadMoreListener(this@GoodsCommentListActivity)
        }

    }

    override fun startObserve() {
        mViewModel.run {
            goodsCommentPage.observe(this@GoodsCommentListActivity) { comments: PageBean<GoodsCommentBean> ->
                if (comments.records.isEmpty()) {
                    showApiEmpty()
                    return@observe
                }
                hasMore = page < comments.pages
                renderComments(comments.records)
                showApiSuccess()
            }
            goodsCommentMessage.observe(this@GoodsCommentListActivity) { msg ->
                if (isNoNetwork(msg)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }

    }

    override fun loadErrorClick() {
        page = 1
        loadComments()
    }

    override fun onClick() {
        // The SKU is forwarded under the same extra key this screen reads it from.
        binding.addGoodsCommentTv.invoke {
            ARouter.getInstance().build("/common/goodsCommentAdd")
                .withSerializable("unionGoodsSkuEntity", goodsSku)
                .navigation()
        }
    }

    override fun onLoadMore() {
        // renderComments has already advanced page, so this call requests the following page.
        if (hasMore) {
            loadComments()
        } else {
            commentAdapter.loadMoreEnd(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadComments()
    }

    override fun getFlag(): String = "74"

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
