/*
 * Shows the highlighted chart value in a marker popup: refreshContent writes the number into
 * chartContent before the base class redraws, and getOffset places the popup relative to the
 * touched point.
 */
package com.zalreren.pethelper.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.zalreren.base.R

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val chartContent: TextView = findViewById(R.id.chartContent)
    /**
     * Shifting left by half the width and up by the full height centres the marker just above the
     * point; a 100×40 view is offset by (-50, -40).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())


    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is CandleEntry) {
            val ce = e
            // Candle entries show their high and all other entries show y, formatted with no
            // decimals.
            chartContent.text = Utils.formatNumber(ce.high, 0, true)
        } else
            chartContent.text = Utils.formatNumber(e.y, 0, true)

        super.refreshContent(e, highlight)
    }

}
