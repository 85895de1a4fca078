/*
 * Binds each post in a paged list to one row, choosing what to show from the post's publish type.
 * convert resolves the type through PublishOp.typeOf and fills the title view, the body view and a
 * summary line of likes, views and relative time. Tweets, notes and articles use the post's own
 * fields, while questions use their first answer when one exists. LoadMoreModule lets the list
 * page in further rows.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemMineContentBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class MineContentAdapter : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_mine_content), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val binding = holder.getBinding(ItemMineContentBinding::bind)
        val type = PublishOp.typeOf(item.postType)
        when(type){
            //动态和帖子 无标题时显示内容
            PublishOp.TWEET,PublishOp.NOTE->{
                with(binding){
                    contentTv.gone()
                    // A blank title (empty or whitespace only) falls back to the body text, so a
                    // tweet with title "" and content "hi" shows "hi" in the title view; contentTv
                    // stays hidden either way.
                    if(item.postTitle.isBlank())
                        // The first argument is true only when postChosen is exactly the string
                        // "1"; any other value, such as "0" or "", passes false, together with the
                        // ic_jx_big icon.
                        contentTitleTv.append(item.postChosen == "1", "", R.mipmap.ic_jx_big, 32f, 16f).setContent(item.postContent)
                    else
                        contentTitleTv.append(item.postChosen == "1", "", R.mipmap.ic_jx_big, 32f, 16f).setContent(item.postTitle)
                    // The summary reads "<likes>赞同 · <views>阅读量 <time>", with both counts passed
                    // through dealNum and createTime turned into a relative time.
                    contentDesTv.text = "${item.postLikeCount.dealNum()}赞同 · ${item.postPageViews.dealNum()}阅读量 ${TimeConvertUtil.convertBeforeTime(item.createTime)}"
                }
            }
            //文章 显示标题 点赞数 阅读数 不显示内容
            PublishOp.ARTICLE->{
                with(binding){
                    contentTv.gone()
                    contentTitleTv.append(item.postChosen == "1", "", R.mipmap.ic_jx_big, 32f, 16f).setContent(item.postTitle)
                    contentDesTv.text = "${item.postLikeCount.dealNum()}赞同 · ${item.postPageViews.dealNum()}阅读量 ${TimeConvertUtil.convertBeforeTime(item.createTime)}"
                }
            }
            //问题 显示标题和第一个回答
            PublishOp.QUESTION->{
                // Only the first answer is shown; with no answers, the post's own title and counts are shown and contentTv is hidden.
                if(item.qaCommentList.isNotEmpty()) {
                    // Only index 0 is read, and the isNotEmpty check above keeps this from failing
                    // on an empty list.
                    val bean = item.qaCommentList[0]
                    with(binding) {
                        contentTitleTv.text = bean.commentPostTitle
                        contentTv.visible()
                        // commentChosen is compared as text through toString, so whatever its
                        // type, only a value that prints as "1" sets the flag.
                        contentTv.append(bean.commentChosen.toString() == "1", "", R.mipmap.ic_jx_big, 32f, 16f).setContent(bean.commentContent)
                        // The answer's counts go through changeLong before dealNum, while the post
                        // counts in the other branches go straight to dealNum.
                        contentDesTv.text = "${bean.commentUpvoteCount.changeLong().dealNum()}赞同 · ${bean.commentViews.changeLong().dealNum()}阅读量 ${TimeConvertUtil.convertBeforeTime(bean.createTime)}"
                    }
                } else {
                    binding.contentTitleTv.text = item.postTitle
                    binding.contentDesTv.text = "${item.postLikeCount.dealNum()}赞同 · ${item.postPageViews.dealNum()}阅读量 ${TimeConvertUtil.convertBeforeTime(item.createTime)}"
                    binding.contentTv.gone()
                }
            }
            else->{
            }
        }
    }
}
