/*
 * Fills each recommended-city card with a gyroscope-driven panorama image, the city name and a
 * star rating. Each bound image view gets the single observer passed to the constructor. Glide
 * fetches the photo as a bitmap and routes it through PanoramaBitmapTarget to the panorama view.
 */
package com.zalreren.serve.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.view.panoramaImageView.GyroscopeObserver
import com.zalreren.pethelper.view.panoramaImageView.PanoramaImageView
import com.zalreren.serve.R
import com.zalreren.serve.entity.ServeRecommendBean
import com.zalreren.pethelper.util.ext.changeFloat
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 *  description : 服务城市推荐适配器
 */
class ServeRecommendAdapter(private val gyroscopeObserver : GyroscopeObserver) : BaseQuickAdapter<ServeRecommendBean, BaseViewHolder>(R.layout.item_serve_recommend) {

    override fun convert(helper: BaseViewHolder, item: ServeRecommendBean) {
        val img = helper.getView<PanoramaImageView>(R.id.serveRecommendImg)
        // This runs on every bind, so a recycled view is set to the same shared observer again.
        img.setGyroscopeObserver(gyroscopeObserver)
        val grade = helper.getView<MaterialRatingBar>(R.id.serveRecommendGrade)
        //以Bitmap方式加载，再交给全景图片控件显示
        GlideApp.with(mContext).asBitmap().load(item.img).into(PanoramaBitmapTarget(img, img))

        helper.setText(R.id.serveRecommendCity, item.city)
        // A null or empty grade is shown as the rating from changeFloat("0") instead of being
        // parsed.
        if (TextUtils.isEmpty(item.grade)) {
            grade.rating = changeFloat("0")
        } else {
            grade.rating = changeFloat(item.grade)
        }

    }
}
