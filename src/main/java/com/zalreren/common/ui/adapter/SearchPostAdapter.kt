/*
 * Renders post search results whose title and body arrive as HTML. Each such string goes through
 * changeHtmlTextColor, is parsed by Html.fromHtml into styled text, then passes through
 * EmojiManager before it is set on its view. The isAll constructor flag decides whether a
 * post-type label from PublishOp is shown. Author name, relative time and avatar are always
 * filled; the visibility of title and content depends on which fields are blank.
 */
package com.zalreren.common.ui.adapter

import android.text.Html
import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSearchPostBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.changeHtmlTextColor
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.emoji.EmojiManager

/**
 * 帖子搜索列表
 */
class SearchPostAdapter(private val isAll: Boolean = false)
    : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_search_post), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val binding = holder.getBinding(ItemSearchPostBinding::bind)
        binding.searchNickname.text = item.postUserNickname
        binding.searchTime.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        ImageLoader.loadAvatar(context,item.postUserAvatar,
            binding.searchAvatar)
        // When isAll is false the label is hidden rather than left alone, so a recycled row never
        // keeps a type name from an earlier bind.
        if (isAll){
            binding.searchType.visible()
            binding.searchType.text = PublishOp.typeOf(item.postType).publishName
        }else{
            binding.searchType.gone()
        }
        // A post with a blank title shows its body in the title view and hides the content view,
        // so the row still has one line of text. For example, a blank postTitle with body "hello"
        // shows "hello" as the title.
        if (item.postTitle.isBlank()){
            binding.searchContent.gone()
            // Html.fromHtml returns a Spanned, and SpannableString.valueOf turns it into the
            // Spannable that is handed to parseEmojis.
            val postText = SpannableString.valueOf(Html.fromHtml(changeHtmlTextColor(item.postContent)))
            binding.searchTitle.text =
                EmojiManager.getInstance().parseEmojis(binding.searchTitle,"tag", postText,
                binding.searchTitle.textSize.toInt())
        }else{
            val postText = SpannableString.valueOf(Html.fromHtml(changeHtmlTextColor(item.postTitle)))
            binding.searchTitle.text =
                EmojiManager.getInstance().parseEmojis(binding.searchTitle,"tag", postText,
                binding.searchTitle.textSize.toInt())
            // When a title exists, the content view is shown only if postContent is not blank.
            // Visibility is set in both branches so that recycled holders are reset.
            if (item.postContent.isBlank()){
                binding.searchContent.gone()
            }else{
                binding.searchContent.visible()
                val contentText = SpannableString.valueOf(Html.fromHtml(changeHtmlTextColor(item.postContent)))
                binding.searchContent.text =
                    EmojiManager.getInstance().parseEmojis(binding.searchTitle,"tag", contentText,
                        binding.searchContent.textSize.toInt())
            }
        }
    }

}
