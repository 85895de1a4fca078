/*
 * Binds each recommended foster place into a list row: the first image with rounded corners, its
 * name, a capped area, the floor, a score, and the review count with location.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.entity.RecommendFosterBean
import com.zalreren.pethelper.util.ext.dp2pxToInt

class RecommFosterAdapter : BaseQuickAdapter<RecommendFosterBean, BaseViewHolder>(R.layout.item_recomm_foster) {

    override fun convert(helper: BaseViewHolder, item: RecommendFosterBean) {
        // Only the text before the first comma is loaded, and a value without commas is used
        // whole.
        val imgUrl = item.fosteragePlaceImage.split(",")[0]
        ImageLoader.loadCorner(context, imgUrl, helper.getView(R.id.Iv), 3f.dp2pxToInt)
        helper.setText(R.id.nameTv, item.fosteragePlaceName)
        // Areas above 999 are shown as 999+, so 1200 gives "999+m² " while 80 gives "80m² ".
        helper.setText(R.id.areaTv, "${if (item.fosteragePlaceArea.toDouble() > 999) { "999+" } else { item.fosteragePlaceArea }}m² ")
        helper.setText(R.id.floorTv, "${item.fosteragePlaceFloor}楼")
        helper.setText(R.id.desPfTv, dealScore(item.score).toString())
        // The review count and the location text returned by splitPoi are joined with " | ".
        helper.setText(R.id.desTv, "${item.evaluationNum}评价 | ${splitPoi(item.fosteragePlacePoi)}")
    }

}
