/*
 * Binds goods cards in a note's detail view at one of two widths, chosen by the multiple flag. The
 * constructor or setMultiple sets that flag, and convert reads it on each bind. An item with a
 * non-blank goods name is shown as live, with image, name, source tag and price. A blank name
 * switches the card to its dead state with a placeholder image.
 */
package com.zalreren.discover.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemNoteGoodsBinding
import com.zalreren.discover.R
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transform
import com.view.text.config.Align

class NoteDetailGoodsAdapter(private var multiple: Boolean = false): BaseQuickAdapter<NoteGoodsBean, BaseViewHolder>(R.layout.item_note_goods) {

    override fun convert(holder: BaseViewHolder, item: NoteGoodsBean) {
        val binding = holder.getBinding(ItemNoteGoodsBinding::bind)
        // Width is set on every bind because holders are recycled. In multiple mode the card takes
        // 0.875 of the screen width, so a 1080 px screen gives 945.
        if (multiple) {
            binding.notGoodsRoot.run {
                layoutParams.width = (getScreenWidth() * 0.875).toInt()
            }
        } else {
            binding.notGoodsRoot.run {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // The delete button is always hidden in this adapter, and the buy button starts visible;
        // the dead branch below hides it again.
        binding.noteGoodsDel.gone()
        binding.noteGoodsBuy.visible()
        if (item.goodsName.isNotBlank()) {
            binding.noteGoodsName.run {
                visible()
                binding.notGoodsPrice.visible()
                binding.noteGoodsDead.gone()
                // Inside run the receiver is the name view, so the adapter's context has to be
                // qualified here and in the tag block. A bare context would resolve to the view's
                // own.
                ImageLoader.load(this@NoteDetailGoodsAdapter.context, item.goodsImages, binding.noteGoodsIv)
                text = item.goodsName
                addTextTag {
                    text = GoodsSourceOp.nameOf(item.goodsSource)
                    textColor = this@NoteDetailGoodsAdapter.context.getCol(R.color.colorPrimary)
                    textSize = getSp2px(12)
                    backgroundColor = this@NoteDetailGoodsAdapter.context.getCol(R.color.color_tag)
                    height = getDp2pxToInt(16)
                    marginRight = getDp2pxToInt(6)
                    radius = getDp2px(12)
                    align = Align.CENTER
                }
                binding.notGoodsPrice.text = transform("¥", item.goodsSalePrice.changeMoney(), 12, 20)
            }
        } else {
            binding.noteGoodsName.gone()
            binding.notGoodsPrice.gone()
            binding.noteGoodsBuy.gone()
            binding.noteGoodsDead.visible()
            ImageLoader.load(context, R.mipmap.ic_note_goods_dead, binding.noteGoodsIv)
        }


    }


    /**
     * Returns this so calls can be chained. Rows already bound keep their old width until they are
     * bound again, because nothing here refreshes them.
     */
    fun setMultiple(multiple: Boolean): NoteDetailGoodsAdapter {
        this.multiple = multiple
        return this
    }

}
