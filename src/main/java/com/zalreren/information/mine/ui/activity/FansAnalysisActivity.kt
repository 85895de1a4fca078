/*
 * Shows the list from the view model's creatorFans and a two-line chart from its fansChart result,
 * which the user narrows by a period choice and by series choice. initView styles the chart and
 * binds three grid lists; initData asks CreatorCenterViewModel for both results, and startObserve
 * routes them to the list adapter and to chartFansListEntity. Each chart result and each tap on a
 * period or a type runs refreshChart, which trims the stored lists to selectedDays and passes them
 * to renderChart. renderChart either clears the chart, or creates two data sets on first draw and
 * later swaps new values into them.
 */
package com.zalreren.information.mine.ui.activity

import android.graphics.Color
import android.graphics.Matrix
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zalreren.common.entity.ChartFansListEntity
import com.zalreren.common.ui.adapter.CreatorCenterAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityFansAnalysisBinding
import com.zalreren.information.mine.entity.ChartDayEntity
import com.zalreren.information.mine.entity.ChartTypeEntity
import com.zalreren.information.mine.ui.adapter.ChartDayAdapter
import com.zalreren.information.mine.ui.adapter.ChartTypeAdapter
import com.zalreren.information.mine.vm.CreatorCenterViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ChartDayOp
import com.zalreren.pethelper.op.ChartTypeOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.sliceStr
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

@Route(path = "/information/fansAnalysis")
class FansAnalysisActivity : BaseActivity<ActivityFansAnalysisBinding, CreatorCenterViewModel>() {


    /**
     * 创作者中心列表适配器
     */
    private val creatorCenterAdapter by lazy { CreatorCenterAdapter() }

    /**
     * 按时间期间适配器
     */
    private val chartDayAdapter by lazy { ChartDayAdapter() }

    /**
     * 图表类型选择适配器
     */
    private val chartTypeAdapter by lazy { ChartTypeAdapter() }
    /**
     * Assigned only by the fansChart observer. refreshChart reads it, so it does nothing when a
     * period or type is tapped before the first result arrives.
     */
    private lateinit var chartFansListEntity: ChartFansListEntity
    /**
     * How many trailing entries refreshChart keeps per series; it holds this starting value until
     * a period is tapped, then the tapped item's chartDay.typeId.
     */
    private var selectedDays: Int = 7
    /**
     * Shared across renders and rebuilt in place each time; it is wrapped in an
     * IndexAxisValueFormatter, so label i belongs to the entry with x = i.
     */
    private val xLabels = mutableListOf<String>()

    /**
     * 初始化
     */
    override fun initView() {
        // Runs before any data arrives, so the axis and style settings are in place for the first
        // render.
        setupChart()
        binding.fansContentTypeRv.gridLayoutManager(2).bindAdapter(creatorCenterAdapter)
        // 期间
        binding.fansContentDayRv.gridLayoutManager(3).bindAdapter(chartDayAdapter).addOnItemClickListener { _, _, position ->
            chartDayAdapter.change(position)
            // Stored before refreshChart runs so the new period is used at once.
            selectedDays = chartDayAdapter.data[position].chartDay.typeId
            // Only redraws from the stored result; no new request is made.
            refreshChart()
        }.setList(listOf(ChartDayEntity(ChartDayOp.WEEK, true), ChartDayEntity(ChartDayOp.HALF_MOUTH), ChartDayEntity(ChartDayOp.MOUTH)))
        // 类型
        binding.fansContentTypeCheckRv.gridLayoutManager(2).bindAdapter(chartTypeAdapter).addOnItemClickListener { _, _, position ->
            chartTypeAdapter.change(position)
            // Whatever change leaves selected is read back from chartTypeAdapter.data in
            // refreshChart.
            refreshChart()
        }.setList(listOf(ChartTypeEntity(ChartTypeOp.FANS, true), ChartTypeEntity(ChartTypeOp.VISITOR)))
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取粉丝统计数据
        mViewModel.requestCreatorFans()
        // 获取图表数据
        mViewModel.requestFansReport()
    }

    /**
     * 开始监听
     */
    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            creatorFans.observe(this@FansAnalysisActivity) { list ->
                creatorCenterAdapter.setList(list)
            }
            fansChart.observe(this@FansAnalysisActivity) { result ->
                chartFansListEntity = result
                // Runs with whatever period and types are selected now, so a late result still
                // matches the user's current choices.
                refreshChart()
            }
        }
    }

    /**
     * 提供VM类名
     */
    override fun providerVMClass(): Class<CreatorCenterViewModel> {
        return CreatorCenterViewModel::class.java
    }

    /**
     * 初始化折线图
     */
    private fun setupChart() {
        binding.fansChart.apply {
            setNoDataText("暂无数据")
            setNoDataTextColor(getCol(R.color.title_text))
            description.setEnabled(false)
            setTouchEnabled(false)
            setScaleEnabled(false)
            setBackgroundColor(Color.WHITE)
            setPinchZoom(true)
            legend.setEnabled(false)
            xAxis.apply {
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setTextSize(10f)
                setTextColor(getCol(R.color.shallow_text))
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setCenterAxisLabels(false)
            }
            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setAxisMinimum(0f)
                setTextSize(10f)
                setTextColor(getCol(R.color.shallow_text))
                setGranularity(10f)
                setDrawGridLines(true)
            }
            axisRight.setEnabled(false)
        }
    }

    private fun refreshChart() {
        // Taps before the first result arrive here and do nothing.
        if (!::chartFansListEntity.isInitialized) return
        // A fresh entity per refresh; types that are not selected keep whatever a new
        // ChartFansListEntity holds, which renderChart then tests for emptiness.
        val entity = ChartFansListEntity()
        chartTypeAdapter.data.filter { it.isSelected }.forEach {
            when (it.chartType) {
                // Reverse, take from index 0, reverse again keeps the last selectedDays entries in
                // their order: 30 entries with selectedDays 7 give entries 24 to 30.
                ChartTypeOp.FANS -> entity.fansList = chartFansListEntity.fansList.reversed().safeSubList(0, selectedDays).reversed()
                ChartTypeOp.VISITOR -> entity.visitorList = chartFansListEntity.visitorList.reversed().safeSubList(0, selectedDays).reversed()
                else -> {}
            }
        }
        renderChart(entity)
    }

    private fun renderChart(chartFansEntity: ChartFansListEntity) {
        // Both series empty, e.g. both types deselected: the data is dropped so the chart shows
        // its no-data text.
        if (chartFansEntity.fansList.isEmpty() && chartFansEntity.visitorList.isEmpty()) {
            binding.fansChart.run {
                setData(null)
                setNoDataText("暂无数据")
                setNoDataTextColor(getCol(R.color.title_text))
                invalidate()
            }
            return
        }
        val fansEntries = mutableListOf<Entry>()
        val visitorEntries = mutableListOf<Entry>()
        if (chartFansEntity.fansList.isNotEmpty()) {
            // Cleared before the loop so labels from an earlier render, possibly longer, don't
            // remain.
            xLabels.clear()
            // X is the position in the list, Y the count: the third item with count 12 becomes
            // Entry(2f, 12f).
            chartFansEntity.fansList.forEachIndexed { index, bean ->
                fansEntries.add(Entry(index.toFloat(), bean.count.toFloat()))
                xLabels.add(index, bean.date.sliceStr(5..9))
            }
        }
        if (chartFansEntity.visitorList.isNotEmpty()) {
            // Cleared again, so when both series have values the visitor dates alone name the x
            // axis.
            xLabels.clear()
            chartFansEntity.visitorList.forEachIndexed { index, bean ->
                visitorEntries.add(Entry(index.toFloat(), bean.count.toFloat()))
                xLabels.add(index, bean.date.sliceStr(5..9))
            }
        }
        // Once data exists, the two sets made in the else branch are reused: index 0 is fans and
        // index 1 is visitors, matching the LineData(fansSet, visitorSet) order.
        if (binding.fansChart.data != null && binding.fansChart.data.getDataSetCount() > 0) {
            val fansSet = binding.fansChart.data.getDataSetByIndex(0) as LineDataSet
            val visitorSet = binding.fansChart.data.getDataSetByIndex(1) as LineDataSet
            fansSet.setValues(fansEntries)
            visitorSet.setValues(visitorEntries)
            binding.fansChart.run {
                xAxis.setValueFormatter(IndexAxisValueFormatter(xLabels))
                // An identity matrix resets the viewport's zoom and offset before the new values
                // are drawn.
                viewPortHandler.refresh(Matrix(), this, true)
                animateX(1000)
            }
            // Values were swapped in place, so data bounds and the chart are both told to
            // recompute before invalidate.
            binding.fansChart.data.notifyDataChanged()
            binding.fansChart.notifyDataSetChanged()
            binding.fansChart.invalidate()
        } else {
            // An empty entry list still yields a set, so both indexes exist for the update branch
            // on later renders.
            val fansSet = LineDataSet(fansEntries, chartFansEntity.fansName).apply {
                setAxisDependency(YAxis.AxisDependency.LEFT)
                // The colors are resource ids carried by the entity and resolved through getCol.
                setColor(getCol(chartFansEntity.fansColor))
                setCircleColor(getCol(chartFansEntity.fansColor))
                setHighLightColor(getCol(chartFansEntity.fansColor))
                setFillAlpha(30)
                setHighlightLineWidth(1f)
                setDrawCircleHole(false)
                setMode(LineDataSet.Mode.LINEAR)
                setLineWidth(3f)
                setFillColor(getCol(chartFansEntity.fansColor))
                setDrawCircles(false)
            }
            val visitorSet = LineDataSet(visitorEntries, chartFansEntity.visitorName).apply {
                setAxisDependency(YAxis.AxisDependency.LEFT)
                setColor(getCol(chartFansEntity.visitorColor))
                setCircleColor(getCol(chartFansEntity.visitorColor))
                setHighLightColor(getCol(chartFansEntity.visitorColor))
                setFillAlpha(30)
                setHighlightLineWidth(1f)
                setDrawCircleHole(false)
                setMode(LineDataSet.Mode.LINEAR)
                setLineWidth(3f)
                setFillColor(getCol(chartFansEntity.visitorColor))
                setDrawCircles(false)
            }
            // Order matters: the update branch reads fans at index 0 and visitors at index 1.
            val dataSets = LineData(fansSet, visitorSet)
            binding.fansChart.run {
                // 设置x轴标签
                xAxis.setValueFormatter(IndexAxisValueFormatter(xLabels))
                dataSets.setDrawValues(true)
                // 图上数值
                dataSets.setValueFormatter(ZeroBlankAxisFormatter())
                dataSets.setValueTextSize(10f)
                dataSets.setValueTextColor(getCol(R.color.primary_text))
                animateX(1000)
                // Assigning data last, after formatters and the animation are set, triggers the
                // first draw.
                data = dataSets
            }
        }
    }

}
