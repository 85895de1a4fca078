/*
 * Shows one post type's creator statistics: a grid of summary counts, a line chart of daily
 * metrics, and a list of the user's own posts. The type string comes from the arguments. It picks
 * which metric toggles appear and feeds the three view-model requests made in initLazy. Observers
 * fill the adapters, and the chart response is cached in chartListEntity, so day-range and metric
 * clicks redraw through dealCharListEntity without a new request. dealCharListEntity cuts each
 * selected series down to its last `day` entries and passes them to refreshChart, which either
 * builds six line data sets or refills the six it built before.
 */
package com.zalreren.information.mine.ui.fragment

import android.graphics.Color
import android.graphics.Matrix
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zalreren.common.entity.ChartContentListEntity
import com.zalreren.common.ui.adapter.CreatorCenterAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentContentAnalysisBinding
import com.zalreren.information.mine.entity.ChartDayEntity
import com.zalreren.information.mine.entity.ChartTypeEntity
import com.zalreren.information.mine.ui.adapter.ChartDayAdapter
import com.zalreren.information.mine.ui.adapter.ChartTypeAdapter
import com.zalreren.information.mine.ui.adapter.MineContentAdapter
import com.zalreren.information.mine.vm.CreatorCenterViewModel
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.op.ChartDayOp
import com.zalreren.pethelper.op.ChartTypeOp
import com.zalreren.pethelper.op.ContentAnalysisOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.getCreatorCountMap
import com.zalreren.pethelper.util.getCreatorReportMap
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.io.Serializable

/**
 * Description 发布分析
 */
class ContentAnalysisFragment :
    BaseLoadFragment<FragmentContentAnalysisBinding, CreatorCenterViewModel>() {

    companion object {
        /**
         * Argument key under which newInstance stores the content type string and postType reads
         * it back.
         */
        private const val TYPE_ID = "ContentAnalysisFragment_Type"

        /**
         * 创建实例
         */
        fun newInstance(typeOp: ContentAnalysisOp): ContentAnalysisFragment {
            val fragment = ContentAnalysisFragment()
            // The type goes into the arguments bundle rather than a constructor parameter, so it
            // is still there when the system recreates the fragment with its no-argument
            // constructor.
            fragment.arguments = bundleOf(TYPE_ID to typeOp.contentType)
            return fragment
        }
    }

    /**
     * Latest chart response from the view model. It stays null until contentChart first emits, and
     * while it is null dealCharListEntity draws nothing.
     */
    private var chartListEntity : ChartContentListEntity? = null

    private val postType by lazy {
        // A missing bundle or key gives an empty string, never null, so the comparisons below
        // always have a value to test.
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    private val creatorCenterAdapter by lazy {
        CreatorCenterAdapter()
    }

    private val chartDayAdapter by lazy {
        ChartDayAdapter()
    }

    private val chartTypeAdapter by lazy {
        ChartTypeAdapter()
    }

    private val mineContentAdapter by lazy {
        MineContentAdapter()
    }

    /**
     * 网格显示数量 (针对不同类型问题显示不同数量)
     */
    private val spanCount by lazy {
        // The span equals the number of entries in contentTypes for the same type (4 or 6), so all
        // metric toggles fit in a single row of the grid.
        if (ContentAnalysisOp.typeOf(postType) == ContentAnalysisOp.QUESTION) {
            4
        } else {
            6
        }
    }

    /**
     * 发布类型集合 (针对不同类型问题显示不同类型)
     */

    private val contentTypes by lazy {
        if (ContentAnalysisOp.typeOf(postType) == ContentAnalysisOp.QUESTION) {
            // Only the browse entry starts selected, so the first chart draws just the browse
            // series and the other series are left empty.
            listOf(
                ChartTypeEntity(chartType = ChartTypeOp.BROWSE, isSelected = true),
                ChartTypeEntity(chartType = ChartTypeOp.LIKE),
                ChartTypeEntity(chartType = ChartTypeOp.COMMENT),
                ChartTypeEntity(chartType = ChartTypeOp.CHOSEN)
            )
        } else {
            listOf(
                ChartTypeEntity(chartType = ChartTypeOp.BROWSE, isSelected = true),
                ChartTypeEntity(chartType = ChartTypeOp.LIKE),
                ChartTypeEntity(chartType = ChartTypeOp.COMMENT),
                ChartTypeEntity(chartType = ChartTypeOp.CHOSEN),
                ChartTypeEntity(chartType = ChartTypeOp.COLLECT),
                ChartTypeEntity(chartType = ChartTypeOp.REPOST)
            )
        }
    }

    /**
     * x-axis labels shared across refreshChart calls. They are cleared and refilled for each
     * non-empty series in the order browse, like, comment, chosen, collect, repost, so the labels
     * follow the last non-empty series in that order.
     */
    private val xList: MutableList<String> = mutableListOf()

    /**
     * How many of the most recent entries each series keeps. It starts at 7 while the first day
     * entry is preselected, and each day click replaces it with the clicked entry's
     * chartDay.typeId.
     */
    private var day = 7

    override fun providerVMClass(): Class<CreatorCenterViewModel> =
        CreatorCenterViewModel::class.java

    /**
     * Starts the three loads; their results come back through the observers registered in
     * startObserve. The boolean flag is true only when postType equals the question publish type
     * string.
     */
    override fun initLazy() {
        mViewModel.run {
            // 获取创作中心内容
            requestContentAnalysis(getCreatorCountMap(postType), postType == PublishOp.QUESTION.publishType)
            // 获取内容数据分析
            requestContentReport(getCreatorReportMap(postType), false, postType == PublishOp.QUESTION.publishType)
            // 获取我的发布
            getMineContent(1, postType, 1)
        }
    }

    override fun initView() {
        binding.run {
            // Styles the chart before any adapter or observer can deliver data, so the first
            // refreshChart draws onto a configured chart.
            initChart()
            // 数据统计
            contentTypeRv.gridLayoutManager(2).bindAdapter(creatorCenterAdapter)
            // 统计天数类型
            contentDayRv.gridLayoutManager(3).bindAdapter(chartDayAdapter).addOnItemClickListener {
                    _, _, position ->
                chartDayAdapter.change(position)
                // The clicked entry's typeId becomes the window size, and the cached data is cut
                // again. For example, a typeId of 30 with 60 stored points per series keeps the
                // last 30 points.
                day = chartDayAdapter.data[position].chartDay.typeId
                dealCharListEntity()
            }.setList(listOf(
                ChartDayEntity(chartDay = ChartDayOp.WEEK, isSelected = true),
                ChartDayEntity(chartDay = ChartDayOp.HALF_MOUTH),
                ChartDayEntity(chartDay = ChartDayOp.MOUTH)
            ))
            // Grid span comes from spanCount, so the column count matches the number of metric
            // types for this post type.
            contentTypeCheckRv.gridLayoutManager(spanCount).bindAdapter(chartTypeAdapter).addOnItemClickListener {
                    _, _, position ->
                chartTypeAdapter.change(position)
                // The chart is rebuilt from cached data. The selected metrics are read from
                // chartTypeAdapter.data, so change must already have updated the selection before
                // this call.
                dealCharListEntity()
            }.setList(contentTypes)
            // Opens the single-post analysis page for the tapped record and passes its id, its
            // type and the record itself. The cast throws ClassCastException if a record does not
            // implement Serializable.
            contentPostRv.linearLayoutVertical().bindAdapter(mineContentAdapter).addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/information/singleAnalysis")
                    .withString("postId", mineContentAdapter.data[position].postId)
                    .withString("postType", mineContentAdapter.data[position].postType)
                    .withSerializable("contentAnalysisBean", mineContentAdapter.data[position] as Serializable)
                    .navigation()
            }
            // Tapping the analysis section opens the full analysis page for the same post type.
            contentAnalysisCsl.invoke {
                ARouter.getInstance()
                    .build("/information/myAnalysis")
                    .withString("postType", postType)
                    .navigation()
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            // Only the summary-count response calls showApiSuccess, so the loaded state depends on
            // this request alone.
            contentAnalysis.observe(this@ContentAnalysisFragment) {
                creatorCenterAdapter.setList(it)
                showApiSuccess()
            }

            contentChart.observe(this@ContentAnalysisFragment) {
                // The response is cached before drawing so that later day or metric clicks can
                // redraw from it.
                chartListEntity = it
                // 数据统计
                dealCharListEntity()
            }

            mineContent.observe(this@ContentAnalysisFragment) {
                // The posts section is hidden when the first page has no records.
                binding.contentPostCsl.setVisible(it.records.size > 0)
                mineContentAdapter.setList(it.records)
            }
        }
    }

    /**
     * 处理数据
     */

    private fun dealCharListEntity() {
        // Does nothing until the first chart response has arrived.
        chartListEntity?.run {
            // A new entity is built on each call, so a series deselected since the last draw is
            // not carried over. Unselected series keep this entity's constructor values, and its
            // names and colors are what refreshChart uses for labels and lines.
            val contentChartEntity = ChartContentListEntity()
            // Collects the currently selected metric types from the adapter's data.
            mutableListOf<ChartTypeEntity>().apply {
                chartTypeAdapter.data.forEach {
                    if (it.isSelected) {
                        add(it)
                    }
                }
            }.forEach {
                // 只保留最近 day 天的数据
                when (it.chartType) {
                    ChartTypeOp.BROWSE -> {
                        // Reverse, take indices 0 until day, then reverse again keeps the newest
                        // entries in their original order. With 10 entries and day 7, the reversed
                        // list's first seven are the original entries 3 to 9, and the second
                        // reverse puts them back in chronological order.
                        contentChartEntity.browseList = browseList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    ChartTypeOp.LIKE -> {
                        contentChartEntity.likeList = likeList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    ChartTypeOp.COMMENT -> {
                        contentChartEntity.commentList = commentList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    ChartTypeOp.CHOSEN -> {
                        contentChartEntity.chosenList = chosenList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    ChartTypeOp.COLLECT -> {
                        contentChartEntity.collectList = collectList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    ChartTypeOp.REPOST -> {
                        contentChartEntity.repostList = repostList.reversed().safeSubList(start = 0, end = day).reversed()
                    }
                    else -> {

                    }
                }
            }
            // Every call redraws, even when no metric is selected. In that case all lists come
            // from the fresh entity.
            refreshChart(contentChartEntity)
        }
    }

    private fun initChart() {
        binding.run {
            // 暂无数据显示
            contentChart.setNoDataText("暂无数据")
            // The no-data text and color are set here and set again in refreshChart's empty
            // branch.
            contentChart.setNoDataTextColor(getCol(R.color.title_text))
            // 取消描述
            contentChart.description.isEnabled = false
            // 禁止触摸
            contentChart.setTouchEnabled(false)
            // 禁止缩放
            contentChart.setScaleEnabled(false)
            contentChart.setBackgroundColor(Color.WHITE)
            // 设置可伸缩
            contentChart.setPinchZoom(true)
            // 取消上方提示
            contentChart.legend.isEnabled = false
            // 创建x轴样式显示
            contentChart.xAxis.let {
                // 坐标位置
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setTextSize(10f)
                // 字体颜色
                it.textColor = getCol(R.color.shallow_text)
                it.setDrawAxisLine(false)
                it.setDrawGridLines(true)
                it.setCenterAxisLabels(false)
            }
            // 左侧y坐标显示
            contentChart.axisLeft.let {
                // 绘制在外侧
                it.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                // The left axis is pinned at zero, so counts are always plotted from a zero
                // baseline.
                it.setAxisMinimum(0f)
                it.setTextSize(10f)
                // 字体颜色
                it.textColor = getCol(R.color.shallow_text)
                // Left-axis labels are never closer than 10 apart. A maximum count of 35 gives
                // steps of at least 10.
                it.setGranularity(10f)
                it.setDrawGridLines(true)
            }
            // 右侧不绘制任何内容
            contentChart.axisRight.isEnabled = false
        }
    }

    /**
     * 刷新页面数据
     */
    private fun refreshChart(chartContentEntity: ChartContentListEntity) {
        binding.run {
            // 没有数据时显示暂无数据
            if (chartContentEntity.browseList.isEmpty() &&
                chartContentEntity.likeList.isEmpty() &&
                chartContentEntity.commentList.isEmpty() &&
                chartContentEntity.chosenList.isEmpty() &&
                chartContentEntity.collectList.isEmpty() &&
                chartContentEntity.repostList.isEmpty()
            ) {
                // Clearing the data shows the no-data text. It also means the next non-empty
                // refresh finds no LineData and goes through the creation branch.
                contentChart.data = null
                contentChart.setNoDataText("暂无数据")
                contentChart.setNoDataTextColor(getCol(R.color.title_text))
                contentChart.invalidate()
                return
            }
            // One entry list per metric. Each point has x set to the list index and y set to that
            // day's count.
            val browseValueList = mutableListOf<Entry>()
            val likeValueList = mutableListOf<Entry>()
            val commentValueList = mutableListOf<Entry>()
            val chosenValueList = mutableListOf<Entry>()
            val collectValueList = mutableListOf<Entry>()
            val repostValueList = mutableListOf<Entry>()
            // 浏览量列表
            if (chartContentEntity.browseList.isNotEmpty()) {
                // The labels are rebuilt from scratch, so after the clear, add(index, …) just
                // appends them in index order.
                xList.clear()
                chartContentEntity.browseList.forEachIndexed { index, chartDataBean ->
                    browseValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    // Each label is the sliceStr(5..9) slice of the entry's date, and
                    // IndexAxisValueFormatter later shows it at x equal to the index.
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }
            // 喜欢列表
            if (chartContentEntity.likeList.isNotEmpty()) {
                xList.clear()
                chartContentEntity.likeList.forEachIndexed { index, chartDataBean ->
                    likeValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }
            // 评论列表
            if (chartContentEntity.commentList.isNotEmpty()) {
                xList.clear()
                chartContentEntity.commentList.forEachIndexed { index, chartDataBean ->
                    commentValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }
            // 精选列表
            if (chartContentEntity.chosenList.isNotEmpty()) {
                xList.clear()
                chartContentEntity.chosenList.forEachIndexed { index, chartDataBean ->
                    chosenValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }
            // 收藏列表
            if (chartContentEntity.collectList.isNotEmpty()) {
                xList.clear()
                chartContentEntity.collectList.forEachIndexed { index, chartDataBean ->
                    collectValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }
            // 转载列表
            if (chartContentEntity.repostList.isNotEmpty()) {
                xList.clear()
                chartContentEntity.repostList.forEachIndexed { index, chartDataBean ->
                    repostValueList.add(Entry(index.toFloat(), chartDataBean.count.toFloat()))
                    xList.add(index, chartDataBean.date.sliceStr(5..9))
                }
            }

            // The reuse branch assumes the chart holds the six data sets created below, in their
            // fixed order: browse, like, comment, chosen, collect, repost.
            val set = contentChart.data as LineData?
            if (set != null && set.getDataSetCount() > 0) {
                val browseSet = set.getDataSetByIndex(0) as LineDataSet
                val likeSet = set.getDataSetByIndex(1) as LineDataSet
                val commentSet = set.getDataSetByIndex(2) as LineDataSet
                val chosenSet = set.getDataSetByIndex(3) as LineDataSet
                val collectSet = set.getDataSetByIndex(4) as LineDataSet
                val repostSet = set.getDataSetByIndex(5) as LineDataSet
                // 更新数据列表
                browseSet.setValues(browseValueList)
                // Unselected metrics get empty lists, which blanks their lines while keeping their
                // slots at indices 0 to 5.
                likeSet.setValues(likeValueList)
                commentSet.setValues(commentValueList)
                chosenSet.setValues(chosenValueList)
                collectSet.setValues(collectValueList)
                repostSet.setValues(repostValueList)
                // 更新X轴显示数据
                contentChart.xAxis.valueFormatter = IndexAxisValueFormatter(xList)
                // 缩放
                contentChart.viewPortHandler.refresh(Matrix(), contentChart, true)
                // 动画
                contentChart.animateX(1000)
                // 更新数据
                set.notifyDataChanged()
                // set.notifyDataChanged recalculates the data's bounds first. The chart then
                // recomputes its axes from those bounds, and invalidate redraws it.
                contentChart.notifyDataSetChanged()
                contentChart.invalidate()
            } else {
                // 创建数据列表
                val browseSet = LineDataSet(browseValueList, chartContentEntity.browseName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    // Line, highlight and fill all use the browse color from the entity. The same
                    // configuration is repeated for each of the six sets.
                    setColor(getCol(chartContentEntity.browseColor))
                    setCircleColor(getCol(chartContentEntity.browseColor))
                    setHighLightColor(getCol(chartContentEntity.browseColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.browseColor))
                    setDrawCircles(false)
                }

                // 创建数据列表
                val likeSet = LineDataSet(likeValueList, chartContentEntity.likeName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(getCol(chartContentEntity.likeColor))
                    setCircleColor(getCol(chartContentEntity.likeColor))
                    setHighLightColor(getCol(chartContentEntity.likeColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.likeColor))
                    setDrawCircles(false)
                }

                // 创建数据列表
                val commentSet = LineDataSet(commentValueList, chartContentEntity.commentName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(getCol(chartContentEntity.commentColor))
                    setCircleColor(getCol(chartContentEntity.commentColor))
                    setHighLightColor(getCol(chartContentEntity.commentColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.commentColor))
                    setDrawCircles(false)
                }

                // 创建数据列表
                val chosenSet = LineDataSet(chosenValueList, chartContentEntity.chosenName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(getCol(chartContentEntity.chosenColor))
                    setCircleColor(getCol(chartContentEntity.chosenColor))
                    setHighLightColor(getCol(chartContentEntity.chosenColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.chosenColor))
                    setDrawCircles(false)
                }

                // 创建数据列表
                val collectSet = LineDataSet(collectValueList, chartContentEntity.collectName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(getCol(chartContentEntity.collectColor))
                    setCircleColor(getCol(chartContentEntity.collectColor))
                    setHighLightColor(getCol(chartContentEntity.collectColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.collectColor))
                    setDrawCircles(false)
                }

                // 创建数据列表
                val repostSet = LineDataSet(repostValueList, chartContentEntity.repostName).apply {
                    // 依赖左侧Y轴
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(getCol(chartContentEntity.repostColor))
                    setCircleColor(getCol(chartContentEntity.repostColor))
                    setHighLightColor(getCol(chartContentEntity.repostColor))
                    setFillAlpha(30)
                    setHighlightLineWidth(1f)
                    setDrawCircleHole(false)
                    // 设置折线模式
                    mode = LineDataSet.Mode.LINEAR
                    setLineWidth(3f)
                    setFillColor(getCol(chartContentEntity.repostColor))
                    setDrawCircles(false)
                }

                // 将数据添加到数据集
                val lineData = LineData(browseSet, likeSet, commentSet, chosenSet, collectSet, repostSet)
                // 更新X轴数据显示
                contentChart.xAxis.valueFormatter = IndexAxisValueFormatter(xList)
                lineData.setDrawValues(true)
                // 不显示零值
                lineData.setValueFormatter(ZeroBlankValueFormatter())
                lineData.setValueTextSize(10f)
                lineData.setValueTextColor(getCol(R.color.primary_text))
                // 动画
                contentChart.animateX(1000)
                // 设置数据
                contentChart.data = lineData
            }
        }
    }

}
