/*
 * Shows each goods comment as one styled line: the nickname plus a full-width colon forms a bold
 * prefix in the primary text color, and the comment body follows in a lighter color. The spanned
 * text then goes through EmojiManager, which gets the target view and a 12sp size converted to
 * pixels.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCompareCommentItemBinding
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getSp2pxToInt
import com.zalreren.pethelper.view.emoji.EmojiManager

class CompareCommentItemAdapter :
    BaseQuickAdapter<GoodsCommentBean, BaseViewHolder>(R.layout.item_compare_comment_item) {

    /**
     * 为品论加粗
     */
    private fun buildSpannedComment(prefixString: String, mString: String): SpannableString {
        // The two parts are joined first so every span below indexes one string; for example, the
        // prefix "ab：" has length 3, which gives the ranges [0,3) and [3,end).
        val ssb = SpannableString("$prefixString$mString")
        ssb.setSpan(
            ForegroundColorSpan(context.getCol(R.color.primary_text)), 0, prefixString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This range starts at the prefix length, so an empty comment body yields a zero-length
        // span.
        ssb.setSpan(
                ForegroundColorSpan(context.getCol(R.color.shallow_text)), prefixString.length, ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, prefixString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    override fun convert(holder: BaseViewHolder, item: GoodsCommentBean) {
        holder.getBinding(ItemCompareCommentItemBinding::bind).apply {
            // The text is cleared before parsing, so the view handed to parseEmojis holds no text
            // from the row it was recycled from.
            compareCommentTv.text = ""
            compareCommentTv.text = EmojiManager.instance.parseEmojis(
                compareCommentTv,
                "",
                buildSpannedComment("${item.userNickname}：", item.goodsCommentContent),
                12.getSp2pxToInt()
            )
        }
    }
}
