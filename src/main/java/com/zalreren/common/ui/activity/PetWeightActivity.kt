/*
 * Shows one pet's weight history as a line chart plus a paged, year-grouped record list, with a
 * horizontal pet picker shown only when the user has more than one pet. initData loads the pet
 * list; the petPage observer picks the pet whose id matches the routed petId and requests its
 * first weight page, which weightEntityLiveData turns into both the chart and the list. Later
 * pages come from onLoadMore through weightPageLiveData and are appended. pageNum, hasMore, mList
 * and images are shared paging state, reset by initPageNum whenever the pet changes or a refresh
 * event arrives.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.loadPetList
import android.graphics.Color
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityPetWeightBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetWeightBean
import com.zalreren.common.entity.PetWeightListEntity
import com.zalreren.common.ui.adapter.PetToolsPetAdapter
import com.zalreren.common.ui.adapter.PetWeightAdapter
import com.zalreren.common.vm.PetWeightViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

@Route(path = "/common/petWeight")
class PetWeightActivity : BaseActivity<ActivityPetWeightBinding, PetWeightViewModel>(), OnLoadMoreListener {

    /**
     * Adapter index of the current pet; it starts at 0, so tapping position 0 before any other tap
     * is treated as no change.
     */
    private var selectedPosition = 0
    /**
     * Null until the petPage observer or a tap sets it; the refresh, tap, load-more and
     * weight-request paths read it with !!, so they expect it to be set first.
     */
    private var selectedPet: PetBean? = null

    private val adapterPet by lazy {
        PetToolsPetAdapter()
    }

    private val adapterWeight by lazy {
        PetWeightAdapter()
    }

    /**
     * Route extra "petId", filled by ARouter injection; it is read only in the petPage observer to
     * choose the initially selected pet.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * Next page to request: it starts at 1 and advances in appendWeightRecord only while hasMore
     * is true, so onLoadMore always asks for the page after the last one received.
     */
    private var pageNum: Int = 1
    /**
     * Overwritten from each page response before appendWeightRecord runs, because that method uses
     * it to decide whether to advance pageNum.
     */
    private var hasMore: Boolean = false
    // X轴数据
    private val mValues = arrayListOf<String>()
    // 列表集合
    private val mList = arrayListOf<PetWeightBean>()
    /**
     * Decoded image URLs of every loaded record, in record order, so a tapped image's position
     * here is the index the preview opens at.
     */
    private val images = arrayListOf<String>()

    // 获取页数从一开始
    private fun initPageNum() {
        // Resets only paging and the accumulated data; callers that need an empty list clear
        // adapterWeight themselves, and hasMore is left for the next response to overwrite.
        pageNum = 1
        mList.clear()
        images.clear()
    }

    /**
     * refreshPetInfo reloads the first 100 pets, which re-runs the petPage observer and from there
     * the weight request; refreshPetWeight reloads only the current pet's records.
     */
    private fun lisEvent(){
        // 刷新宠物状态
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this,{
            showApiLoading()
            initPageNum()
            mViewModel.launch { mViewModel.loadPetList(1, 100, SPHelper.getUserId(), null) }
        })
        LiveEventBus.get("refreshPetWeight",String::class.java).observe(this,{ id->
            if (id ==selectedPet!!.petId){
                showApiLoading()
                initPageNum()
                adapterWeight.clear()
                mViewModel.requestWeight(selectedPet!!.petId, getListMap(pageNum,
                    pairs = arrayOf("weightRecordPetId" to selectedPet!!.petId)))
            }
        })
    }

    /**
     * One-time chart styling done in initView before any data arrives; setWeightChart later only
     * swaps data, labels and zoom.
     */
    private fun setChart(){
        /// 初始化ChartView
        binding.petWeightChart.setNoDataText("暂无数据")
        binding.petWeightChart.setNoDataTextColor(getCol(R.color.title_text))
        binding.petWeightChart.description.setEnabled(false) //相关性描述
        binding.petWeightChart.setTouchEnabled(true) //表格启用/禁用触摸，包括滑动、双击等。
        binding.petWeightChart.setDragEnabled(true) //启用/禁用拖动（平移图表）
        // This blocks user pinch zoom only; setWeightChart still zooms the X axis in code so that
        // long histories can be dragged through.
        binding.petWeightChart.setScaleEnabled(false) //启用/禁用整个图表上的双指缩放或x轴和y轴的单独缩放
        binding.petWeightChart.setDragDecelerationEnabled(false) //拖动减速
        binding.petWeightChart.setHighlightPerTapEnabled(false) //设置此项可禁用点击突出显示。启用/禁用在此图表中单击点时标签是否被提升当值为 false 时，不可点击
        binding.petWeightChart.setHighlightPerDragEnabled(false)
        binding.petWeightChart.setBackgroundColor(Color.WHITE) //设置图表背景的颜色（在此填充绘制整个图表）
        binding.petWeightChart.setPinchZoom(true) //如果启用，则在轴的两个方向上同时缩放。如果禁用，则在两个轴上单独控制x轴和y轴缩放
        binding.petWeightChart.legend.setEnabled(false) //不显示图例
        val mXAxis = binding.petWeightChart.xAxis
        // 设置X轴位置
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // 设置文字大小
        mXAxis.setTextSize(10F)
        // 设置文字颜色
        mXAxis.setTextColor(getCol(R.color.shallow_text))
        mXAxis.setDrawGridLines(false)
        mXAxis.setDrawAxisLine(true)
        mXAxis.setCenterAxisLabels(false)
        // 设置label个数
        mXAxis.setLabelCount(6)
        // Granularity 1 keeps X labels on whole indexes, which IndexAxisValueFormatter maps into
        // mValues.
        mXAxis.setGranularity(1F)
        mXAxis.setGranularityEnabled(true)
        // 获取左下侧的Y轴
        val mAxisLeft = binding.petWeightChart.axisLeft
        // 设置Y轴数据的位置,内侧、外侧
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Pins the weight axis to a zero baseline instead of fitting it to the data range.
        mAxisLeft.setAxisMinimum(0F)
        // 设置坐标字体
        mAxisLeft.setTextSize(10F)
        // 设置文字颜色
        mAxisLeft.setTextColor(getCol(R.color.shallow_text))
        mAxisLeft.setDrawAxisLine(true)
        // 隐藏右侧的Y轴
        binding.petWeightChart.axisRight.setEnabled(false)
    }

    private fun initPetRv(){
        binding.petWeightPetRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12F)).bindAdapter(adapterPet).addOnItemClickListener { _, _, position ->
                if (selectedPosition != position){
                    // The new pet is stored before updateSelected is called with the old and new
                    // positions, so the previous item can be unmarked.
                    selectedPet = adapterPet.data[position]
                    /// 点击宠物之前的宠物
                    adapterPet.updateSelected(selectedPosition,position)
                    selectedPosition = position
                    // 设置新的宠物被选中
                    showApiLoading()
                    initPageNum()
                    adapterWeight.clear()
                    mViewModel.requestWeight(selectedPet!!.petId, getListMap(pageNum,
                        pairs = arrayOf("weightRecordPetId" to selectedPet!!.petId)))
                }
        }
    }

    private fun initWeightRv(){
        // Tapping a record opens the add screen in edit mode for that record id; load-more is
        // handled by this activity's onLoadMore.
        binding.petWeightRecordRv.linearLayoutVertical().bindAdapter(adapterWeight).addOnItemClickListener { _, _, position ->
            val item =adapterWeight.data[position]
            ARouter.getInstance().build("/common/petWeightAdd")
                .withSerializable("petEntity",selectedPet)
                .withString("petWeightRecordId",item.recordId)
                .navigation()
        }.addOnLoadMoreListener(this)
        // 添加图片点击事件
        var currentIndex = 0
        adapterWeight.setListener {
            // Keeps the last entry of images that contains the decoded tapped URL; currentIndex
            // lives outside the listener, so if nothing matches the previous tap's index (or 0) is
            // reused.
            images.forEachIndexed { index, string ->
                if (string.contains(decodeImgUrl(it))) {
                    currentIndex = index
                }
            }
            PreviewUtil.petWeightPreview(this, images, currentIndex)
        }
    }

    // 设置Weight图标
    private fun setWeightChart(reportList: List<PetWeightBean>){
        // 先清空图标数据
        mValues.clear()
        // X values are list indexes, and the label at each index is characters 5..9 of that
        // record's date, so points and labels line up one to one.
        if (reportList.isNotEmpty()){
            val yVals1 = ArrayList<Entry>()
            reportList.forEachIndexed { index, petWeightReportBean ->
                yVals1.add(Entry(index.toFloat(), petWeightReportBean.weight))
                mValues.add(index,petWeightReportBean.date.sliceStr(5..9))
            }
            // 设置坐标轴动
            if (mValues.size>6){
                // Scale factors of 0 are clamped back to the unzoomed minimum, so this reset stops
                // zoom from compounding across reloads before the new factor is applied.
                binding.petWeightChart.zoom(0F,0F,0F,0F)
                binding.petWeightChart.zoom(mValues.size / 6F, 1f, 0f, 0f)
            }else{
                // 关闭缩放
                binding.petWeightChart.zoom(0F,0F,0F,0F)
            }
            binding.petWeightChart.xAxis.setValueFormatter(IndexAxisValueFormatter(mValues))
            val data: ChartData<*>?
            if (binding.petWeightChart.data != null &&
                binding.petWeightChart.data!!.getDataSetCount() > 0) {
                val set = binding.petWeightChart.data!!.getDataSetByIndex(0) as LineDataSet
                set.setValues(yVals1)
                binding.petWeightChart.animateX(1000)
                binding.petWeightChart.data!!.notifyDataChanged()
                binding.petWeightChart.notifyDataSetChanged()
                binding.petWeightChart.invalidate()

            } else {
                // create a dataset and give it a type
                val set1 = LineDataSet(yVals1, "体重")
                set1.setAxisDependency(YAxis.AxisDependency.LEFT)
                set1.setColor(getCol(R.color.colorPrimary))
                set1.setCircleColor(getCol(R.color.colorPrimary))
                set1.setHighLightColor(getCol(R.color.colorPrimary))
                set1.setFillAlpha(30)
                set1.setHighlightLineWidth(1f)
                set1.setDrawCircleHole(false)
                set1.setMode(LineDataSet.Mode.LINEAR)
                // 设置线的宽度
                set1.setLineWidth(3f)
                set1.setFillColor(getCol(R.color.colorPrimary))
                set1.setDrawFilled(false)
                // 创建数据源
                data = LineData(set1)
                data.setDrawValues(true)
                data.setValueFormatter(DefaultValueFormatter(1))
                // 设置字体大小
                data.setValueTextSize(10f)
                // 设置字体颜色
                data.setValueTextColor(getCol(R.color.primary_text))
                binding.petWeightChart.animateX(1000)
                binding.petWeightChart.setData(data as LineData?)
            }
        }else{
            // Clearing the data makes the chart draw its no-data text instead of an old line.
            binding.petWeightChart.setData(null)
            binding.petWeightChart.setNoDataText("暂无数据")
            binding.petWeightChart.setNoDataTextColor(getCol(R.color.title_text))
            binding.petWeightChart.invalidate()
        }
    }

    /**
     * Only weightEntityLiveData updates the chart, so load-more pages change the list but never
     * the chart.
     */
    private fun appendWeightRecord(records : MutableList<PetWeightBean>){
        val listWeight = arrayListOf<PetWeightListEntity>()
        // 根据年份分组
        val map = records.groupBy { it.year }
        // 添加到容器
        map.forEach{
            val entity = PetWeightListEntity()
            entity.year = it.key
            it.value.forEach { recordBean ->
                entity.dataList.add(recordBean)
            }
            listWeight.add(entity)
        }
        listWeight.forEach { petWeightListEntity ->
            petWeightListEntity.dataList.forEach { recordBean ->
                mList.add(recordBean)
            }
        }
        // Judged on this page alone: an empty page shows the no-data view; otherwise the adapter
        // gets the whole accumulated mList, not just the new page.
        if (listWeight.isEmpty()){
            adapterWeight.setNoDataView()
        }else{
            adapterWeight.setList(mList)
        }
        // 图片列表按全部记录重新生成
        images.clear()
        mList.forEach {
            // The images field is a comma-separated string: "a,,b" yields two decoded URLs, since
            // blank pieces are dropped.
            images.addAll(it.images.split(",").filter { url ->
                url.isNotBlank()
            }.map { str ->
                decodeImgUrl(str)
            })
        }
        // 可以加载更多
        if (hasMore){
            pageNum++
        }
        // Called even on the last page; the next onLoadMore then sees hasMore false and calls
        // loadMoreEnd.
        adapterWeight.loadMoreComplete()
    }

    // 转换成年份，方便分组
    private fun setYears(list: List<PetWeightBean>):MutableList<PetWeightBean>{
        // Sets year from the first four date characters, changing the passed-in beans, then
        // returns them in a new mutable list for appendWeightRecord.
        val listW = arrayListOf<PetWeightBean>()
        list.forEach {
            it.year = it.date.sliceStr(0..3)
        }
        listW.addAll(list)
        return listW
    }

    override fun initData() {
        // Requests page 1 with size 100 for the stored user; the result arrives in the petPage
        // observer.
        mViewModel.launch { mViewModel.loadPetList(1, 100, SPHelper.getUserId(), null) }
    }

    override fun initView() {
        // Bus observers and the LoadSir root are set up before the lists and chart, so any later
        // loading or error state has a view to act on.
        lisEvent()
        initLoadSir(binding.petWeightRoot)
        initPetRv()
        setChart()
        initWeightRv()

        binding.petWeightGo.invoke {
           // The add screen opens only after todayWeightLiveData or todayWeightErrorLiveData
           // answers whether today's date, formatted yyyy-MM-dd, already has a record.
           if (selectedPet !=null){
               // 跳转之前先辨别今天是否有体重记录, 如果有要改变添加界面
               showLoadingDialog()
               mViewModel.checkTodayHasWeight(selectedPet!!.petId, TimeUtil.getCurrentDateTime("yyyy-MM-dd"))
           }
        }
    }

    override fun providerVMClass(): Class<PetWeightViewModel> = PetWeightViewModel::class.java

    override fun startObserve() {
        mViewModel.petPage.observe(this, Observer {
            adapterPet.setList(it.records)
            // The picker is hidden for a single pet, since there is nothing to switch to.
            binding.petWeightPetRv.setVisible(it.records.size > 1)
            // 根据选中宠物ID来选择选中的宠物的位置
            it.records.forEachIndexed { index, petBean ->
                if (petId == petBean.petId) {
                    selectedPosition = index
                    // The routed pet is marked selected directly, because this initial selection
                    // does not go through a tap.
                    adapterPet.data[index].isSelected = true
                    adapterPet.notifyItemChanged(index)
                    selectedPet = adapterPet.data[index]
                    // 滑动到当前宠物
                    binding.petWeightPetRv.scrollToPosition(index)
                }
            }
            // The first weight page for the chosen pet, answered through weightEntityLiveData.
            mViewModel.requestWeight(selectedPet!!.petId, getListMap(pageNum,
                pairs = arrayOf("weightRecordPetId" to selectedPet!!.petId)))
        })
        mViewModel.petListError.observe(this, Observer {
            // A failed pet list replaces the page with either the no-network view or the generic
            // error view.
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        })
        mViewModel.weightEntityLiveData.observe(this, Observer {
            // 图标信息
            setWeightChart(it.weightReportList)
            // 判断是否还可以加载更多
            hasMore = pageNum < it.weightEntity.pages
            // 列表数据
            appendWeightRecord(setYears(it.weightEntity.records))
            showApiSuccess()
        })

        // Load-more pages only extend the list; the chart and page state stay as the first
        // response left them.
        mViewModel.weightPageLiveData.observe(this, Observer {
            // 判断是否还可以加载更多
            hasMore = pageNum < it.pages
            // 列表数据
            appendWeightRecord(setYears(it.records))
        })

        mViewModel.weightListErrorLiveData.observe(this, Observer {
            // While more pages are expected, a failure is treated as a failed load-more the user
            // can retry; otherwise the list shows the no-network or error view.
            if (hasMore) adapterWeight.loadMoreFail()
            else {
                if (isNoNetwork(it)) adapterWeight.setNoNetworkView() else adapterWeight.setErrorView()
            }
        })

        mViewModel.todayWeightLiveData.observe(this, Observer {
            dismissLoadingDialog()
            // A non-blank recordId means today already has a record, so it is passed along for
            // editing; otherwise the add screen opens empty.
            if (it.recordId.isNotBlank()) {
                // 如果 id!= ""意味着是修改
                ARouter.getInstance().build("/common/petWeightAdd")
                    .withSerializable("petEntity", selectedPet)
                    .withSerializable("petWeightEntity", it)
                    .navigation()
            } else {
                // 如果 id = ""意味着是添加
                ARouter.getInstance().build("/common/petWeightAdd")
                    .withSerializable("petEntity", selectedPet)
                    .navigation()
            }
        })

        mViewModel.todayWeightErrorLiveData.observe(this, Observer {
            // If the check fails, the add screen still opens, in add mode.
            dismissLoadingDialog()
            // 去添加
            ARouter.getInstance().build("/common/petWeightAdd")
                .withSerializable("petEntity", selectedPet)
                .navigation()
        })
    }

    override fun getFlag(): String = "25"

    override fun onLoadMore() {
        // Requests page pageNum for the selected pet; once hasMore is false, the adapter is told
        // no more pages exist.
        if (hasMore){
            mViewModel.getPetWeightList(getListMap(pageNum,
                pairs = arrayOf("weightRecordPetId" to selectedPet!!.petId)))
        }else{
            adapterWeight.loadMoreEnd()
        }
    }
}
