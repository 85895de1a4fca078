/*
 * Lists note goods that the user can add to or remove from a selection, each with an image, a name
 * tagged with its source, a price and a toggle button. convert draws the button from the item's
 * isSelected flag. Taps on that button are registered as child clicks, and change(position) flips
 * the flag and redraws only that row. The two button backgrounds are built lazily once per adapter
 * and reused for every row.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.view.text.config.Align
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsChooseBinding
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.visible

class GoodsChooseAdapter :
    BaseQuickAdapter<NoteGoodsBean, BaseViewHolder>(R.layout.item_goods_choose),
    LoadMoreModule {

    /**
     * Built on first bind rather than at construction, because it reads the adapter's context. It
     * is a solid primary-colour pill shown while the item is not yet selected.
     */
    private val unselectedDrawableLazy: Lazy<Drawable> = lazy {
        DrawableCreator.Builder()
            .setCornersRadius(getDp2px(15))
            .setSolidColor(context.getCol(R.color.colorPrimary))
            .build()
    }

    /**
     * A white pill with a 1-unit primary-colour stroke, shown for already-selected items.
     */
    private val selectedDrawableLazy: Lazy<Drawable> = lazy {
        DrawableCreator.Builder()
            .setCornersRadius(getDp2px(15))
            .setSolidColor(context.getCol(R.color.white))
            .setStrokeColor(context.getCol(R.color.colorPrimary))
            .setStrokeWidth(getDp2px(1))
            .build()
    }

    private val selectedDrawable: Drawable
        get() = selectedDrawableLazy.value

    private val unselectedDrawable: Drawable
        get() = unselectedDrawableLazy.value

    /**
     * Registers the button as a child-click view so the adapter's child click listener receives
     * its taps.
     */
    init {
        addChildClickViewIds(R.id.goodsChooseChoose)
    }

    override fun convert(holder: BaseViewHolder, item: NoteGoodsBean) {
        holder.getBinding(ItemGoodsChooseBinding::bind).apply {
            ImageLoader.load(context, item.goodsImages, goodsChooseIv)
            goodsChooseName.text = item.goodsName
            // 来源标签
            goodsChooseName.addTextTag {
                // The tag text is the display name that GoodsSourceOp maps from goodsSource.
                text = GoodsSourceOp.nameOf(item.goodsSource)
                textColor = context.getCol(R.color.colorPrimary)
                textSize = getSp2px(12)
                backgroundColor = context.getCol(R.color.color_tag)
                height = getDp2pxToInt(16)
                marginRight = getDp2pxToInt(6)
                radius = getDp2px(12)
                align = Align.CENTER
            }
            // The per-item rebate line appears only for goods whose source matches
            // GoodsSourceOp.YZ.
            if (item.goodsSource == GoodsSourceOp.YZ.sourceId) {
                goodsChooseSale.visible()
                goodsChooseSale.text = "单件返利¥" + item.goodsRebate
            } else {
                goodsChooseSale.gone()
            }
            // The sale price is shown when present. Otherwise it falls back to the coupon price.
            if (item.goodsSalePrice.isNotBlank()) {
                goodsChoosePrice.text = transformUnion("¥", item.goodsSalePrice, 12, 20)
            } else {
                goodsChoosePrice.text = transformUnion("¥", item.goodsCouponPrice, 12, 20)
            }
            // The struck-through original price appears only when it exists and differs from the
            // coupon price. The check uses the coupon price even when the sale price is the one
            // displayed.
            if (item.goodsOriginPrice.isNullOrBlank().not()
                && item.goodsCouponPrice != item.goodsOriginPrice
            ) {
                goodsChooseOriginPrice.visible()
                goodsChooseOriginPrice.paint.flags = goodsChooseOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                goodsChooseOriginPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, item.goodsOriginPrice, true)
            } else {
                goodsChooseOriginPrice.gone()
            }
            // The selected state uses the outlined drawable with primary text and "取消添加". The
            // unselected state uses the filled drawable with white text and "添加商品".
            if (item.isSelected) {
                goodsChooseChoose.background = selectedDrawable
                goodsChooseChoose.setTextColor(context.getCol(R.color.colorPrimary))
                goodsChooseChoose.text = "取消添加"
            } else {
                goodsChooseChoose.background = unselectedDrawable
                goodsChooseChoose.setTextColor(context.getCol(R.color.white))
                goodsChooseChoose.text = "添加商品"
            }
        }
    }

    /**
     * Toggles isSelected in place and redraws just that row. position must be a valid index into
     * data.
     */
    fun change(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

}
