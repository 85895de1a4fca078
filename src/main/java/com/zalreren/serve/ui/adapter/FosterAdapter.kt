/*
 * Binds each foster place to an item_foster row for a list that can load more pages. When the
 * place has images, the first comma-separated URL is decoded, and its w and h query parameters
 * choose the aspect ratio. The image and the pause overlay are both sized to the same width and
 * height. Text fields show the name, score and address, with the distance added unless isMy is
 * set. The audit result then decides whether the pause overlay is shown and which label it
 * carries.
 */
package com.zalreren.serve.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemFosterBinding

class FosterAdapter(private val isMy: Boolean = false) : BaseQuickAdapter<FosterPlaceBean, BaseViewHolder>(R.layout.item_foster), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FosterPlaceBean) {
        holder.getBinding(ItemFosterBinding::bind).run {
            // +------------------------- 图片 模块 ---------------------------+
            if (item.fosteragePlaceImage.isNotEmpty()) {
                fosterIv.visible()
                // Only the first entry of the comma-separated list is used, both for sizing and
                // for loading.
                val img = item.fosteragePlaceImage.split(",")
                val uri = Uri.parse(img[0].decodeImgUrl())
                // A missing w or h becomes "0", which sends sizing to the fixed 0.6 ratio below.
                val w = uri.getQueryParameter("w") ?: "0"
                val h = uri.getQueryParameter("h") ?: "0"
                // Example: a 1080 px screen where 12 dp is 36 px gives flW = 540 - 36 = 504.
                val flW = getScreenWidth() / 2 - 12.getDp2pxToInt()
                val flH: Int
                if (w != "0" && h != "0") {
                    // Integer division runs before the multiply. With flW = 504, a wider image
                    // gets 504 / 16 * 9 = 279, and a taller or square image gets 504 / 3 * 4 =
                    // 672.
                    flH = if (w.changeInt() > h.changeInt()) {
                        flW / 16 * 9
                    } else {
                        flW / 3 * 4
                    }
                } else {
                    // With no usable size hints, 504 * 0.6 gives a height of 302.
                    flH = (flW * 0.6).toInt()
                }
                fosterIv.layoutParams.width = flW
                fosterIv.layoutParams.height = flH
                // The pause overlay takes the image's exact size so it covers it.
                pauseLocation.layoutParams.width = flW
                pauseLocation.layoutParams.height = flH
                ImageLoader.load(context, img[0], fosterIv, true)
            } else {
                fosterIv.gone()
            }
            // +------------------------- 文字 模块 ---------------------------+
            fosterTitle.text = item.fosteragePlaceName
            fosterPf.text = dealScore(item.score)
            // For the user's own places, the distance part is left out.
            fosterAddr.text = if (isMy) {
                "${splitPoi(item.fosteragePlacePoi)} "
            } else {
                "${splitPoi(item.fosteragePlacePoi)} | ${item.distance}"
            }
            // Results "0" and "1" always show the overlay. For "2", visibility depends on the
            // place status. Any other value leaves the overlay as it was.
            when (item.fosteragePlaceAuditResult) {
                "0" -> {// 待审核
                    pauseLl.visible()
                    pauseTv.text = "待审核"
                }
                "1" -> {// 审核失败
                    pauseLl.visible()
                    pauseTv.text = "审核失败"
                }
                "2" -> {
                    // Visibility is passed to setGone with whether fosteragePlaceStatus equals
                    // "0".
                    pauseLl.setGone(item.fosteragePlaceStatus == "0")
                    pauseTv.text = "暂停营业"
                }
                else -> {

                }
            }

        }
    }
}
