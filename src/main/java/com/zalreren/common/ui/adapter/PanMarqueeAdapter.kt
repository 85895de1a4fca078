/*
 * Supplies strings to an XMarqueeView: onCreateView inflates a fresh item layout, and onBindView
 * writes the string at the given position into that item's text view.
 */
package com.zalreren.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.zalreren.base.databinding.ItemPanMarqueeBinding

/**
 * The list defaults to empty. The base class keeps it as mDatas, which onBindView indexes directly
 * by position.
 */
class PanMarqueeAdapter(list: List<String> = emptyList()) : XMarqueeViewAdapter<String>(list) {

    override fun onBindView(parent: View, view: View, position: Int) {
        // Bound to the view it is given, which the marquee may recycle.
        ItemPanMarqueeBinding.bind(view).marqueeTv.text = mDatas[position]
    }

    override fun onCreateView(parent: XMarqueeView): View {
        return ItemPanMarqueeBinding.inflate(LayoutInflater.from(parent.context)).root
    }
}
