/*
 * Shows delivery addresses with a styled name-and-phone line, a default checkbox and a delete
 * button that can be hidden, in a list that supports loading more pages. setDefaultAddress
 * rewrites each item's default flag and redraws, so convert moves the checked box to that row.
 */
package com.zalreren.common.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemAddressBinding
import com.zalreren.common.entity.AddressBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.setVisible

/**
 * Describe: 地址管理Adapter
 *
 */
class AddressAdapter(private val hideDelete: Boolean = false) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address),
    LoadMoreModule {
    init {
        // Registering these ids lets a child-click listener on the adapter receive taps on the
        // default label, checkbox, edit area and delete button separately from whole-row clicks.
        addChildClickViewIds(R.id.defaultTv, R.id.checkbox, R.id.editLl, R.id.delTv)
    }

    private fun buildNameSpan(con: Context, name: String, phone: String): SpannableString {
        val nameSpan = SpannableString("$name  $phone")
        // 第一个被替换的字，第二跟着替换的字，三 flag一般用 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        nameSpan.setSpan(AbsoluteSizeSpan(16, true), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameSpan.setSpan(AbsoluteSizeSpan(12, true), name.length, nameSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameSpan.setSpan(
            ForegroundColorSpan(con.getCol(R.color.hint_text)),
            name.length,
            nameSpan.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return nameSpan
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        val bind = holder.getBinding(ItemAddressBinding::bind)
        bind.addrTv.text = item.addressDelivery
        bind.desTv.text = buildNameSpan(context, item.addressUsername, item.addressUserPhone)
        // Any value other than 1 leaves the box unchecked.
        bind.checkbox.isChecked = item.addressDefault == 1
        bind.delTv.setVisible(!hideDelete)
    }

    /**
     * Sets the item at position to 1 and every other item to 0. A position outside the list clears
     * all defaults.
     */
    fun setDefaultAddress(position: Int) {
        data.forEachIndexed { index, addressBean ->
            if (index == position) {
                addressBean.addressDefault = 1
            } else {
                addressBean.addressDefault = 0
            }
        }
        notifyDataSetChanged()
    }
}
