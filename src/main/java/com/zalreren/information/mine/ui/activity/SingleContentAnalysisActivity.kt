/*
 * Shows the analysis page for one post: a header built from the serialized post in the intent, a
 * grid of summary counts, and a line chart of daily counts per metric. initData requests both data
 * sets from the view model. startObserve sends the counts to creatorCenterAdapter and caches the
 * chart series in chartListEntity. collectChartLists then trims each selected metric to the latest
 * dayCount entries and passes them to drawChart. It runs again whenever the day option or the
 * metric selection changes, always using the cached series and never a new request. The chart is
 * styled once in initView, before any data arrives.
 */
package com.zalreren.information.mine.ui.activity

import android.graphics.Color
import android.graphics.Matrix
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zalreren.common.entity.ChartContentListEntity
import com.zalreren.common.ui.adapter.CreatorCenterAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivitySingleContentAnalysisBinding
import com.zalreren.information.mine.entity.ChartDayEntity
import com.zalreren.information.mine.entity.ChartTypeEntity
import com.zalreren.information.mine.ui.adapter.ChartDayAdapter
import com.zalreren.information.mine.ui.adapter.ChartTypeAdapter
import com.zalreren.information.mine.vm.CreatorCenterViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.ChartDayOp
import com.zalreren.pethelper.op.ChartTypeOp
import com.zalreren.pethelper.op.ContentAnalysisOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.getCreatorCountMap
import com.zalreren.pethelper.util.getCreatorReportMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.invoke

/**
 * 单篇内容分析
 */
@Route(path = "/information/singleAnalysis")
class SingleContentAnalysisActivity : BaseActivity<ActivitySingleContentAnalysisBinding, CreatorCenterViewModel>() {

    /**
     * Missing extras become empty strings, so the comparisons with the question publish type below
     * take the non-question branches.
     */
    private val postId by lazy { intent.getStringExtra("postId") ?: "" }
    private val postType by lazy { intent.getStringExtra("postType") ?: "" }
    /**
     * The page needs this extra: a null result fails the non-null cast the first time it is read,
     * which happens in initView through bindPostHeader.
     */
    private val postDetailEntity by lazy {
        intent.getSerializableExtra("contentAnalysisBean") as PostDetailBean
    }
    /**
     * Overwritten with the chosen day option's chartDay.typeId; collectChartLists uses it as the
     * number of most recent entries to keep per series.
     */
    private var dayCount: Int = 7                                  // 图表时间条件，默认7天
    /**
     * Set only by the contentChart observer; until then collectChartLists returns early, so filter
     * clicks made before the data arrives draw nothing.
     */
    private lateinit var chartListEntity: ChartContentListEntity

    /**
     * Shared x-axis labels. drawChart clears and refills this list for every non-empty series, so
     * the labels come from the last non-empty one in the order browse, like, comment, chosen,
     * collect, repost.
     */
    private val dateLabels: MutableList<String> = ArrayList()
    private val creatorCenterAdapter: CreatorCenterAdapter by lazy { CreatorCenterAdapter() }
    private val chartDayAdapter: ChartDayAdapter by lazy { ChartDayAdapter() }
    private val chartTypeAdapter: ChartTypeAdapter by lazy { ChartTypeAdapter() }
    /**
     * Column count of the metric checkbox grid: 3 for questions and 5 otherwise, one row for
     * either contentTypes list.
     */
    private val spanCount: Int by lazy {
        when (ContentAnalysisOp.typeOf(postType)) {
            ContentAnalysisOp.QUESTION -> 3
            else -> 5
        }
    }
    /**
     * Browse starts selected, so the first chart after data arrives shows only browse counts.
     * Neither list offers CHOSEN.
     */
    private val contentTypes: List<ChartTypeEntity> by lazy {
        when (ContentAnalysisOp.typeOf(postType)) {
            ContentAnalysisOp.QUESTION -> listOf(                                                        // 浏览、点赞、评论
                ChartTypeEntity(ChartTypeOp.BROWSE, true),
                ChartTypeEntity(ChartTypeOp.LIKE),
                ChartTypeEntity(ChartTypeOp.COMMENT))
            else -> listOf(                                                                            // 所有数据类型
                ChartTypeEntity(ChartTypeOp.BROWSE, true),
                ChartTypeEntity(ChartTypeOp.LIKE),
                ChartTypeEntity(ChartTypeOp.COMMENT),
                ChartTypeEntity(ChartTypeOp.COLLECT),
                ChartTypeEntity(ChartTypeOp.REPOST))
        }
    }

    /**
     * Builds a fresh ChartContentListEntity holding only the selected metrics, each cut to its
     * latest dayCount entries. Unselected metrics keep the new entity's default lists, and
     * drawChart gives their lines empty values.
     */
    private fun collectChartLists() {
        // A click or a day change can arrive before the first chart response; without this guard
        // the lateinit read would throw.
        if (!::chartListEntity.isInitialized) return
        val contentChartList = ChartContentListEntity()
        val typeFilters = chartTypeAdapter.data.filter { it.isSelected } // 只要显示选中的
        for (typeFilter in typeFilters) {
            when (typeFilter.chartType) {
                // Reverse, take the first dayCount, then reverse back. For example, 30 daily
                // entries d1..d30 with dayCount 7 become d30..d1, then d30..d24, then d24..d30, so
                // the latest days are kept in time order.
                ChartTypeOp.BROWSE -> contentChartList.browseList =                                 // 浏览
                    chartListEntity.browseList.reversed().safeSubList(0, dayCount).reversed()            // 取最近 dayCount 天，保持时间顺序
                ChartTypeOp.LIKE -> contentChartList.likeList =                                     // 点赞
                    chartListEntity.likeList.reversed().safeSubList(0, dayCount).reversed()
                ChartTypeOp.COMMENT -> contentChartList.commentList =                               // 评论
                    chartListEntity.commentList.reversed().safeSubList(0, dayCount).reversed()
                ChartTypeOp.CHOSEN -> contentChartList.chosenList =                                 // 精选
                    chartListEntity.chosenList.reversed().safeSubList(0, dayCount).reversed()
                ChartTypeOp.COLLECT -> contentChartList.collectList =                               // 收藏
                    chartListEntity.collectList.reversed().safeSubList(0, dayCount).reversed()
                ChartTypeOp.REPOST -> contentChartList.repostList =                                 // 转发
                    chartListEntity.repostList.reversed().safeSubList(0, dayCount).reversed()
                else -> {
                }
            }
        }
        // Called even when nothing is selected; drawChart then finds every list empty and shows
        // the no-data text.
        drawChart(contentChartList)
    }

    override fun providerVMClass() = CreatorCenterViewModel::class.java

    override fun initView() {
        // 图表设置
        styleChart()

        // Two-column grid for the summary counts, filled by the singleAnalysis observer.
        binding.singleContentTypeRv.gridLayoutManager(2).bindAdapter(creatorCenterAdapter)
        // Three day options, with the week option selected at the start. A click marks the picked
        // option through change, copies its typeId into dayCount and redraws.
        binding.singleContentDayRv.gridLayoutManager(3)
            .bindAdapter(chartDayAdapter).addOnItemClickListener { _, _, position ->
                chartDayAdapter.change(position)
                // 切换时间条件 7天 半月 一月
                dayCount = chartDayAdapter.data[position].chartDay.typeId
                // Redraws from the cached chartListEntity; no new request is made.
                collectChartLists()
            }.setList(listOf(
                ChartDayEntity(ChartDayOp.WEEK, true),                           // 默认近7天
                ChartDayEntity(ChartDayOp.HALF_MOUTH),
                ChartDayEntity(ChartDayOp.MOUTH)))
        // Multi-select metric grid: each click toggles that item through change and redraws with
        // the new selection.
        binding.singleContentTypeCheckRv.gridLayoutManager(spanCount)
            .bindAdapter(chartTypeAdapter).addOnItemClickListener { _, _, position ->
                chartTypeAdapter.change(position)
                // 切换数据筛选，多选
                collectChartLists()
            }.setList(contentTypes)

        // Runs before any response arrives, because the header uses only the intent's post bean.
        bindPostHeader(postDetailEntity)
        binding.singleTopPost.invoke {
            // Non-question posts open the detail page for their publish type. Question posts open
            // the comment detail of the first answer in qaCommentList; with no answer, nothing.
            if (postType != PublishOp.QUESTION.publishType) // 非问答 跳转详情
                ARouter.getInstance().build(PublishOp.typeOf(postType).detailPath)
                    .withString("postId", postId).navigation()
            else if (postDetailEntity.qaCommentList.isNotEmpty()) // 问答动态 跳转评论详情
                // Only the first answer's commentId is passed, the same answer that bindPostHeader
                // shows.
                ARouterUtil.startParamsActivity("/discover/questionCommentDetail",
                    bundleOf("articleCommentId" to postDetailEntity.qaCommentList[0].commentId))
        }
    }

    /**
     * Both requests get the same question flag, computed from postType.
     */
    override fun initData() {
        // 请求单篇数据
        mViewModel.requestSingleAnalysis(getCreatorCountMap(postType, postId), postType == PublishOp.QUESTION.publishType)
        // Its result arrives through contentChart and triggers the first chart draw.
        mViewModel.requestContentReport(getCreatorReportMap(postType, postId), true, postType == PublishOp.QUESTION.publishType)
    }

    override fun startObserve() {
        // Each emission replaces the whole summary list.
        mViewModel.singleAnalysis.observe(this@SingleContentAnalysisActivity) {
            creatorCenterAdapter.setList(it)
        }
        // Each new series replaces the cache and is redrawn with the current day and metric
        // filters, so the user's selection survives a refresh.
        mViewModel.contentChart.observe(this@SingleContentAnalysisActivity) {
            chartListEntity = it
            collectChartLists()
        }
    }

    /**
     * All six data sets plot against the left axis, because the right axis is disabled here. The
     * legend and description are off, so the lines are told apart only by their colors.
     */
    private fun styleChart() {
        binding.singleContentChart.run {
            setNoDataText("暂无数据")
            setNoDataTextColor(getCol(R.color.title_text))
            description.isEnabled = false
            setTouchEnabled(false)
            setScaleEnabled(false)
            setBackgroundColor(Color.WHITE)
            setPinchZoom(true)
            legend.isEnabled = false // 底部标记区
            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 10f
                textColor = getCol(R.color.shallow_text)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setCenterAxisLabels(false)
            }
            axisLeft.run {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                // The left axis starts at 0 however small the counts are.
                axisMinimum = 0f
                textSize = 10f
                textColor = getCol(R.color.shallow_text)
                // Left axis labels are at least 10 apart; with counts up to 25, for example, they
                // can only be 0, 10 and 20.
                granularity = 10f
                setDrawGridLines(true)
            }
            axisRight.isEnabled = false
        }
    }

    /**
     * Two paths. The first draw creates six LineDataSets in the fixed order browse, like, comment,
     * chosen, collect, repost. Later draws reuse them by index 0 to 5 and only swap their values.
     * Unselected metrics get empty value lists, so their lines vanish while the sets stay, which
     * keeps those indexes valid.
     */
    private fun drawChart(chartContentEntity: ChartContentListEntity) {
        // With nothing to show, data is set to null, so the next non-empty draw goes through the
        // creation branch again.
        if (chartContentEntity.browseList.isEmpty() && chartContentEntity.likeList.isEmpty() && chartContentEntity.commentList.isEmpty() && chartContentEntity.chosenList.isEmpty() && chartContentEntity.collectList.isEmpty() && chartContentEntity.repostList.isEmpty()) {
            binding.singleContentChart.data = null
            binding.singleContentChart.setNoDataText("暂无数据")
            binding.singleContentChart.setNoDataTextColor(getCol(R.color.title_text))
            binding.singleContentChart.invalidate()
            return
        }
        val values1 = arrayListOf<Entry>()
        val values2 = arrayListOf<Entry>()
        val values3 = arrayListOf<Entry>()
        val values4 = arrayListOf<Entry>()
        val values5 = arrayListOf<Entry>()
        val values6 = arrayListOf<Entry>()
        // The x value is the entry's index, not a date. With dayCount 7, the points sit at x = 0
        // to 6, and label 0 is the oldest kept date.
        if (chartContentEntity.browseList.isNotEmpty()) {
            dateLabels.clear()
            chartContentEntity.browseList.forEachIndexed { index, entity ->
                values1.add(Entry(index.toFloat(), entity.count.toFloat()))
                // After clear(), add(index, …) always inserts at the end, so the labels follow
                // point order.
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        if (chartContentEntity.likeList.isNotEmpty()) {
            // Clearing again lets a later non-empty series replace the earlier labels; the series
            // are expected to cover the same dates.
            dateLabels.clear()
            chartContentEntity.likeList.forEachIndexed { index, entity ->
                values2.add(Entry(index.toFloat(), entity.count.toFloat()))
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        if (chartContentEntity.commentList.isNotEmpty()) {
            dateLabels.clear()
            chartContentEntity.commentList.forEachIndexed { index, entity ->
                values3.add(Entry(index.toFloat(), entity.count.toFloat()))
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        if (chartContentEntity.chosenList.isNotEmpty()) {
            dateLabels.clear()
            chartContentEntity.chosenList.forEachIndexed { index, entity ->
                values4.add(Entry(index.toFloat(), entity.count.toFloat()))
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        if (chartContentEntity.collectList.isNotEmpty()) {
            dateLabels.clear()
            chartContentEntity.collectList.forEachIndexed { index, entity ->
                values5.add(Entry(index.toFloat(), entity.count.toFloat()))
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        if (chartContentEntity.repostList.isNotEmpty()) {
            dateLabels.clear()
            chartContentEntity.repostList.forEachIndexed { index, entity ->
                values6.add(Entry(index.toFloat(), entity.count.toFloat()))
                dateLabels.add(index, entity.date.sliceStr(5..9))
            }
        }
        // Reuse branch. It casts indexes 0 to 5 and relies on the creation branch having built
        // exactly six sets in that order.
        if (binding.singleContentChart.data != null && binding.singleContentChart.data!!.dataSetCount > 0) {
            // 刷新图表
            val set1 = binding.singleContentChart.data!!.getDataSetByIndex(0) as LineDataSet
            val set2 = binding.singleContentChart.data!!.getDataSetByIndex(1) as LineDataSet
            val set3 = binding.singleContentChart.data!!.getDataSetByIndex(2) as LineDataSet
            val set4 = binding.singleContentChart.data!!.getDataSetByIndex(3) as LineDataSet
            val set5 = binding.singleContentChart.data!!.getDataSetByIndex(4) as LineDataSet
            val set6 = binding.singleContentChart.data!!.getDataSetByIndex(5) as LineDataSet
            set1.values = values1
            set2.values = values2
            set3.values = values3
            set4.values = values4
            set5.values = values5
            set6.values = values6
            // A new formatter is built so the axis reads the labels rebuilt above.
            binding.singleContentChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(dateLabels) // 自定义 x 轴 数值
            // Resetting the viewport with an identity Matrix drops any earlier zoom or offset
            // before the new ranges apply.
            binding.singleContentChart.viewPortHandler.refresh(Matrix(), binding.singleContentChart, true)
            binding.singleContentChart.animateX(1000) // 动画
            // The data object recomputes its min/max first, then the chart recomputes its axes
            // from those bounds; the reverse order would lay out stale ranges.
            binding.singleContentChart.data!!.notifyDataChanged()
            binding.singleContentChart.notifyDataSetChanged()
            binding.singleContentChart.invalidate()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, chartContentEntity.browseName)
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = getCol(chartContentEntity.browseColor)
            set1.setCircleColor(getCol(chartContentEntity.browseColor))                   // 点颜色
            set1.fillColor = getCol(chartContentEntity.browseColor)                       // 区域背景填充
            set1.fillAlpha = 30
            set1.lineWidth = 1f
            set1.setDrawCircles(false)
            set1.mode = LineDataSet.Mode.LINEAR
            set1.circleRadius = 3f
            set1.setHighLightColor(getCol(chartContentEntity.browseColor))               // 高亮线颜色
            set1.setDrawCircleHole(false)
            val set2 = LineDataSet(values2, chartContentEntity.likeName)
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = getCol(chartContentEntity.likeColor)
            set2.setCircleColor(getCol(chartContentEntity.likeColor))                     // 点颜色
            set2.fillColor = getCol(chartContentEntity.likeColor)                         // 区域背景填充
            set2.fillAlpha = 30
            set2.lineWidth = 1f
            set2.setDrawCircles(false)
            set2.mode = LineDataSet.Mode.LINEAR
            set2.circleRadius = 3f
            set2.setHighLightColor(getCol(chartContentEntity.likeColor))                 // 高亮线颜色
            set2.setDrawCircleHole(false)
            val set3 = LineDataSet(values3, chartContentEntity.commentName)
            set3.axisDependency = YAxis.AxisDependency.LEFT
            set3.color = getCol(chartContentEntity.commentColor)
            set3.setCircleColor(getCol(chartContentEntity.commentColor))                  // 点颜色
            set3.fillColor = getCol(chartContentEntity.commentColor)                      // 区域背景填充
            set3.fillAlpha = 30
            set3.lineWidth = 1f
            set3.setDrawCircles(false)
            set3.mode = LineDataSet.Mode.LINEAR
            set3.circleRadius = 3f
            set3.setHighLightColor(getCol(chartContentEntity.commentColor))              // 高亮线颜色
            set3.setDrawCircleHole(false)
            val set4 = LineDataSet(values4, chartContentEntity.chosenName)
            set4.axisDependency = YAxis.AxisDependency.LEFT
            set4.color = getCol(chartContentEntity.chosenColor)
            set4.setCircleColor(getCol(chartContentEntity.chosenColor))                   // 点颜色
            set4.fillColor = getCol(chartContentEntity.chosenColor)                       // 区域背景填充
            set4.fillAlpha = 30
            set4.lineWidth = 1f
            set4.setDrawCircles(false)
            set4.mode = LineDataSet.Mode.LINEAR
            set4.circleRadius = 3f
            set4.setHighLightColor(getCol(chartContentEntity.chosenColor))               // 高亮线颜色
            set4.setDrawCircleHole(false)
            val set5 = LineDataSet(values5, chartContentEntity.collectName)
            set5.axisDependency = YAxis.AxisDependency.LEFT
            set5.color = getCol(chartContentEntity.collectColor)
            set5.setCircleColor(getCol(chartContentEntity.collectColor))                  // 点颜色
            set5.fillColor = getCol(chartContentEntity.collectColor)                      // 区域背景填充
            set5.fillAlpha = 30
            set5.lineWidth = 1f
            set5.setDrawCircles(false)
            set5.mode = LineDataSet.Mode.LINEAR
            set5.circleRadius = 3f
            set5.setHighLightColor(getCol(chartContentEntity.collectColor))              // 高亮线颜色
            set5.setDrawCircleHole(false)
            val set6 = LineDataSet(values6, chartContentEntity.repostName)
            set6.axisDependency = YAxis.AxisDependency.LEFT
            set6.color = getCol(chartContentEntity.repostColor)
            set6.setCircleColor(getCol(chartContentEntity.repostColor))                   // 点颜色
            set6.fillColor = getCol(chartContentEntity.repostColor)                       // 区域背景填充
            set6.fillAlpha = 30
            set6.lineWidth = 1f
            set6.setDrawCircles(false)
            set6.mode = LineDataSet.Mode.LINEAR
            set6.circleRadius = 3f
            set6.setHighLightColor(getCol(chartContentEntity.repostColor))               // 高亮线颜色
            set6.setDrawCircleHole(false)
            // create a data object with the data sets
            val data = LineData(set1, set2, set3, set4, set5, set6)
            // The formatter wraps dateLabels as filled by this draw.
            binding.singleContentChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(dateLabels) // 自定义 x 轴 数值
            // Value labels are drawn at each point; ZeroBlankValueFormatter prints them with no
            // decimals and leaves zero counts blank.
            data.setDrawValues(true) // draw value
            data.setValueFormatter(
                ZeroBlankValueFormatter()
            ) // value formatter，use DefaultValueFormatter(x)：x 表示小数点后需要保留的位数，如2，表示 1.00。
            data.setValueTextSize(10f) // text size
            // Value text uses the primary text color, while the axis labels use the shallow one.
            data.setValueTextColor(getCol(R.color.primary_text)) // text color
            binding.singleContentChart.animateX(1000) // draw line from left to right during specific s
            // set data
            binding.singleContentChart.data = data
        }
    }

    /**
     * Fills the header from the post bean according to postType. Articles show their title. Tweets
     * and notes show the title, or the content when the title is blank. Questions show the
     * question title and the first answer. Other types set only the type name.
     */
    private fun bindPostHeader(bean: PostDetailBean) {
        binding.run {
            // The type name is set for every publish type, including ones with no case below.
            singleContentTypeTv.text = PublishOp.typeOf(postType).publishName
            when (PublishOp.typeOf(postType)) {
                PublishOp.ARTICLE -> {
                    singleContentDateTv.text = TimeConvertUtil.convertBeforeTime(bean.createTime)
                    // For non-question posts the title view carries the text and the body view is
                    // hidden.
                    singleContentTv.gone()
                    singleContentTitleTv.append(
                        bean.postChosen == "1", "", R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(bean.postTitle)
                }
                PublishOp.TWEET, PublishOp.NOTE -> {
                    singleContentDateTv.text = TimeConvertUtil.convertBeforeTime(bean.createTime)
                    singleContentTv.gone()
                    // A title made only of whitespace counts as blank, so the post content is
                    // shown instead.
                    if (bean.postTitle.isNotBlank())
                        singleContentTitleTv.append(
                            bean.postChosen == "1",
                            "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(bean.postTitle)
                    else
                        singleContentTitleTv.append(
                            bean.postChosen == "1",
                            "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(bean.postContent)
                }
                PublishOp.QUESTION -> {
                    // A question with no answers keeps the date and title views as they are and
                    // only hides the body.
                    if (bean.qaCommentList.isNotEmpty()) {
                        val answer = bean.qaCommentList[0]
                        // For questions the date shown is the answer's createTime, not the post's.
                        singleContentDateTv.text = TimeConvertUtil.convertBeforeTime(answer.createTime)          // 回答时间
                        singleContentTitleTv.setContent(answer.commentPostTitle) // 标题换成问题
                        singleContentTv.visible()                               // 内容是回答的内容
                        // The chosen flag is compared through toString(), so the answer is marked
                        // only when its text form is "1".
                        singleContentTv.append(
                            answer.commentChosen.toString() == "1", "", R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(answer.commentContent)
                    } else
                        singleContentTv.gone()
                }
                else -> {
                }
            }
        }
    }
}
