/*
 * Binds medical records to rows, showing the date, hospital, disease, result and medicine. A
 * comma-separated image list goes into an image layout whose taps open a preview. The option view
 * is registered for child clicks, so the adapter's child click listener receives its taps.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemMedicalRecordBinding
import com.zalreren.common.entity.MedicalRecordBean
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible

class MedicalRecordAdapter : BaseQuickAdapter<MedicalRecordBean, BaseViewHolder>(R.layout.item_medical_record), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.medicalRecordOption)
    }


    override fun convert(holder: BaseViewHolder, item: MedicalRecordBean) {
        holder.getBinding(ItemMedicalRecordBinding::bind).run {
            medicalRecordTime.text = item.recordTime.sliceStr(0..9)
            medicalRecordHospital.text = item.hospital
            medicalRecordDisease.text = item.disease
            medicalRecordDiagnose.text = item.result
            medicalRecordMedicine.text = item.medicine
            // Splitting a blank string still yields one element, because "".split(",") is [""].
            // That is why the isBlank check below, not list emptiness, decides whether the layout
            // is hidden.
            val list = item.images.split(",").map { it.decodeImgUrl() }
            if (item.images.isBlank()) {
                medicalRecordImgLayout.gone()
            } else {
                medicalRecordImgLayout.visible()
                medicalRecordImgLayout.bindData(list)
                //预览
                medicalRecordImgLayout.setOnImageClickListener { rv, i ->
                    PreviewUtil.postPreview(rv, list.toMutableList(), i)
                }
            }
        }
    }
}
