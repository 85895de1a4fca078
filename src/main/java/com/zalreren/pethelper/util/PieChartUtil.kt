/*
 * Draws a pie chart of named amounts with the MPAndroidChart library, or clears it to a no-data
 * message. setPieChart styles the chart and legend, then hands the map to setPieChartData.
 * setPieChartData builds one slice per entry, colours each slice by matching its key against the
 * four AccountKindTypeOp contents and attaches a percentage label formatter. The chart then
 * animates in. setEmptyData instead sets the chart's data to null so the library draws its no-data
 * text, and one shared instance is handed out through the companion object.
 */
package com.zalreren.pethelper.util

import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalreren.base.R
import com.zalreren.pethelper.op.AccountKindTypeOp
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getSp2px
import java.util.TreeMap

class PieChartUtil {

    companion object {
        /**
         * Filled by its own getter on first read, so every later read returns that same object.
         */
        private var pieChartUtil: PieChartUtil? = null
            get() {
                if (field == null) {
                    field = PieChartUtil()
                }
                return field
            }

        /**
         * The return type is nullable, so callers need a safe call even though the getter has
         * already filled the field.
         */
        fun getPitChart() = pieChartUtil
    }

    private fun setPieChartData(pieChart: PieChart, pieValues: Map<String, String>) {
        //饼图数据
        val pieEntries = ArrayList<PieEntry>()
        //设置饼图颜色
        val colors = ArrayList<Int>()
        // Map iteration order fixes the slice order, so with the TreeMap passed by setPieChart the
        // slices follow sorted keys. Colours are appended in the same order, so slice i takes
        // colors[i] when every key matches one of the four kinds.
        for (pieValue in pieValues) {
            pieEntries.add(PieEntry(pieValue.value.changeFloat(), pieValue.key))
            when {
                pieValue.key == AccountKindTypeOp.FOOD.content -> {
                    colors.add(pieChart.context.getCol(AccountKindTypeOp.FOOD.color))
                }
                pieValue.key == AccountKindTypeOp.DAILY.content -> {
                    colors.add(pieChart.context.getCol(AccountKindTypeOp.DAILY.color))
                }
                pieValue.key == AccountKindTypeOp.NURSING.content -> {
                    colors.add(pieChart.context.getCol(AccountKindTypeOp.NURSING.color))
                }
                pieValue.key == AccountKindTypeOp.OTHER.content -> {
                    colors.add(pieChart.context.getCol(AccountKindTypeOp.OTHER.color))
                }

            }
        }

        //设置数据
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.apply {
            setSliceSpace(3f)
            setSelectionShift(6f)
            setColors(colors)
        }
        pieDataSet.setValueLineWidth(5f)
        pieDataSet.setValueLinePart1OffsetPercentage(100f)
        pieDataSet.setValueLinePart1Length(0.3f)
        pieDataSet.setValueLinePart2Length(0.4f)
        pieDataSet.setValueLineColor(pieChart.context.getCol(R.color.colorPrimary))
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)

        val pieData = PieData(pieDataSet)
        pieData.setDrawValues(true)
        pieChart.data = pieData
        //格式化数据
        val percentFormatter = object : ValueFormatter() {

            // Because setPieChart turns on setUsePercentValues before calling here, value arrives
            // as a percentage: amounts 30 and 10 are labelled 75.0% and 25.0%.
            override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                return String.format("%.1f", value) + "%"
            }
        }
        pieData.setValueFormatter(percentFormatter)
        pieData.setValueTextSize(10f)
        pieData.setValueTextColor(pieChart.context.getCol(R.color.colorPrimary))

        // undo all highlights
        pieChart.highlightValues(null)
        // Redraws with the new data and no slice selected.
        pieChart.invalidate()
    }

    /**
     * 展示空数据
     */
    fun setEmptyData(pieChart: PieChart) {
        pieChart.setNoDataText("暂无数据")
        pieChart.setNoDataTextColor(pieChart.context.getCol(R.color.primary_text))
        // Index 7 is the library's Chart.PAINT_INFO, the paint that draws the no-data text, so
        // this sets that text to 12sp.
        pieChart.getPaint(7).textSize = 12.getSp2px()
        pieChart.data = null
        // postInvalidate schedules the redraw through the view's message queue, so this method may
        // also be called off the main thread.
        pieChart.postInvalidate()
    }

    /**
     * Chart options are set before the data, so percentage mode is already active when
     * setPieChartData builds its labels. animateX runs last because it animates the data just
     * attached.
     */
    fun setPieChart(pieChart: PieChart, pieValues: TreeMap<String, String>, title: String?, showLegend: Boolean) {
        // 添加属性
        pieChart.apply {
            setUsePercentValues(true) //设置数值为百分比显示
            description.isEnabled = false//右下角描述标志
            setRotationEnabled(true) //饼可进行滚动旋转
            setHighlightPerTapEnabled(true)
            setDrawCenterText(true)
            setDrawEntryLabels(true)
            setDrawHoleEnabled(true)//设置中间带颜色且拥有空白圆圈
            setExtraOffsets(0f, 0f, 0f, 0f)
            setDragDecelerationFrictionCoef(0.35f)
            centerText = title
            setCenterTextSize(15f)
            setCenterTextColor(pieChart.context.getCol(R.color.colorPrimary))
            // Slices start drawing from 120 degrees, and a white ring at 61% radius with alpha 110
            // is drawn around the transparent hole.
            rotationAngle = 120f
            setTransparentCircleRadius(61f)
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            setEntryLabelColor(context.getCol(R.color.colorPrimary))
        }
        val legend: Legend = pieChart.legend
        if (showLegend) {
            legend.isEnabled = true
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            legend.setDrawInside(false)
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT)
        } else {
            // With the legend off, only the entry labels drawn on the slices name each amount.
            legend.isEnabled = false
        }
        setPieChartData(pieChart, pieValues)
        pieChart.animateX(1000, Easing.EaseInCubic)
    }


}
