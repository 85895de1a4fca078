/*
 * Adapter for a week of check-in days that fits seven cells across the screen. Each cell shows an
 * icon chosen by its status and a label that is either the day text or "今天". markSigned flips one
 * day to signed and redraws only that row.
 */
package com.zalreren.common.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.entity.SignEntity
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.screenWidth

class SignAdapter : BaseQuickAdapter<SignEntity, BaseViewHolder>(R.layout.item_sign) {
    override fun convert(holder: BaseViewHolder, item: SignEntity) {
        val imgView = holder.getView<ImageView>(R.id.signImg)
        val nameView = holder.getView<TextView>(R.id.signName)
        val rootView = holder.getView<LinearLayout>(R.id.signRoot)

        // Seven equal cells across the screen width minus 40dp. For example, a 1080px screen where
        // 40dp is 120px gives (1080 - 120) / 7 = 137px per cell.
        val w = (screenWidth - 40.dp2pxToInt) / 7

        rootView.layoutParams = rootView.layoutParams.apply {
            width = w
        }

        // Status 0 sets ic_sign_no, 1 sets ic_sign_yes and 2 sets ic_sign_old; any other value
        // leaves the icon unchanged.
        when (item.status) {
            0 -> {
                imgView.setImageResource(R.mipmap.ic_sign_no)
            }
            2 -> {
                imgView.setImageResource(R.mipmap.ic_sign_old)
            }
            1 -> {
                imgView.setImageResource(R.mipmap.ic_sign_yes)
            }
        }

        if (item.isToday){
            nameView.text = "今天"
        }else{
            nameView.text = item.day
        }

    }

    /**
     * 更新签到结果
     */
    fun markSigned(position: Int) {
        // Changes the item in place so later binds show it as signed. position must be a valid
        // data index, or the list access throws.
        data[position].status = 1
        notifyItemChanged(position)
    }

}
