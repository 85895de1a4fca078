/*
 * A drop-down popup with a partial shadow that offers a fixed list of three sort options and hands
 * the chosen one to the caller. onCreate binds the layout's list, sets its click handler, then
 * fills the adapter with three ServeBreedItem entries tagged "0", "1" and "2", with the first
 * marked selected. A tap selects only the tapped row, redraws the list, passes that item to block
 * and then closes the popup.
 */
package com.zalreren.serve.ui.serveMenu

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.databinding.PopFosterZhBinding

class ServeFosterZHMenu(context: Context, private val block: (ServeBreedItem) -> Unit) : PartShadowPopupView(context) {

    private val serveBreedAdapter by lazy { ServeBreedAdapter() }

    override fun getImplLayoutId() = com.zalreren.serve.R.layout.pop_foster_zh

    override fun onCreate() {
        super.onCreate()
        val bd = PopFosterZhBinding.bind(popupImplView)
        bd.rcv
            .linearLayoutVertical()
            .bindAdapter(serveBreedAdapter)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                serveBreedAdapter.data.forEach { it.isSelect = false }
                // All rows are cleared just before this, so exactly one row is ever marked
                // selected.
                serveBreedAdapter.data[i].isSelect = true
                serveBreedAdapter.notifyDataSetChanged()
                // block runs before dismiss, so the caller gets the item while the popup is still
                // showing.
                block(serveBreedAdapter.data[i])
                dismiss()
            }
            .setList(
                mutableListOf(
                    ServeBreedItem("综合排序", "综合排序", "0", true),
                    ServeBreedItem("好评优先", "好评优先", "1"),
                    ServeBreedItem("销量最高", "销量最高", "2")
                )
            )
    }

}
