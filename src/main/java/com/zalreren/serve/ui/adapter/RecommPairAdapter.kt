/*
 * Binds each recommended pairing post into a list row: the first pet image with rounded corners,
 * the title, pet gender and age, a paid label, a score, and location with distance.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.entity.RecommendPairBean
import com.zalreren.pethelper.util.ext.dp2pxToInt

class RecommPairAdapter : BaseQuickAdapter<RecommendPairBean, BaseViewHolder>(R.layout.item_recomm_pair) {
    override fun convert(helper: BaseViewHolder, item: RecommendPairBean) {
        // Only the text before the first comma of the image list is loaded.
        val imgUrl = item.pairPetImage.split(",")[0]
        ImageLoader.loadCorner(context, imgUrl, helper.getView(R.id.Iv), 3f.dp2pxToInt)
        helper.setText(R.id.nameTv, item.pairTitle)
        // Gender and birthday text share one line, separated by a space.
        helper.setText(R.id.petDesTv, "${dealPetGender(item.pairPetGender)} ${dealBirthday(item.pairPetBirthday, "")}")
        // The paid value is turned into display text by PaidOp.nameOf.
        helper.setText(R.id.payTv, PaidOp.nameOf(item.pairPaid))
        helper.setText(R.id.desPfTv, dealScore(item.score).toString())
        // The distance is shown exactly as it arrives, with no unit added.
        helper.setText(R.id.desTv, "${splitPoi(item.pairPoi)} | 距我${item.distance}")
    }

}
