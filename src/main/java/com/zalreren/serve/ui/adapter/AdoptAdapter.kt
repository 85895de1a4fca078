/*
 * Binds each AdoptBean into an item_adopt cell. The first listed image is sized from width and
 * height hints in its URL, the title and location line are filled, and a status badge is shown or
 * hidden from the audit result and adoption status. LoadMoreModule gives the adapter the load-more
 * handling used by paged lists.
 */
package com.zalreren.serve.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.AdoptBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptBinding

/**
 * When isMy is true, the location line leaves out the distance.
 */
class AdoptAdapter(private val isMy: Boolean = false) : BaseQuickAdapter<AdoptBean, BaseViewHolder>(R.layout.item_adopt), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AdoptBean) {
        val binding = holder.getBinding(ItemAdoptBinding::bind)
        // 显示第一张好了
        if (item.fosterPetImage.isNotEmpty()) {
            binding.adoptIv.visible()
            // fosterPetImage holds a comma-separated list, and only the first entry is shown.
            val split = item.fosterPetImage.split(",")
            val parse = Uri.parse(split[0].decodeImgUrl())
            // A missing w or h query parameter falls back to "0", which selects the 0.6 ratio
            // below.
            var width = parse.getQueryParameter("w") ?: "0"
            var height = parse.getQueryParameter("h") ?: "0"
            // The cell is half the screen wide minus 12dp; for example, 1080px at density 3 gives
            // 540 - 36 = 504.
            val screenWith = getScreenWidth() / 2 - 12.dp2pxToInt
            val screenHeight = if (width != "0" && height != "0")  {
                // Wider-than-tall images get a 9:16 height and all others 4:3. The division
                // truncates first, so 504 gives 31 * 9 = 279 and 168 * 4 = 672, while an unknown
                // size gives 302.
                if (width.changeInt() > height.changeInt()) {
                    screenWith / 16 * 9
                } else {
                    screenWith / 3 * 4
                }
            } else {
                ((0.6) * screenWith).toInt()
            }
            binding.adoptIv.layoutParams.width = screenWith
            binding.adoptIv.layoutParams.height =screenHeight
            // The cover gets exactly the image's size.
            binding.adoptCover.layoutParams.width = screenWith
            binding.adoptCover.layoutParams.height = screenHeight
            ImageLoader.loadCorner(context, split[0], binding.adoptIv)
        } else {
            binding.adoptIv.gone()
        }
        binding.adoptTitle.text = item.fosterTitle
        binding.adoptPoi.text = if (isMy) {
            splitPoi(item.fosterAdoptPoi)
        } else {
            "${splitPoi(item.fosterAdoptPoi)} | ${item.distance}"
        }
        // "0" means pending review and "1" failed review. Under "2" the badge shows adopted only
        // when fosterAdoptStatus is 1; otherwise it is hidden and cleared.
        when(item.fosterAuditResult) {
            "0" -> {
                binding.adoptLl.visible()
                binding.adoptStatus.text = "待审核"
            }
            "1" -> {
                binding.adoptLl.visible()
                binding.adoptStatus.text = "审核失败"
            }
            "2" -> {
                if (item.fosterAdoptStatus == 1) {
                    binding.adoptLl.visible()
                    binding.adoptStatus.text = "已领养"
                } else {
                    binding.adoptLl.gone()
                    binding.adoptStatus.text =""
                }
            }
        }
    }

}
