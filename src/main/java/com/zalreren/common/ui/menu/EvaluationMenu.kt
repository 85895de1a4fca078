/*
 * A drop-down popup with a partial shadow that shows EvaluationMenuBean rows in a vertical list. A
 * tap marks that row as the only selected one, passes it to the constructor callback and closes
 * the popup. setData replaces the rows, and onCreate wires up the tap handling once the popup view
 * exists.
 */
package com.zalreren.common.ui.menu

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.PopServeBreedBinding
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical

class EvaluationMenu(context: Context, private val block: (EvaluationMenuBean) -> Unit) :
    PartShadowPopupView(context) {


    private val evaluationBreedAdapter by lazy { EvaluationMenuAdapter() }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_serve_breed
    }

    override fun onCreate() {
        super.onCreate()
        val bind = PopServeBreedBinding.bind(popupImplView)
        // Every flag is cleared before the tapped row is set, so exactly one row stays selected. A
        // full notifyDataSetChanged redraws the row that lost its highlight as well as the new
        // one.
        bind.breedRcv.linearLayoutVertical().bindAdapter(evaluationBreedAdapter).addOnItemClickListener { _, _, position ->
            evaluationBreedAdapter.data.forEach {
                it.isSelect = false
            }
            evaluationBreedAdapter.data[position].isSelect = true
            evaluationBreedAdapter.notifyDataSetChanged()


            // The callback runs before dismiss, so it receives the bean while the popup is still
            // showing.
            block(evaluationBreedAdapter.data[position])
            dismiss()
        }
    }

    fun setData(data: MutableList<EvaluationMenuBean>) {
        evaluationBreedAdapter.setList(data)
    }
}
