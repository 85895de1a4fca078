package com.zalreren.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.zalreren.base.databinding.ItemPanMarqueeBinding

class PanMarqueeAdapter(list: List<String> = emptyList()) : XMarqueeViewAdapter<String>(list) {

    /**
     * Holds the binding from the latest onCreateView; onBindView rebinds it to the given view.
     */
    private lateinit var binding: ItemPanMarqueeBinding

    override fun onBindView(parent: View, view: View, position: Int) {
        binding = ItemPanMarqueeBinding.bind(view)
        binding.marqueeTv.text = mDatas[position]
    }

    override fun onCreateView(parent: XMarqueeView): View {
        binding = ItemPanMarqueeBinding.inflate(LayoutInflater.from(parent.context))
        return binding.root
    }
}
