/*
 * A drop-down popup that lists breeds in a vertical list. setData fills the adapter. A tap selects
 * only the tapped entry, refreshes the rows, passes that entry to the caller's block and then
 * closes the popup.
 */
package com.zalreren.serve.ui.serveMenu

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.common.databinding.PopServeBreedBinding
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.R

@SuppressLint("ViewConstructor")
class ServeBreedMenu(
    context: Context,
    private val block: (ServeBreedItem) -> Unit,
) : PartShadowPopupView(context) {

    /**
     * The adapter is lazy, so it is built on first access, whether setData or onCreate runs first.
     */
    private val breedAdapterLazy = lazy {
        ServeBreedAdapter()
    }

    private val serveBreedAdapter: ServeBreedAdapter by breedAdapterLazy

    override fun getImplLayoutId() = R.layout.pop_serve_breed

    override fun onCreate() {
        super.onCreate()
        PopServeBreedBinding.bind(popupImplView).run {
            breedRcv.linearLayoutVertical()
                .bindAdapter(serveBreedAdapter)
                .addOnItemClickListener { _, _, position ->
                    serveBreedAdapter.data.forEach {
                        // Every flag is cleared before the tapped one is set, so exactly one entry
                        // ends up selected.
                        it.isSelect = false
                    }
                    serveBreedAdapter.data[position].isSelect = true
                    serveBreedAdapter.notifyDataSetChanged()
                    // The callback gets the entry after its flag is set, so it sees isSelect as
                    // true.
                    block.invoke(serveBreedAdapter.data[position])
                    dismiss()
                }
        }
    }

    fun setData(data: List<ServeBreedItem>) {
        serveBreedAdapter.setList(data)
    }
}
