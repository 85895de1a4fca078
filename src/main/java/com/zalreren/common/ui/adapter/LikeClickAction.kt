/*
 * Decides what a tap on the like control does for one AttentionBean. When the item has no attitude
 * yet, it opens the praise picker anchored at the like icon. Otherwise it sends praise type 0
 * through the adapter.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.common.databinding.LayoutPostFootBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.pethelper.util.DialogUtil

internal class LikeClickAction(
    private val item: AttentionBean,
    private val adapter: AttentionAdapter,
    private val binding: LayoutPostFootBinding,
) : () -> Unit {
    /**
     * with(adapter) puts the adapter's context and its praiseOperateAsync in scope, so both calls
     * below run against that adapter.
     */
    override fun invoke() = with(adapter) {
        // A zero attitude means no praise is set. The picker's later choice reaches
        // praiseOperateAsync through PraiseTypeSelected for this same item.
        if (item.upvoteAttitude == 0) {
            // 显示Ui
            DialogUtil.showPraiseUI(context, binding.likeImg, PraiseTypeSelected(adapter, item))
        } else {
            // 取消点赞
            praiseOperateAsync(0, item)
        }
    }
}
