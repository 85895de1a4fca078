/*
 * Renders a sectioned certification list, with a separate layout for header rows and item rows.
 * Header rows carry a category name String, and item rows carry a CertBean, both wrapped in
 * CertCategorySection. Items show either a local icon or a circular loaded image, then a status
 * badge or failure marker chosen through CertificationStatusOp. Headers hide their divider only at
 * adapter position 0.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCertificationHeadBinding
import com.zalreren.common.databinding.ItemCertificationItemBinding
import com.zalreren.common.entity.CertBean
import com.zalreren.common.entity.CertCategorySection
import com.zalreren.pethelper.op.CertificationStatusOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class CertificationAdapter :
    BaseSectionQuickAdapter<CertCategorySection, BaseViewHolder>(R.layout.item_certification_head,R.layout.item_certification_item) {

    override fun convert(holder: BaseViewHolder, item: CertCategorySection) {
        val vb = holder.getBinding(ItemCertificationItemBinding::bind)
        // Item rows expect certEntity to be a CertBean; the `as` cast throws if it holds anything
        // else.
        val certBean = item.certEntity as CertBean

        vb.certName.text = certBean.certName
        // A positive localCode selects the bundled drawable res. Zero or negative falls back to
        // loading certImg through ImageLoader, cropped to a circle.
        if (certBean.localCode > 0) {
            vb.certImg.setImageResource(certBean.res)
        } else {
            ImageLoader.loadCircle(context, certBean.certImg, vb.certImg)
        }
        val certStatus = CertificationStatusOp.typeOf(certBean.status)
        // Pending and approved both show the status text and differ only by isSelected (false
        // versus true), which the view can style. Failed hides the text and shows certFail
        // instead, and any other status hides both. Every branch sets both views' visibility, so a
        // recycled row never keeps the previous item's badge.
        when (certStatus) {
            CertificationStatusOp.AUDIT -> {
                vb.certStatus.visible()
                vb.certStatus.text = certStatus.text
                vb.certStatus.isSelected = false//审核状态
                vb.certFail.gone()
            }
            CertificationStatusOp.AUDIT_SUC -> {
                vb.certStatus.visible()
                vb.certStatus.text = certStatus.text
                vb.certStatus.isSelected = true//审核状态
                vb.certFail.gone()
            }
            CertificationStatusOp.AUDIT_FAIL -> {
                vb.certFail.visible()
                vb.certStatus.gone()
            }
            else -> {
                vb.certFail.gone()
                vb.certStatus.gone()
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CertCategorySection) {
        val vb = helper.getBinding(ItemCertificationHeadBinding::bind)
        // Only headers whose entity is a String are filled in; any other entity leaves the header
        // as it was last bound.
        if (item.certEntity is String) {
            vb.certHeadName.text = item.certEntity.toString()
            // The header at position 0 has no section above it, so its divider is hidden; every
            // later header shows its divider.
            if (helper.absoluteAdapterPosition == 0) {
                vb.certHeadDivider.gone()
            } else {
                vb.certHeadDivider.visible()
            }
        }
    }

}
