/*
 * Binds the goods attached to a note into item_note_goods rows, each with a delete button
 * registered as a child click. Rows with a goods name show image, name, source tag and price. Rows
 * without one show a placeholder image and hide the text views. Both branches set every visibility
 * they touch, so a recycled holder never keeps the previous item's state.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.view.text.config.Align
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemNoteGoodsBinding
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.sp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.transform

class NoteGoodsAdapter : BaseQuickAdapter<NoteGoodsBean, BaseViewHolder>(R.layout.item_note_goods) {

    init {
        addChildClickViewIds(R.id.noteGoodsDel)
    }

    override fun convert(holder: BaseViewHolder, item: NoteGoodsBean) {
        val binding = holder.getBinding(ItemNoteGoodsBinding::bind)
        // The delete button is always shown and the buy button always hidden in this list,
        // whatever the goods state.
        binding.noteGoodsDel.visible()
        binding.noteGoodsBuy.gone()
        // A blank name, including whitespace only, counts as unavailable goods and takes the
        // placeholder branch.
        if (item.goodsName.isNotBlank()) {
            binding.noteGoodsName.visible()
            binding.notGoodsPrice.visible()
            ImageLoader.load(context, item.goodsImages, binding.noteGoodsIv)
            binding.noteGoodsName.text = item.goodsName
            // tag in front of the name showing where the goods come from
            binding.noteGoodsName.addTextTag {
                text = GoodsSourceOp.nameOf(item.goodsSource)
                textColor = getCol(context, R.color.colorPrimary)
                textSize = 12.sp2px
                backgroundColor = getCol(context, R.color.color_tag)
                height = 16.dp2pxToInt
                marginRight = 6.dp2pxToInt
                radius = 12.dp2px
                align = Align.CENTER
            }
            // The sale price is formatted with changeMoney and passed to transform with a ¥ prefix
            // and the sizes 12 and 20.
            binding.notGoodsPrice.text = transform("¥", item.goodsSalePrice.changeMoney(), 12, 20)
        }else {
            binding.noteGoodsName.gone()
            binding.notGoodsPrice.gone()
            ImageLoader.load(context, R.mipmap.ic_note_goods_dead, binding.noteGoodsIv)
        }
    }
}
