/*
 * Builds a shareable health-report poster for one pet from two serializable intent extras, then
 * opens the share flow on it. initData writes the record date and an icon-prefixed advice text. It
 * sorts each test item into urine, stool, vomit or appearance groups by its dimension and fills at
 * most two lists, chosen by priority, before drawing a QR code for the result's web URL and the
 * pet's avatar, name and details. Half a second later a simulated click on the poster container
 * runs the handler set in onClick, which renders the scroll view into a bitmap and hands it to the
 * share dialog with ShareCallback for event tracking.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import android.os.Handler
import android.text.SpannableString
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityHealthReportPosterBinding
import com.zalreren.common.entity.HealthRecordSampItemEntity
import com.zalreren.common.entity.HealthTestResult
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.HealthRecordResultAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.TestDimensionOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toBitMap
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.CenterAlignImageSpan

@Route(path = "/common/healthReportPosters")
class HealthReportPostersActivity :
    BaseNormalActivity<ActivityHealthReportPosterBinding>() {
    /**
     * Page flag that ShareCallback sends with every share event.
     */
    override fun getFlag(): String {
        return "55"
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * Resolved on first access; the cast to a non-null type throws if the "petEntity" extra is
     * missing or of another type, so every launch must supply it.
     */
    private val petBean by lazy {
        intent.getSerializableExtra("petEntity") as PetBean
    }
    /**
     * Same rule as petBean, for the "healthResultBean" extra.
     */
    private val testResult by lazy {
        intent.getSerializableExtra("healthResultBean") as HealthTestResult
    }

    /**
     * The message is prefixed with two spaces: the span covers only index 0, so the icon replaces
     * the first space and the second leaves a gap before the text.
     */
    private fun setAdviceText(msg: String) {
        val drawable = getDraw(R.mipmap.ic_health_report_suggess)
        // Fixed bounds of 35 by 16 dp, converted to pixels, make the icon draw at that size
        // whatever the image's own size.
        drawable?.setBounds(0, 0, 35.dp2pxToInt, 16.dp2pxToInt)
        val sp = SpannableString("  $msg")
        sp.setSpan(CenterAlignImageSpan(drawable), 0, 1, 1)
        binding.healthReportResult.text = sp
    }

    override fun initData() {
        testResult?.let {
            //                测试时间
            val timeList = it.healthTestRecordTime.sliceStr(0..9).split("-")
            if (timeList.size == 3) {
                binding.healthReportTime.text = "记录时间：${timeList[0]}年${timeList[1]}月${timeList[2]}日"
            }
            // 建议
            setAdviceText(it.healthTestAdviceResult)
            //  数据
            val poops = ArrayList<HealthRecordSampItemEntity>()
            val uris = ArrayList<HealthRecordSampItemEntity>()
            val vomits = ArrayList<HealthRecordSampItemEntity>()
            val appearances = ArrayList<HealthRecordSampItemEntity>()
            // Each item is copied into a list entity, then placed in one group by its dimension
            // type; dimension types not matched by any branch are dropped from the poster.
            it.healthTests.forEach { item ->
                val data = HealthRecordSampItemEntity(
                    sampleId = item.healthTestSample,
                    itemId = item.healthTestId,
                    url = item.healthTestImage,
                    uricNum = item.healthTestRecordRelationUrineLumpsAmount,
                    dimension = item.healthTestDimension,
                    resultDes = item.healthTestDimensionItemResult
                )
                when (TestDimensionOp.typeOf(item.healthTestDimension)) {
                    TestDimensionOp.URIC_1, TestDimensionOp.URIC_2,
                    TestDimensionOp.URIC_3, TestDimensionOp.URIC_4 -> {
                        uris.add(data)
                    }
                    TestDimensionOp.POOP_5, TestDimensionOp.POOP_6, TestDimensionOp.POOP_7,
                    TestDimensionOp.POOP_8, TestDimensionOp.POOP_9 -> {
                        poops.add(data)
                    }
                    TestDimensionOp.POOP_10 -> {
                        vomits.add(data)
                    }
                    TestDimensionOp.POOP_11, TestDimensionOp.POOP_12, TestDimensionOp.POOP_13,
                    TestDimensionOp.POOP_14, TestDimensionOp.POOP_15 -> {
                        appearances.add(data)
                    }
                    else -> {
                    }

                }
            }

            // 填充样本
            if (poops.isNotEmpty() && uris.isNotEmpty()) {
                // Only the stool-plus-urine case uses the second list. Otherwise the first
                // non-empty group, in the order stool, urine, vomit, appearance, fills the first
                // list and the others are not shown. For example, vomit and appearance items with
                // no stool or urine show only vomit. With every group empty, no branch runs and
                // titles and lists keep their layout state.
                binding.healthReportTitle1.visible()
                binding.healthReportTitle2.visible()
                binding.healthReportTitle1.text = "排便样本分析"
                binding.healthReportTitle2.text = "排尿样本分析"
                binding.healthReportRv1.visible()
                binding.healthReportRv2.visible()
                // Tapping any row clicks the poster container, so it opens the same share flow as
                // onClick.
                binding.healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).addOnItemClickListener { _, _, _ ->
                    binding.healthReportPosteLl.performClick()
                }.setList(poops)
                binding.healthReportRv2.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter()).addOnItemClickListener { _, _, _ ->
                    binding.healthReportPosteLl.performClick()
                }.setList(uris)
            } else if (poops.isNotEmpty()) {
                binding.healthReportTitle1.visible()
                // Hidden explicitly because only one group is shown in this branch.
                binding.healthReportTitle2.gone()
                binding.healthReportTitle1.text = "排便样本分析"
                binding.healthReportRv1.visible()
                binding.healthReportRv2.gone()
                binding.healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter())
                    .addOnItemClickListener { _, _, _ ->
                        binding.healthReportPosteLl.performClick()
                    }.setList(poops)
            } else if (uris.isNotEmpty()) {
                binding.healthReportTitle1.visible()
                binding.healthReportTitle2.gone()
                binding.healthReportTitle1.text = "排尿样本分析"
                binding.healthReportRv1.visible()
                binding.healthReportRv2.gone()
                binding.healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter())
                    .addOnItemClickListener { _, _, _ ->
                        binding.healthReportPosteLl.performClick()
                    }.setList(uris)
            } else if (vomits.isNotEmpty()) {
                binding.healthReportTitle1.visible()
                binding.healthReportTitle2.gone()
                binding.healthReportTitle1.text = "呕吐物样本分析"
                binding.healthReportRv1.visible()
                binding.healthReportRv2.gone()
                binding.healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter())
                    .addOnItemClickListener { _, _, _ ->
                        binding.healthReportPosteLl.performClick()
                    }.setList(vomits)
            } else if (appearances.isNotEmpty()) {
                binding.healthReportTitle1.visible()
                binding.healthReportTitle2.gone()
                binding.healthReportTitle1.text = "外表样本分析"
                binding.healthReportRv1.visible()
                binding.healthReportRv2.gone()
                binding.healthReportRv1.linearLayoutVertical().bindAdapter(HealthRecordResultAdapter())
                    .addOnItemClickListener { _, _, _ ->
                        binding.healthReportPosteLl.performClick()
                    }.setList(appearances)
            }
            // qr code
            binding.healthShareQr.setImageBitmap(
                CodeUtils.createQRCode(
                    it.webUrl, 600,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_logo_round)
                )
            )
        }
        // pet info
        ImageLoader.loadAvatar(this, petBean.petAvatar, binding.healthPetAvatar, AvatarTypeOp.PET.avatarType)
        binding.healthPetName.text = petBean.petNickname
        // Breed, gender text and birthday text are joined by single spaces; dealBirthday gets an
        // empty string as its second argument.
        binding.healthPetInfo.text = "${petBean.breedName} ${
            dealPetGender(
                petBean.petGender
            )
        } ${dealBirthday(petBean.petBirthday, "")}"

        // Opens sharing on its own after 500 ms, so the layout is measured and drawn before the
        // scroll view is captured into a bitmap.
        Handler().postDelayed({ binding.healthReportPosteLl.performClick() }, 500)
    }

    /**
     * The poster is full screen: the status bar is hidden here, and useImmersionBar returns false.
     */
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            this@HealthReportPostersActivity.hideStatusBar()
        }.init()
    }

    /**
     * Reached by the delayed auto-click and by any list row tap. The whole scroll view content is
     * rendered into one bitmap, and the two lambdas show and dismiss the loading dialog around the
     * share work.
     */
    override fun onClick() {
        binding.healthReportPosteLl.invoke {
            // Inside this apply block `this` is ShareDialogUtil, so the activity has to be named
            // with a qualified this.
            ShareDialogUtil.apply {
                bitmapShare(
                    this@HealthReportPostersActivity,
                    binding.healthReportPosterNsv.toBitMap(),
                    ShareCallback(this@HealthReportPostersActivity),
                    { showLoadingDialog() },
                    { dismissLoadingDialog() }
                )
            }
        }
    }
}
