/*
 * Reacts to taps on the statistics pie chart. A selected slice's label becomes the chart's center
 * text, and clearing the selection leaves that text unchanged. Every selected entry is expected to
 * be a PieEntry.
 */
package com.zalreren.information.pet.ui.activity

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zalreren.information.databinding.ActivityAccountHistoryStatisticsBinding

class PieSelectionListener(private val binding: ActivityAccountHistoryStatisticsBinding) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null or non-pie entry fails this cast.
        val pieEntry = e as PieEntry
        binding.accountHistoryPieChart.centerText = pieEntry.label
    }

    override fun onNothingSelected() {
    }
}
