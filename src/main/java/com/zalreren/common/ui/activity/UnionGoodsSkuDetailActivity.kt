/*
 * Shows one goods SKU as a sectioned list with a tab bar that follows the scroll position.
 * initData requests the SKU by goodsSkuId. The goodsSku observer checks and stores the bean, then
 * requests the secondary detail. The detail observer builds the section entities, rebuilds the
 * tabs and fills the adapter. Tab index i maps to adapter position i + 1 in both directions.
 * scrollToPosition and the scroll listener share targetPosition and pendingScroll to carry a tab
 * jump across several scroll callbacks.
 */
package com.zalreren.common.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zalreren.common.databinding.ActivityUnionGoodsSkuDetailBinding
import com.zalreren.common.entity.SkuDetailEntity
import com.zalreren.common.entity.SkuDetailSecondaryEntity
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.SkuDetailAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.common.vm.skuLike
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.SkuDetailOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setVisible

@Route(path = "/common/unionGoodsSkuDetail")
class UnionGoodsSkuDetailActivity: BaseActivity<ActivityUnionGoodsSkuDetailBinding, UnionGoodsViewModel>() {
    /**
     * ARouter fills this from the "goodsSkuId" extra. It feeds the first request, the adapter and
     * the like request.
     */
    @Autowired(name = "goodsSkuId")
    @JvmField
    var goodsSkuId = ""

    /**
     * The lazy adapter reads goodsSkuId on its first access and keeps that value, so the field
     * must be set before then.
     */
    private val skuDetailAdapter by lazy { SkuDetailAdapter(goodsSkuId) }

    /**
     * These are the non-blank section titles in list order, so tab i stands for adapter position i
     * + 1.
     */
    private var tabTitles = mutableListOf<String>()
    /**
     * This is the adapter position picked by a tab, or -1 when there is none. While it is set, the
     * tab indicator stays on the target instead of following the items scrolled past. It is
     * cleared when scrolling goes idle.
     */
    private var targetPosition = -1
    /**
     * This is set when the target lay below the attached children; onScrolled finishes the
     * alignment once the target is attached.
     */
    private var pendingScroll = false

    /** 点赞基础数 */
    private var upvoteCount = 0L
    /**
     * It stays null until onSkuLoaded accepts a bean. buildDetailList dereferences it with !!,
     * which relies on the detail request being sent only after this is stored.
     */
    private var skuBean: UnionGoodsSkuBean? = null


    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("id" to goodsSkuId)
    }

    override fun getFlag(): String {
        return "77"
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> {
        return UnionGoodsViewModel::class.java
    }

    override fun initData() {
        mViewModel.getUnionGoodsSkuDetail(goodsSkuId)
    }

    override fun initView() {
        initRecyclerView()
        // The loading view stays until the list, the error view or the no-network view replaces
        // it.
        skuDetailAdapter.setLoadingView()
    }

    override fun onClick() {
        binding.skuDetailBack.invoke { onBackPressed() }
        binding.skuDetailBar.rightView.invoke { share() }
        binding.skuDetailShare.invoke { share() }
    }

    override fun startObserve() {
        mViewModel.goodsSku.observe(this) { onSkuLoaded(it) }
        mViewModel.goodsSkuError.observe(this) { onGoodsSkuError(it) }
        mViewModel.skuDetailSecondary.observe(this) { onDetailLoaded(it) }
        mViewModel.skuLiked.observe(this) { onUpvoteChanged(it) }
    }

    private fun onSkuLoaded(bean: UnionGoodsSkuBean) {
        // A bean without both ids shows the error view and sends no detail request, so no sections
        // are built.
        if (bean.skuId.isBlank() || bean.brandId.isBlank()) {
            skuDetailAdapter.setErrorView()
            return
        }
        skuBean = bean
        mViewModel.requestSkuDetailSecondary(bean.brandId, bean.skuId)
    }

    private fun onGoodsSkuError(error: String) {
        // isNoNetwork judges the error string to choose between the no-network view and the
        // generic error view.
        if (isNoNetwork(error)) {
            skuDetailAdapter.setNoNetworkView()
        } else {
            skuDetailAdapter.setErrorView()
        }
    }

    private fun onDetailLoaded(bean: SkuDetailSecondaryEntity) {
        buildDetailList(bean)
    }

    private fun onUpvoteChanged(value: Boolean?) {
        // Item 0 is always the banner built first in buildDetailList. Its count becomes the stored
        // base plus one: a base of 12 shows 13, and further events still show 13 because the base
        // is not changed here.
        skuDetailAdapter.data[0].upvoteCount = upvoteCount + 1
        skuDetailAdapter.data[0].isUpvoted = 1
        skuDetailAdapter.notifyItemChanged(0)
    }

    private fun buildDetailList(bean: SkuDetailSecondaryEntity) {
        val collectedData = mutableListOf<SkuDetailEntity>()

        // This keeps the server count as the base for onUpvoteChanged, so an upvote shows base + 1
        // without another request.
        upvoteCount = skuBean!!.upvoteCount

        // 【01】 头部
        collectedData += SkuDetailEntity(
            layoutType = SkuDetailOp.BANNER.layoutType,
            layoutTitle = SkuDetailOp.BANNER.layoutTitle,
            skuName = skuBean!!.skuName,
            skuImg = skuBean!!.skuImg,
            skuCouponPrice = skuBean!!.couponPrice,
            brandName = skuBean!!.brandName,
            isUpvoted = skuBean!!.isUpvoted,
            upvoteCount = skuBean!!.upvoteCount
        )

        // 【02】 产品对比
        if (bean.compareList.isNotEmpty()) {
            // The banner is always first and the comment section always last; every section in
            // between is added only when its data is present.
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.COMPARE.layoutType,
                layoutTitle = SkuDetailOp.COMPARE.layoutTitle,
                compareList = bean.compareList
            )
        }

        // 【03】 科学评分
        if (skuBean!!.score.isNotBlank() && changeDouble(skuBean!!.score) > 0) {
            // A score is shown only when it is non-blank and changeDouble gives more than zero, so
            // "0" is dropped and "8.5" is kept.
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.SCORE.layoutType,
                layoutTitle = SkuDetailOp.SCORE.layoutTitle,
                score = skuBean!!.score,
                scoreList = skuBean!!.scoreList
            )
        }

        // 【04】 相似产品
        if (bean.sameList.isNotEmpty()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.SAME.layoutType,
                layoutTitle = SkuDetailOp.SAME.layoutTitle,
                sameList = bean.sameList
            )
        }

        // 【05】 原料查询
        if (skuBean!!.rawMaterials.isNotBlank()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.RAW.layoutType,
                layoutTitle = SkuDetailOp.RAW.layoutTitle,
                rawMaterials = skuBean!!.rawMaterials
            )
        }

        // 【06】 成份查询
        if (skuBean!!.componentList.isNotEmpty()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.INGREDIENT.layoutType,
                layoutTitle = SkuDetailOp.INGREDIENT.layoutTitle,
                componentList = skuBean!!.componentList
            )
        }

        // 【07】 添加物查询
        if (skuBean!!.additive.isNotBlank()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.ADDITIVE.layoutType,
                layoutTitle = SkuDetailOp.ADDITIVE.layoutTitle,
                additive = skuBean!!.additive
            )
        }

        // 【08】 生产商
        if (skuBean!!.manufacturer.isNotBlank()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.MANUFACTURER.layoutType,
                layoutTitle = SkuDetailOp.MANUFACTURER.layoutTitle,
                manufacturer = skuBean!!.manufacturer
            )
        }

        // 【09】 评述
        if (skuBean!!.review.isNotBlank()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.REVIEW.layoutType,
                layoutTitle = SkuDetailOp.REVIEW.layoutTitle,
                review = skuBean!!.review
            )
        }

        // 【10】 主编点评
        if (skuBean!!.editorComment.isNotBlank()) {
            collectedData += SkuDetailEntity(
                layoutType = SkuDetailOp.EVALUATE.layoutType,
                layoutTitle = SkuDetailOp.EVALUATE.layoutTitle,
                editorEvaluate = skuBean!!.editorComment
            )
        }

        // 【11】 用户评论
        collectedData += SkuDetailEntity(
            layoutType = SkuDetailOp.COMMENT.layoutType,
            layoutTitle = SkuDetailOp.COMMENT.layoutTitle,
            goodsCommentScore = skuBean!!.goodsCommentScore,
            commentList = bean.commentList,
            skuName = skuBean!!.skuName,
            skuImg = skuBean!!.skuImg,
            brandName = skuBean!!.brandName,
            brandId = skuBean!!.brandId,
            skuId = skuBean!!.skuId
        )

        // The list is then replaced by a new one taken from the sections that have a title.
        tabTitles.clear()
        tabTitles = collectedData
            .filter { it.layoutTitle.isNotBlank() }
            .map { it.layoutTitle }
            .toMutableList()
        // The tabs are built before the adapter data is set. Both come from the same
        // collectedData, so tab positions match adapter positions shifted by one.
        initTabs()

        skuDetailAdapter.setList(collectedData)
    }


    private fun initRecyclerView() {
        // A click on any child view the adapter registers sends a like for goodsSkuId, but only
        // after loginOperate lets it through.
        binding.skuDetailRv.linearLayoutVertical()
            .bindAdapter(skuDetailAdapter)
            .addOnItemChildClickListener { _, _, _ ->
                loginOperate { mViewModel.launch { mViewModel.skuLike(goodsSkuId) } }
            }
        binding.skuDetailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An idle state ends a tab jump, so the indicator goes back to following the first
                // visible item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) targetPosition = -1
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because linearLayoutVertical installs the manager.
                val firstVisibleItem = (binding.skuDetailRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (pendingScroll) {
                    // n is the target's index among the attached children. For example, target 5
                    // with first visible 3 gives child 2.
                    val n = targetPosition - firstVisibleItem
                    // The target may still not be attached after a scroll step, in which case the
                    // flag stays set and alignment is attempted on a later step.
                    if (n >= 0 && n < recyclerView.childCount) {
                        pendingScroll = false
                        val top = recyclerView.getChildAt(n).top
                        // Scrolling by the child's top puts that section flush with the top of the
                        // list.
                        recyclerView.smoothScrollBy(0, top)
                    }
                }
                // The tab bar is hidden while the banner, adapter position 0, is the first visible
                // item.
                binding.skuDetailTabRoot.setVisible(firstVisibleItem != 0)
                if (targetPosition == -1) {
                    // Adapter position p maps to tab p - 1, so first visible item 4 selects tab 3.
                    binding.skuDetailTab.setScrollPosition(firstVisibleItem - 1, 0f, true)
                } else {
                    binding.skuDetailTab.setScrollPosition(targetPosition - 1, 0f, true)
                }
            }
        })
    }

    private fun initTabs() {
        // Scrollable mode lets any number of section titles fit in one row.
        binding.skuDetailTab.tabMode = TabLayout.MODE_SCROLLABLE
        tabTitles.forEach { binding.skuDetailTab.addTab(binding.skuDetailTab.newTab().setText(it)) }
        binding.skuDetailTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab i jumps to adapter position i + 1 because the banner sits at position 0.
                scrollToPosition(binding.skuDetailRv, tab.position + 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting the current tab after scrolling away jumps back to its section.
            override fun onTabReselected(tab: TabLayout.Tab) {
                scrollToPosition(binding.skuDetailRv, tab.position + 1)
            }
        })
    }

    private fun share() {
        // Does nothing until onSkuLoaded has stored a bean.
        val bean = skuBean ?: return
        // The share title is the brand name joined directly to the SKU name, and the thumbnail URL
        // is decoded first.
        ShareDialogUtil.h5Share(
            activity = this,
            url = bean.webUrl,
            title = bean.brandName + bean.skuName,
            description = "甜宠专业测评，科学评分，查原料查成分买前上甜宠",
            thumbUrl = bean.skuImg.decodeImgUrl(),
            showLoadingBlock = { showLoadingDialog() },
            dismissLoadingBlock = { dismissLoadingDialog() },
        )
    }

    /**
     * There are three cases, judged against the attached children. Suppose the visible positions
     * are 2..5. Position 1 is above them, so it gets a plain smooth scroll. Position 4 is
     * attached, so the list scrolls by child 2's top. Position 8 is below them, so the list
     * scrolls toward it and sets pendingScroll so onScrolled can align it once attached.
     */
    private fun scrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        // This is set first so onScrolled already pins the tab indicator to the target during this
        // scroll.
        targetPosition = position
        // The attached children are in layout order, so child 0 and the last child bound the
        // visible range.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val top = mRecyclerView.getChildAt(position - firstItem).top
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            mRecyclerView.smoothScrollToPosition(position)
            pendingScroll = true
        }
    }

}
