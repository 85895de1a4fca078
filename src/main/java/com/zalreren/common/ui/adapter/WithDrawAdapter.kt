/*
 * Lists payout methods with an icon, a name, a selection marker and an authorization label. The
 * change method keeps a single selected item, and markAuthorized updates one item's authorization
 * state. Both methods edit data and then ask for rebinding, so convert redraws the rows from those
 * flags.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemWithDrawBinding
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.invoke

class WithDrawAdapter :
    BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.item_with_draw) {

    init {
        // Registers authLl for child clicks, so a click on it reaches the adapter's child-click
        // listener separately from the item click.
        addChildClickViewIds(R.id.authLl)
    }

    fun change(position: Int) {
        // Clears every flag first, so after the loop only the item at position stays selected. For
        // example, selecting 2 after 0 leaves only index 2 true.
        for (item in data) {
            item.isSelected = false
        }
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    fun markAuthorized(position: Int) {
        data[position].isAuth = 1
        // Only this row is rebound, so its label switches to the authorized text.
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: PayTypeBean) {

        val binding = holder.getBinding(ItemWithDrawBinding::bind)

        binding.run {
            payTextView.text = item.payOp.payName

            selTextView.isSelected = item.isSelected

            // Any isAuth value other than 1 counts as not authorized.
            authTextView.text = if (item.isAuth == 1) "更换授权" else "去授权"

            val resName = item.payOp.res

            ImageLoader.load(context, resName, payImageView)

            // Clicking the selector acts like clicking the whole item
            selTextView.invoke {
                holder.itemView.performClick()
            }
        }
    }
}
