/*
 * Renders a two-column comparison of two goods, one card per CompareDetailEntity, choosing among
 * five layouts by the entity's compareDetailType through the nested delegate. The init block ties
 * type ids 0 to 4 to layouts, and convert() then fills the card that matches the holder's view
 * type: basic info with praise bars, summary rows, ingredients, material counts, or reviews.
 * Praise taps are passed out through leftBlock and rightBlock with the SKU id, while other taps
 * navigate through ARouter paths. Nested lists get a new child adapter on each bind, so a recycled
 * card shows only the current entity's data.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.entity.CompareDetailEntity
import com.zalreren.common.databinding.ItemCompareCommentBinding
import com.zalreren.common.databinding.ItemCompareInfoBinding
import com.zalreren.common.databinding.ItemCompareIngredientBinding
import com.zalreren.common.databinding.ItemCompareMaterialBinding
import com.zalreren.common.databinding.ItemCompareSynthesisBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * @des 商品详情对比adapter
 */
class CompareDetailAdapter(val leftBlock: (String) -> Unit, val rightBlock: (String) -> Unit) :
    BaseDelegateMultiAdapter<CompareDetailEntity, BaseViewHolder>() {
    init {
        // Only leftSku is registered as a child click id, so its tap goes to whatever child-click
        // listener the owner sets; rightSku instead navigates directly further down.
        addChildClickViewIds(R.id.leftSku)
        setMultiTypeDelegate(CompareDetailTypeDelegate())
        getMultiTypeDelegate()?.apply {
            // These ids must match the compareDetailType values the delegate returns; a type with
            // no registered layout has no layout to inflate.
            addItemType(0, R.layout.item_compare_info)
            addItemType(1, R.layout.item_compare_synthesis)
            addItemType(2, R.layout.item_compare_ingredient)
            addItemType(3, R.layout.item_compare_material)
            addItemType(4, R.layout.item_compare_comment) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: CompareDetailEntity) {
        // Each branch binds its layout's generated binding to the recycled item view, so every
        // view written here belongs to the layout registered for that type.
        when (holder.itemViewType) {
            0 -> {
                //基本信息
                holder.getBinding(ItemCompareInfoBinding::bind).run {
                    val compareInfoBean = item.infoBean
                    ImageLoader.loadCorner(context, compareInfoBean.lImgUrl.decodeImgUrl(), leftPicIv, 5.dp2pxToInt)
                    leftContentIv.text = compareInfoBean.lTitle
                    // A praise status of 0 means not yet praised: it shows the empty icon and
                    // keeps the row clickable; any other value shows the filled icon and disables
                    // the row.
                    leftPraiseIv.setImageResource(if (compareInfoBean.lPraiseStatus == 0) R.mipmap.ic_compare_un_praise else R.mipmap.ic_compare_praise)
                    leftPraiseLl.isEnabled = compareInfoBean.lPraiseStatus == 0
                    leftPraiseLl.invoke {
                        // The adapter only reports the left SKU id; updating praise state and
                        // rebinding is up to the owner's callback.
                        leftBlock(item.infoBean.lSkuId)
                    }//参与点赞进度条
                    // The left share is lPerson * 100 over the total, so 3 and 1 give 75 here and
                    // 25 on the right; when both counts are zero the bar falls back to 0.
                    leftPraiseProgress.progress = try {
                        (compareInfoBean.lPerson * 100 / (compareInfoBean.lPerson + compareInfoBean.rPerson)).toInt()
                    } catch (e: Exception) {
                        0
                    }
                    leftPraiseProgress.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.bg_compare_left_progress))
                    // dealNum formats the count before the fixed suffix meaning "pet owners found
                    // it useful".
                    leftPraisePerson.text = "${compareInfoBean.lPerson.dealNum()}位宠友觉得好用"
                    //右侧
                    ImageLoader.loadCorner(context, compareInfoBean.rImgUrl.decodeImgUrl(), rightPicIv, 5.dp2pxToInt)
                    // The right column mirrors the left: same image corner radius, praise icon
                    // rule and enabled rule, but driven by the r-prefixed fields and rightBlock.
                    rightContentIv.text = compareInfoBean.rTitle
                    rightPraiseIv.setImageResource(if (compareInfoBean.rPraiseStatus == 0) R.mipmap.ic_compare_un_praise else R.mipmap.ic_compare_praise)
                    rightPraiseLl.isEnabled = compareInfoBean.rPraiseStatus == 0
                    rightPraiseLl.invoke {
                        rightBlock(item.infoBean.rSkuId)
                    }
                    //参与点赞进度条
                    rightPraiseProgress.progress = try {
                        (compareInfoBean.rPerson * 100 / (compareInfoBean.lPerson + compareInfoBean.rPerson)).toInt()
                    } catch (e: Exception) {
                        0
                    }
                    rightPraiseProgress.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.bg_compare_right_progress))
                    rightPraisePerson.text = "${compareInfoBean.rPerson.dealNum()}位宠友觉得好用"
                    //跳转详情
                    rightSku.invoke {
                        // Opens the SKU detail route with the right SKU id under the key
                        // goodsSkuId.
                        ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                            .withString("goodsSkuId", compareInfoBean.rSkuId)
                            .navigation()
                    }
                }
            }
            1 -> {
                //综合信息
                holder.getBinding(ItemCompareSynthesisBinding::bind).run {
                    // A new CompareSynthesisItemAdapter is attached on every bind, so rows never
                    // carry over from the entity that previously used this holder.
                    synthesisRv
                        .linearLayoutVertical()
                        .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                        .bindAdapter(CompareSynthesisItemAdapter())
                        .setList(item.synthesisBeans)
                }
            }
            2 -> {
                //成分
                holder.getBinding(ItemCompareIngredientBinding::bind).run {
                    // Same pattern as the summary card: a vertical list with 12dp spacing and a
                    // fresh adapter holding only this entity's ingredientBeans.
                    ingredientRv
                        .linearLayoutVertical()
                        .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                        .bindAdapter(CompareIngredientItemAdapter())
                        .setList(item.ingredientBeans)

                }
            }
            3 -> {
                //配料表
                holder.getBinding(ItemCompareMaterialBinding::bind).run {
                    // Each side's total is the sum of its per-row counts across all material rows,
                    // for example counts 3 and 5 give 全部成分：8; an empty list gives 0.
                    leftMaterialAllCount.text = "全部成分：${item.materialBeans.map { it.lCount }.sum()}"
                    rightMaterialAllCount.text = "全部成分：${item.materialBeans.map { it.rCount }.sum()}"
                    materialRv
                        .linearLayoutVertical()
                        .bindAdapter(CompareMaterialItemAdapter())
                        .setList(item.materialBeans)
                }
            }
            4 -> {
                //点评
                holder.getBinding(ItemCompareCommentBinding::bind).run {
                    val compareComment = item.commentBean
                    leftCommentScoreMb.rating = compareComment.lScore.changeFloat()
                    leftCommentScoreTv.text = "${compareComment.lScore.changeFloat()}分"
                    // The adapter is kept in a local so the click listener can read the tapped
                    // comment's goodsCommentId from that same adapter's data.
                    val leftCommentAdapter = CompareCommentItemAdapter()
                    leftCommentRv
                        .linearLayoutVertical()
                        .bindAdapter(leftCommentAdapter)
                        .addOnItemClickListener { _, _, position ->
                            ARouter.getInstance().build("/common/goodsCommentDetail")
                                .withString("goodsCommentId", leftCommentAdapter.data[position].goodsCommentId)
                                .navigation()
                        }
                    leftCommentCountTv.text = "${compareComment.lCommentCount.dealNum()}条点评"
                    // Tapping the count row opens the full comment list and passes the left side's
                    // SKU bean as a Serializable extra.
                    leftCommentCountLl.invoke {
                        ARouter.getInstance().build("/common/goodsCommentList")
                            .withSerializable("unionGoodsSkuEntity", compareComment.lUnionGoodsSkuBean)
                            .navigation()
                    }
                    // The score goes through changeFloat both for the rating bar and for the text
                    // with the 分 suffix, so both show the same value.
                    rightCommentScoreMb.rating = compareComment.rScore.changeFloat()
                    rightCommentScoreTv.text = "${compareComment.rScore.changeFloat()}分"
                    val rightCommentAdapter = CompareCommentItemAdapter()
                    rightCommentRv
                        .linearLayoutVertical()
                        .bindAdapter(rightCommentAdapter)
                        .addOnItemClickListener { _, _, position ->
                            ARouter.getInstance().build("/common/goodsCommentDetail")
                                .withString("goodsCommentId", rightCommentAdapter.data[position].goodsCommentId)
                                .navigation()
                        }
                    rightCommentCountTv.text = "${compareComment.rCommentCount.dealNum()}条点评"
                    rightCommentCountLl.invoke {
                        ARouter.getInstance().build("/common/goodsCommentList")
                            .withSerializable(
                                "unionGoodsSkuEntity",
                                compareComment.rUnionGoodsSkuBean
                            )
                            .navigation()
                    }
                    // All six views are reset to their shown state before the branch, because a
                    // recycled holder may still have them hidden by an earlier bind.
                    leftCommentRv.visible()
                    leftCommentCountLl.visible()
                    leftNoData.gone()
                    rightCommentRv.visible()
                    rightCommentCountLl.visible()
                    rightNoData.gone()
                    // Four cases follow: both sides have comments, only left, only right, or
                    // neither; a side with no comments has its list and count row hidden and its
                    // no-data view shown.
                    if (compareComment.lCommentList.isNotEmpty() && compareComment.rCommentList.isNotEmpty()) {
                        leftCommentAdapter.setList(compareComment.lCommentList)
                        rightCommentAdapter.setList(compareComment.rCommentList)
                    } else if (compareComment.lCommentList.isNotEmpty() && compareComment.rCommentList.isEmpty()) {
                        leftCommentAdapter.setList(compareComment.lCommentList)
                        // The hidden right list is filled with the left comments, and the next
                        // three lines then hide it and its count row while showing rightNoData.
                        rightCommentAdapter.setList(compareComment.lCommentList)
                        rightCommentRv.invisible()
                        rightCommentCountLl.invisible()
                        rightNoData.visible()
                    } else if (compareComment.lCommentList.isEmpty() && compareComment.rCommentList.isNotEmpty()) {
                        leftCommentRv.invisible()
                        leftCommentCountLl.invisible()
                        leftNoData.visible()
                        rightCommentAdapter.setList(compareComment.rCommentList)
                        // The mirror case: the hidden left list receives the right comments while
                        // leftNoData is shown.
                        leftCommentAdapter.setList(compareComment.rCommentList)
                    } else {
                        // With no comments on either side, neither adapter gets a list, and both
                        // columns show only their no-data views.
                        leftCommentRv.invisible()
                        leftCommentCountLl.invisible()
                        leftNoData.visible()
                        rightCommentRv.invisible()
                        rightCommentCountLl.invisible()
                        rightNoData.visible()
                    }
                }
            }
        }
    }

    /**
     * Makes the view type of each position equal the entity's compareDetailType, which must be one
     * of the ids registered in init.
     */
    class CompareDetailTypeDelegate : BaseMultiTypeDelegate<CompareDetailEntity>() {
        override fun getItemType(data: List<CompareDetailEntity>, position: Int): Int {
            return data[position].compareDetailType
        }
    }
}
