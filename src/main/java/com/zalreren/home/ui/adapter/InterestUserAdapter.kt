/*
 * Binds InterestUserBean items to item_attention_user rows showing avatar, nickname, a relation
 * line and a follow button. The button's label and selected state come only from the local
 * isFollowThis flag, which togglePraise flips for one row and then rebinds. Taps on the follow and
 * delete views go to the adapter's child-click listener, not the row click.
 */
package com.zalreren.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.home.R
import com.zalreren.home.entity.InterestUserBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * @Describe: 先关注的用户适配器
 *
 */
class InterestUserAdapter : BaseQuickAdapter<InterestUserBean, BaseViewHolder>(
    R.layout.item_attention_user,
    data = null
) {

    init {
        // Registers both views for child clicks so a caller can tell a follow tap from a delete
        // tap by view id.
        addChildClickViewIds(R.id.attentionUserAtt,R.id.attentionUserDel)
    }

    /**
     * 切换 关注/取消关注
     */
    fun togglePraise(postion: Int){
        // Flips only the local flag and leaves isFollow untouched; false becomes true, and the
        // rebind then shows 已关注 in the selected style. The position must be inside data, or the
        // lookup throws.
        data[postion].isFollowThis = !data[postion].isFollowThis
        notifyItemChanged(postion)
    }

    override fun convert(holder: BaseViewHolder, item: InterestUserBean) {
        val attentionUserIntro = holder.getView<TextView>(R.id.attentionUserIntro)
        val attentionUserAtt = holder.getView<TextView>(R.id.attentionUserAtt)
        ImageLoader.loadAvatar(context, item.userAvatar,
            holder.getView<ImageView>(R.id.attentionUserAvatar))
        holder.setText(
            R.id.attentionUserNickname,
            item.userNickname
        )
        // Only the value 1 picks the first text; any other value falls through to the generic
        // line.
        if (item.isFollow == 1){
            attentionUserIntro.text = "在关注你哦"
        }else{
            attentionUserIntro.text = "可能感兴趣的人"
        }
        //是否是自己的id 如果是就隐藏点击按钮
        if(SPHelper.isSelf(item.userId)){
            // Hidden for the viewer's own id. The other branch calls visible again because a
            // reused holder may still be gone from an earlier row.
            attentionUserAtt.gone()
        }else{
            //别人的就赋值
            attentionUserAtt.visible()
            //赋值状态
            attentionUserAtt.text = if (item.isFollowThis) "已关注" else "关注"
            //配置选中状态以显示不同样式
            attentionUserAtt.isSelected = item.isFollowThis
        }
    }

}
