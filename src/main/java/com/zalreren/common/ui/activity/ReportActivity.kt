/*
 * Lists a fixed set of report reasons. Tapping one routes to /common/publishReport with that
 * reason as the title, together with the target id and type this screen received as route extras.
 * initData fills the adapter and initView binds it to the RecyclerView with the click handler.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityReportBinding
import com.zalreren.common.entity.ReportEntity
import com.zalreren.common.ui.adapter.ReportAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical

@Route(path = "/common/report")
class ReportActivity : BaseNormalActivity<ActivityReportBinding>() {

    /**
     * A plain field so that ARouter can set it from the "reportTargetId" extra. It stays empty if
     * the caller omits that extra, and it is passed on as-is.
     */
    @JvmField
    @Autowired(name = "reportTargetId")
    var reportTargetId: String = ""

    @JvmField
    @Autowired(name = "reportTargetType")
    var reportTargetType: String = ""

    private val reportAdapter by lazy { ReportAdapter() }

    override fun initData() {
        // The order of this list is the on-screen order, and the click handler's position indexes
        // straight into it.
        reportAdapter.setList(mutableListOf(
                ReportEntity("广告内容"),
                ReportEntity("搬运抄袭"),
                ReportEntity("不友善内容"),
                ReportEntity("造谣、伪科学"),
                ReportEntity("虚假互动数据"),
                ReportEntity("色情低俗"),
                ReportEntity("违法违规"),
                ReportEntity("诈骗"),
                ReportEntity("虐待"),
                ReportEntity("虚假信息"),
                ReportEntity("售假投诉"),
                ReportEntity("其他")))
    }

    override fun initView() {
        // Clicks read reportAdapter.data at the tapped position, so tapping the third row forwards
        // "不友善内容" as the title. The two target fields are forwarded unchanged to the publishing
        // screen.
        binding.reportRv.linearLayoutVertical()
                .bindVerticalSpaceItemDecoration(12f, 0f)
                .bindAdapter(reportAdapter)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/publishReport")
                            .withString("title", reportAdapter.data[position].type)
                            .withString("reportTargetId", reportTargetId)
                            .withString("reportTargetType", reportTargetType)
                            .navigation()
                }
    }
}
