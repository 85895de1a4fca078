/*
 * Binds PostDetailBean search results to item_search rows, with load-more paging through
 * LoadMoreModule. Each row shows nickname, relative creation time and avatar. It shows a post-type
 * label only when showType is set. Title and content are restyled by changeHtmlTextColor and then
 * parsed as HTML.
 */
package com.zalreren.home.ui.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.home.R
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeHtmlTextColor
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * @Describe: 搜索列表适配器
 *      showType 是否显示帖子类型，默认不显示
 *
 */
class SearchAdapter(private val showType: Boolean =false) : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(
    R.layout.item_search,
    data = null
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val searchTitle = holder.getView<TextView>(R.id.searchTitle)
        val searchContent = holder.getView<TextView>(R.id.searchContent)
        val searchType = holder.getView<TextView>(R.id.searchType)

        holder.setText(R.id.searchNickname, item.postUserNickname)
        holder.setText(R.id.searchTime,
            TimeConvertUtil.convertBeforeTime(item.createTime)
        )
        ImageLoader.loadAvatar(context, item.postUserAvatar,
            holder.getView<ImageView>(R.id.searchAvatar))
        if(showType){
            searchType.visible()
            // The label is the publishName of the PublishOp that typeOf maps postType to.
            searchType.text = PublishOp.typeOf(item.postType)
                .publishName
        }else{
            // Set to gone on every bind, not just skipped, since a reused holder may have been
            // made visible for another row.
            searchType.gone()
        }
        //没有标题时隐藏内容，标题处显示内容
        if (item.postTitle.isBlank()){
            searchContent.gone()
            // A title that is empty or only whitespace moves the content into the title view, so
            // the row never shows an empty headline and the content never appears twice.
            searchTitle.text = Html.fromHtml(item.postContent.changeHtmlTextColor())

        }else{
            //有标题赋值标题
            searchTitle.text = Html.fromHtml(item.postTitle.changeHtmlTextColor())
            //处理内容改变字体颜色
            if (item.postContent.isBlank()){
                // A blank content is hidden so no empty line sits under the title. The other
                // branch sets visible explicitly because the holder may still be gone from an
                // earlier row.
                searchContent.gone()
            }else{
                searchContent.visible()
                searchContent.text = Html.fromHtml(item.postContent.changeHtmlTextColor())
            }
        }
    }
}
