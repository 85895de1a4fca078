/*
 * Lets the applicant of a pairing order rate and review it. Only pairOrderId is passed in, so
 * initData fetches the detail. The pairOrderDetail observer fills the header and stores order,
 * which the submit button needs for the pairing table id. Submission uses the same score-then-text
 * checks. On success it posts the appraised status on "refreshPairUserOrderList", returns the text
 * and score as the result and finishes. Load failures swap the scroll view for a network or error
 * state, and loadErrorClick repeats the detail request.
 */
package com.zalreren.serve.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.addFosterCommentMap
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.databinding.ActivityPairOrderCommentBinding
import com.zalreren.serve.entity.PairOrderDetailBean
import com.zalreren.serve.vm.PairOrderViewModel

/**
 * 配对订单评价（申请人）
 */
@Route(path = "/serve/pairOrderComment")
class PairOrderCommentActivity : BaseActivity<ActivityPairOrderCommentBinding, PairOrderViewModel>() {

    /**
     * Autowired from the "pairOrderId" extra. It is both the detail query and the order id sent
     * with the comment.
     */
    @JvmField
    @Autowired(name = "pairOrderId")
    var pairOrderId: String = ""

    /**
     * Null until the detail arrives; the submit handler does nothing while it is null.
     */
    private var order: PairOrderDetailBean? = null
    private val maxLength = 500

    override fun providerVMClass(): Class<PairOrderViewModel> = PairOrderViewModel::class.java

    override fun initData() {
        mViewModel.getPairUserOrderDetail(pairOrderId)
    }

    /**
     * Retrying from the error state repeats the same detail request as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getPairUserOrderDetail(pairOrderId)
    }

    override fun initView() {
        initLoadSir(binding.scrollView)
        binding.apply {
            commentScoreRating.setOnRatingBarChangeListener { _, rating, _ ->
                commentScoreTv.text = "${rating.toInt()}分"
            }
            contentEditNum.text = "0/$maxLength"
            commentEdit.textWatcher {
                onTextChanged { s, _, _, _ ->
                    contentEditNum.text = "${s.length}/$maxLength"
                }
            }
        }
    }

    override fun onClick() {
        binding.apply {
            // 匿名评价
            checkLl.invoke { check.isChecked = !check.isChecked }
            orderCommentTitleBar.rightView.invoke {
                // Before the detail has loaded, a tap is silently ignored and the rating and text
                // checks never run.
                val bean = order ?: return@invoke
                when {
                    commentScoreRating.rating <= 0 -> toast("请为本次配对打分")
                    commentEdit.obtainText().isBlank() -> toast("请输入评价内容")
                    else -> {
                        showLoadingDialog()
                        // Same argument order as the foster comment, but the second id is
                        // bean.pairOrderTableId and the type is EvaluationOp.PAIR.
                        mViewModel.addPairComment(
                            addFosterCommentMap(
                                commentEdit.obtainText(),
                                pairOrderId,
                                bean.pairOrderTableId,
                                commentScoreRating.rating.toInt().toString(),
                                SPHelper.userId,
                                EvaluationOp.PAIR,
                                if (check.isChecked) "1" else "0"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun startObserve() {
        // Stores the detail first so submission becomes possible, then fills both pets' lines and
        // the status, and shows the page last.
        mViewModel.pairOrderDetail.observe(this) { r ->
            order = r
            ImageLoader.loadCorner(this, r.pairPetImage.split(",")[0], binding.pairIv)
            binding.pairNameTv.text = r.pairTitle
            binding.pairDesTv.text =
                "${r.publishPetNickname} ${r.publishBreedName} ${dealPetGender(r.pairPetGender)} ${dealBirthday(r.pairPetBirthday, "")}"
            binding.yyDateTv.text = r.pairOrderTime
            binding.petDesTv.text =
                "${r.applyPetNickname} ${r.applyBreedName} ${dealPetGender(r.applyPetGender)} ${dealBirthday(r.applyPetBirthday, "")}"
            binding.remarkTv.text = if (r.pairOrderRemark.isNullOrBlank()) "暂无备注" else r.pairOrderRemark
            binding.orderStatusTv.text = PairOrderTypeOp.typeOf(r.pairOrderStatus).desc
            showApiSuccess()
        }
        // Only detail loading reaches these page states; comment failures are shown as toasts
        // below.
        mViewModel.pairOrderDetailError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }

        mViewModel.addCommentSuccess.observe(this) {
            dismissLoadingDialog()
            toast("评价成功")
            // The list screen and the detail both learn the new status without reloading.
            LiveEventBus.get("refreshPairUserOrderList", String::class.java).post(PairOrderTypeOp.APPRAISED.typeId)
            // The keys match the foster comment screen's result extras.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("forsterCommentContent", binding.commentEdit.obtainText())
                .putExtra("forsterCommentScore", binding.commentScoreRating.rating.toInt().toString()))
            finish()
        }
        mViewModel.addCommentError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}
