/*
 * Shows one saved health test report: it asks the view model for the record named by the intent's
 * id, then fills the page from the result when it arrives, or switches to a no-network or error
 * state. The observers registered in startObserve lead to onTestResult or onTestError.
 * onTestResult sets the date, the advice text with a leading icon, and up to two result lists
 * grouped by test dimension. The share button reads webUrl and testResult, which stay empty and
 * null until a result arrives, so sharing earlier passes an empty link and makes the poster action
 * do nothing.
 */
package com.zalreren.common.ui.activity

import android.text.SpannableString
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityHealthReportBinding
import com.zalreren.common.entity.HealthRecordSampItemEntity
import com.zalreren.common.entity.HealthTestResult
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.HealthRecordResultAdapter
import com.zalreren.common.vm.HealthViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.TestDimensionOp
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CenterAlignImageSpan

/**
 * 健康体检报告
 */
@Route(path = "/common/healthReport")
class HealthReportActivity: BaseActivity<ActivityHealthReportBinding, HealthViewModel>() {
    /**
     * Set only in onTestResult; the createPoster block checks it, so no poster page opens before a
     * result has loaded.
     */
    private var testResult: HealthTestResult? = null

    // 体检记录id
    private val recordId: String by lazy {
        // A missing extra becomes an empty string, which is still sent as the record id in both
        // the first request and retries.
        intent.getStringExtra("healthRecordId") ?: ""
    }

    // 宠物实体类
    private val petBean: PetBean by lazy {
        // Because it is lazy, the cast runs only on first access, which happens inside the
        // createPoster block when the poster page is opened.
        intent.getSerializableExtra("petEntity") as PetBean
    }

    // web网页链接
    private var webUrl: String = ""

    override fun providerVMClass() = HealthViewModel::class.java

    override fun getFlag() = "54"

    override fun useImmersionBar() = false

    override fun initView() {
        // The bar is configured here by hand because useImmersionBar returns false; the toolbar is
        // registered as the title bar and dark status bar icons are requested.
        ImmersionBar.with(this,false).apply {
            titleBar(binding.healthReportTB)
            statusBarDarkFont(true,0.2f)
            init()
        }
        // Binds the load-state pages to the scroll view; the retry in loadErrorClick repeats the
        // same request with the same recordId.
        initLoadSir(binding.healthReportNsv)
        mViewModel.getHealthTestRecord(recordId)
    }

    override fun loadErrorClick() {
        mViewModel.getHealthTestRecord(recordId)
    }

    override fun onClick() {
        binding.healthReportBack.invoke {
            finish()
        }
        //分享
        binding.healthReportShare.invoke {
            ShareDialogUtil.healthShare(this, webUrl, "萌宠健康体测-随时随地监控爱宠健康", createPoster = {
                testResult?.let {
                    ARouter.getInstance().build("/common/healthReportPosters")
                        .withSerializable("petEntity", petBean)
                        .withSerializable("healthResultBean", it)
                        .navigation()
                }
            }, showLoadingBlock = {
                showLoadingDialog()
            }, dismissLoadingBlock = {
                dismissLoadingDialog()
            })
        }
    }

    // 体检结论
    private fun showAdvice(msg: String) {
        // The icon is sized to 35 by 16 dp before use; if getDraw returns null, the span is still
        // built with a null drawable.
        val draw = getDraw(R.mipmap.ic_health_report_suggess)
        draw?.setBounds(0,0,35.dp2pxToInt,16.dp2pxToInt)
        // The two leading spaces give the image span a character to replace at index 0 and leave
        // the space at index 1 as a gap before the advice text.
        val span = SpannableString("  $msg")
        span.setSpan(CenterAlignImageSpan(draw), 0, 1, 1)
        binding.healthReportResult.text = span
    }

    override fun startObserve() {
        mViewModel.healthTestResult.observe(this) {
            onTestResult(it)
        }

        mViewModel.healthTestError.observe(this) {
            onTestError(it)
        }

    }

    private fun onTestResult(healthResult: HealthTestResult){
        testResult = healthResult
        // Kept in a field so the share dialog can use it later; a null link becomes an empty
        // string.
        webUrl = testResult?.webUrl ?: ""
        //显示体检时间
        healthResult.apply {
            // Takes the first ten characters, expected as year-month-day, and splits them on "-".
            // The label changes only when there are exactly three parts; otherwise it keeps its
            // previous text.
            val date = this.healthTestRecordTime.sliceStr(0..9).split("-")
            if (date.size == 3){
                binding.healthReportTime.text = "记录时间：${date[0]}年${date[1]}月${date[2]}日"
            }
        }
        //显示体检结论
        showAdvice(healthResult.healthTestAdviceResult)

        // 排便样本集合
        val poopSamples = mutableListOf<HealthRecordSampItemEntity>()
        // 排尿样本集合
        val urineSamples = mutableListOf<HealthRecordSampItemEntity>()
        // 呕吐样本集合
        val vomitSamples = mutableListOf<HealthRecordSampItemEntity>()
        // 外表指标集合
        val appearanceSamples = mutableListOf<HealthRecordSampItemEntity>()

        // Each test becomes a list entity and goes into one of four groups by its dimension type;
        // types not listed in the when are dropped.
        for (item in healthResult.healthTests){
            val healthEntity = HealthRecordSampItemEntity(item.healthTestSample,item.healthTestId,
                item.healthTestImage,item.healthTestRecordRelationUrineLumpsAmount,
                item.healthTestDimension,item.healthTestDimensionItemResult)
            val op = TestDimensionOp.typeOf(item.healthTestDimension)
            when (op) {
                // 排尿样本分析
                TestDimensionOp.URIC_1,
                TestDimensionOp.URIC_2,
                TestDimensionOp.URIC_3,
                TestDimensionOp.URIC_4 -> {
                    urineSamples.add(healthEntity)
                }
                // 排便样本分析
                TestDimensionOp.POOP_5,
                TestDimensionOp.POOP_6,
                TestDimensionOp.POOP_7,
                TestDimensionOp.POOP_8,
                TestDimensionOp.POOP_9 -> {
                    poopSamples.add(healthEntity)
                }
                // 呕吐物样本分析
                TestDimensionOp.POOP_10 -> {
                    vomitSamples.add(healthEntity)
                }
                // 外表指标
                TestDimensionOp.POOP_11,
                TestDimensionOp.POOP_12,
                TestDimensionOp.POOP_13,
                TestDimensionOp.POOP_14,
                TestDimensionOp.POOP_15 -> {
                    appearanceSamples.add(healthEntity)
                }
                else -> {}
            }
        }
        // Only two title and list slots exist. Poop and urine together fill both slots; otherwise
        // the first non-empty group, in the order poop, urine, vomit, appearance, fills slot one
        // alone. For example, poop plus vomit shows only poop. If every group is empty, no branch
        // runs and the views keep their current state.
        binding.apply {
            // 排便和排尿都有数据
            if (poopSamples.isNotEmpty() && urineSamples.isNotEmpty()){
                healthReportTitle1.visible()
                healthReportTitle2.visible()
                healthReportTitle1.text = "排便样本分析"
                healthReportTitle2.text = "排尿样本分析"
                healthReportRv1.visible()
                healthReportRv2.visible()
                // Every branch binds a new adapter, so a repeated result replaces the earlier
                // lists instead of adding to them.
                healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(poopSamples)
                healthReportRv2.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(urineSamples)
            }else if (poopSamples.isNotEmpty()){
                // 只有排便的数据
                healthReportTitle1.visible()
                healthReportTitle2.gone()
                healthReportTitle1.text = "排便样本分析"
                healthReportRv1.visible()
                healthReportRv2.gone()
                healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(poopSamples)
            }else if (urineSamples.isNotEmpty()){
                // 排尿的数据
                healthReportTitle1.visible()
                healthReportTitle2.gone()
                healthReportTitle1.text = "排尿样本分析"
                healthReportRv1.visible()
                healthReportRv2.gone()
                healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(urineSamples)
            }else if (vomitSamples.isNotEmpty()){
                // 呕吐物的数据
                healthReportTitle1.visible()
                healthReportTitle2.gone()
                healthReportTitle1.text = "呕吐物样本分析"
                healthReportRv1.visible()
                healthReportRv2.gone()
                healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(vomitSamples)
            }else if (appearanceSamples.isNotEmpty()){
                // 外表指标
                healthReportTitle1.visible()
                healthReportTitle2.gone()
                healthReportTitle1.text = "外表样本分析"
                healthReportRv1.visible()
                healthReportRv2.gone()
                healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).setList(appearanceSamples)
            }
        }
        // The content page is shown even when no sample group had data.
        showApiSuccess()
    }

    private fun onTestError(msg: String){
        // The message text alone decides between the no-network page and the general error page.
        if (isNoNetwork(msg)){
            showNoNetwork()
        }else{
            showApiError()
        }
    }

}
