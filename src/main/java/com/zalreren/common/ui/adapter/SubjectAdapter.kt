/*
 * Binds each certification to one row: a non-reflective view binding gives the views, the
 * certificate name becomes the label and its image is loaded into the icon through
 * ImageLoader.loadCircle with the adapter's context.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSubjectBinding
import com.zalreren.common.entity.CertBean
import com.zalreren.pethelper.util.ImageLoader

/**
 * A user's certifications (subject information) on the home page: the certificate's image and name.
 */
class SubjectAdapter : BaseQuickAdapter<CertBean, BaseViewHolder>(R.layout.item_subject) {
    override fun convert(holder: BaseViewHolder, item: CertBean) {
        val binding = holder.getBinding(ItemSubjectBinding::bind)
        binding.subjectName.text = item.certName
        ImageLoader.loadCircle(context, item.certImg, binding.subjectIv)
    }
}
