/*
 * Lets the person who fostered pets rate and review a finished foster order. The order arrives
 * whole as a serializable extra, and initView fills the place, dates, remark and pet list from it
 * without any network call. The title bar's right button checks that a score and text are present,
 * then sends one comment request. The success observer posts the appraised status on the
 * "refreshUserOrderList" bus, returns the text and integer score as the activity result and
 * finishes. The loading dialog opened on submit is closed by either the success or the error
 * observer.
 */
package com.zalreren.serve.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.addFosterCommentMap
import com.zalreren.pethelper.util.calendar.CalendarUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.databinding.ActivityOrderCommentBinding
import com.zalreren.serve.entity.ServeOrderBean
import com.zalreren.serve.ui.adapter.PetsAdapter
import com.zalreren.serve.vm.OrderViewModel

/**
 * 寄养订单评价（寄养人）
 */
@Route(path = "/serve/orderComment")
class OrderCommentActivity : BaseActivity<ActivityOrderCommentBinding, OrderViewModel>() {

    /**
     * Read on first use. The cast throws if the "forsterServeOrderBean" extra is absent or is not
     * a ServeOrderBean.
     */
    private val order by lazy { intent.getSerializableExtra("forsterServeOrderBean") as ServeOrderBean }
    private val petsAdapter by lazy { PetsAdapter() }
    /**
     * Only feeds the character counter label; nothing here stops input beyond it.
     */
    private val maxLength = 500

    override fun providerVMClass(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun initView() {
        binding.apply {
            orderStatusTv.text = OrderTypeOp.typeOf(order.fosterageOrderStatus).desc
            // Uses the first entry of the comma-separated image list. An empty string splits into
            // one empty entry, so the index never fails.
            ImageLoader.loadCorner(this@OrderCommentActivity, order.fosteragePlaceImage.split(",")[0], shopIv)
            shopNameTv.text = order.fosteragePlaceName
            shopAddrTv.text = order.fosteragePlaceAddress
            shopDesTv.text = "${order.fosteragePlaceArea} ${order.fosteragePlaceRoom} ${order.fosteragePlaceFloor}"
            shopScoreTv.text = order.fosteragePlaceScore
            // Start and end each keep the 0..9 slice of their string, followed by the day count
            // from CalendarUtil.calDays.
            dateTv.text = order.fosterageOrderStartDate.sliceStr((0..9)) + "至" +
                    order.fosterageOrderEndDate.sliceStr((0..9)) + " | 共" +
                    CalendarUtil.calDays(order.fosterageOrderStartDate, order.fosterageOrderEndDate) + "天"
            orderRemakeTv.text = if (order.fosterageOrderRemark.isNullOrBlank()) "暂无备注" else order.fosterageOrderRemark
            petsCountTv.text = "${order.petList.size}"
            petsRv.linearLayoutVertical().bindAdapter(adapter = petsAdapter)
            // Each pet becomes one display line of nickname, breed and the birthday text from
            // dealBirthday.
            petsAdapter.setList(order.petList.map {
                "${it.petNickname} ${it.breedName} ${dealBirthday(it.petBirthday, "")}"
            })
            // Fractional ratings are truncated, so 3.5 stars shows as 3分 and is submitted as "3".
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
                when {
                    // Checks run in order, so a missing score is reported before empty text. A
                    // rating of 0 blocks submission.
                    commentScoreRating.rating <= 0 -> toast("请为本次寄养打分")
                    commentEdit.obtainText().isBlank() -> toast("请输入评价内容")
                    else -> {
                        showLoadingDialog()
                        // Sends the text, order id, place id, integer score, the signed-in user's
                        // id, the FOSTER evaluation type, and "1" for anonymous or "0" otherwise.
                        mViewModel.addOrderComment(
                            addFosterCommentMap(
                                commentEdit.obtainText(),
                                order.fosterageOrderId,
                                order.fosterageOrderPlaceId,
                                commentScoreRating.rating.toInt().toString(),
                                SPHelper.userId,
                                EvaluationOp.FOSTER,
                                if (check.isChecked) "1" else "0"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.addOrderCommentSuccess.observe(this) {
            dismissLoadingDialog()
            toast("评价成功")
            // The list learns the new status through the same event the detail screen posts.
            LiveEventBus.get("refreshUserOrderList", String::class.java).post(OrderTypeOp.APPRAISED.typeId)
            // UserOrderDetailActivity reads these two extras to show the new comment without
            // refetching. Both values are read from the widgets as they stand at success time.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("forsterCommentContent", binding.commentEdit.obtainText())
                .putExtra("forsterCommentScore", binding.commentScoreRating.rating.toInt().toString()))
            finish()
        }
        mViewModel.addOrderCommentError.observe(this) {
            dismissLoadingDialog()
            // Leaves the form filled so the user can submit again.
            toast(it)
        }
    }
}
