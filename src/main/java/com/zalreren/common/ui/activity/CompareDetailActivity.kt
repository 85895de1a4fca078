/*
 * Shows two SKUs side by side from one compare request. initData and the retry both call
 * requestCompare with compareId, and the compareEntity observer turns the answer into typed rows
 * for CompareDetailAdapter: 0 is the header, 1 the scores, 2 the components, 3 the material counts
 * and 4 the comments. A like on either side passes through loginOperate to skuLike, and the
 * skuLiked observer then requests the whole comparison again. The left bean is kept in a field
 * because every item-child click opens that SKU's detail page, whichever row or side was tapped.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityCompareDetailBinding
import com.zalreren.common.entity.CompareCommentEntity
import com.zalreren.common.entity.CompareDetailEntity
import com.zalreren.common.entity.CompareEntity
import com.zalreren.common.entity.CompareInfoEntity
import com.zalreren.common.entity.CompareIngredientEntity
import com.zalreren.common.entity.CompareMaterialEntity
import com.zalreren.common.entity.CompareSynthesisEntity
import com.zalreren.common.entity.GoodsScoreBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.CompareDetailAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.common.vm.skuLike
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate

/**
 * 商品对比: two SKUs side by side (compareId = "leftId,rightId"), with their likes, scores,
 * components, ingredient lists and first comments.
 */
@Route(path = "/common/skuCompare")
class CompareDetailActivity : BaseActivity<ActivityCompareDetailBinding, UnionGoodsViewModel>() {

    @JvmField
    @Autowired(name = "compareId")
    var compareId = ""

    /**
     * Replaced on each showCompare, even when the response then shows as empty. The item-child
     * click reads it later.
     */
    private var left = UnionGoodsSkuBean()

    /**
     * Both callbacks go to like, so likes on the left and the right take the same path.
     */
    private val compareAdapter by lazy { CompareDetailAdapter({ like(it) }, { like(it) }) }

    private fun like(skuId: String) {
        // The skuLike extension runs in the view model's scope. The screen refreshes only through
        // the skuLiked observer in startObserve.
        loginOperate { mViewModel.launch { mViewModel.skuLike(skuId) } }
    }

    override fun initView() {
        initLoadSir(binding.compareDetailRv)
        binding.compareDetailRv.linearLayoutVertical()
            .bindAdapter(compareAdapter)
            .addOnItemChildClickListener { _, _, _ ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", left.skuId)
                    .navigation()
            }
    }

    override fun initData() {
        mViewModel.requestCompare(compareId)
    }

    override fun loadErrorClick() {
        mViewModel.requestCompare(compareId)
    }

    override fun startObserve() {
        mViewModel.compareEntity.observe(this) { showCompare(it) }
        // A like went through: the counts and praise states are read again.
        mViewModel.skuLiked.observe(this) { mViewModel.requestCompare(compareId) }
    }

    private fun showCompare(entity: CompareEntity) {
        left = entity.leftUnionGoodsSkuBean
        val right = entity.rightUnionGoodsSkuBean
        // If either side lacks a skuId, the empty state is shown and the adapter is left as it
        // was.
        if (left.skuId.isBlank() || right.skuId.isBlank()) {
            showApiEmpty()
            return
        }
        // The header row is always first. Brand and SKU name are joined with no separator, so "A"
        // and "B" give "AB".
        val rows = mutableListOf(
            CompareDetailEntity(
                infoBean = CompareInfoEntity(
                    left.skuId, left.skuImg, left.brandName + left.skuName, left.isUpvoted, left.upvoteCount,
                    right.skuId, right.skuImg, right.brandName + right.skuName, right.isUpvoted, right.upvoteCount
                ),
                compareDetailType = 0
            )
        )
        // Names come from both sides and each becomes one row, with a missing score shown as "0".
        // Left [a:"90"] and right [a:"85", b:"70"] give the rows (a, 90, 85) and (b, 0, 70).
        val synthesis = names(left.scoreList, right.scoreList).map {
            CompareSynthesisEntity(it, scoreOf(left.scoreList, it).ifEmpty { "0" }, scoreOf(right.scoreList, it).ifEmpty { "0" })
        }
        if (synthesis.isNotEmpty()) rows += CompareDetailEntity(synthesisBeans = synthesis.toMutableList(), compareDetailType = 1)
        // Same name merge as the scores, but a side without the component keeps an empty string
        // instead of "0".
        val ingredients = names(left.componentList, right.componentList).map {
            CompareIngredientEntity(it, scoreOf(left.componentList, it), scoreOf(right.componentList, it))
        }
        if (ingredients.isNotEmpty()) rows += CompareDetailEntity(ingredientBeans = ingredients.toMutableList(), compareDetailType = 2)
        // Each of the five fields is paired with a label and counted on both sides. The raw text
        // is kept next to its count.
        val materials = listOf(
            "肉类" to { b: UnionGoodsSkuBean -> b.meat },
            "谷物" to { b: UnionGoodsSkuBean -> b.cereal },
            "植物蛋白" to { b: UnionGoodsSkuBean -> b.protein },
            "添加剂" to { b: UnionGoodsSkuBean -> b.additive },
            "其他" to { b: UnionGoodsSkuBean -> b.others }
        ).map { (name, field) ->
            CompareMaterialEntity(name, count(field(left)), field(left), count(field(right)), field(right))
        }
        // The material row is added only when at least one category has an entry on either side.
        if (materials.any { it.lCount + it.rCount > 0 }) rows += CompareDetailEntity(materialBeans = materials.toMutableList(), compareDetailType = 3)
        // The comment row is always added last. The counts go through changeLong first.
        rows += CompareDetailEntity(
            commentBean = CompareCommentEntity(
                left.goodsCommentScore, entity.leftCommentCount.changeLong(), entity.leftCommentBean, left,
                right.goodsCommentScore, entity.rightCommentCount.changeLong(), entity.rightCommentBean, right
            ),
            compareDetailType = 4
        )
        // setList replaces every row, so a refresh after a like rebuilds the whole screen.
        compareAdapter.setList(rows)
        showApiSuccess()
    }

    /** The item names of both sides, left first, each once. */
    private fun names(l: List<GoodsScoreBean>, r: List<GoodsScoreBean>) = (l + r).map { it.scoreName }.distinct()

    /**
     * Returns the score of the first item with that name, or "" when the list has none. The
     * callers above decide whether "" becomes "0".
     */
    private fun scoreOf(list: List<GoodsScoreBean>, name: String) = list.firstOrNull { it.scoreName == name }?.score ?: ""

    /** The entries of an ingredient text such as "鸡肉、三文鱼" (2). */
    private fun count(text: String) = text.split('、', ',', '，').count { it.isNotBlank() }

    override fun providerVMClass() = UnionGoodsViewModel::class.java
}
