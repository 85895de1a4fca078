/*
 * Shows one won prize, looked up by luckyRecordId. initData and the error view's retry both call
 * getPrizeDetail, and two LiveData streams decide what appears. A null detail counts as an API
 * error. An error message is split into the no-network view or the API error view. A detail is
 * drawn by showPrize, which reveals the content only after every field is set. The address row
 * shows only when an address is present, and the tracking rows only when a tracking number is.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityPrizeDetailBinding
import com.zalreren.common.entity.PrizeDetailBean
import com.zalreren.common.vm.LuckyViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.LuckyOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.setVisible

/**
 * Description: 奖品详情（实物奖品的收货地址与物流），由抽奖记录和确认收货地址后打开
 */
@Route(path = "/common/prizeDetail")
class PrizeDetailActivity : BaseActivity<ActivityPrizeDetailBinding, LuckyViewModel>() {

    private val luckyRecordId by lazy { intent.getStringExtra("luckyRecordId") ?: "" }

    override fun providerVMClass(): Class<LuckyViewModel> = LuckyViewModel::class.java

    override fun initView() {
        initLoadSir(binding.prizeDetailRoot)
    }

    override fun initData() {
        mViewModel.getPrizeDetail(luckyRecordId)
    }

    override fun loadErrorClick() {
        mViewModel.getPrizeDetail(luckyRecordId)
    }

    override fun onClick() {
    }

    override fun startObserve() {
        mViewModel.prizeDetailData.observe(this) {
            // A null body is treated like a failed call, so the error view with its retry is shown
            // rather than empty fields.
            if (it == null) showApiError() else showPrize(it)
        }
        mViewModel.prizeDetailErrorMsg.observe(this) {
            // orEmpty lets a null message go through the same no-network check.
            if (isNoNetwork(it.orEmpty())) showNoNetwork() else showApiError()
        }
    }

    private fun showPrize(prize: PrizeDetailBean) {
        with(binding) {
            ImageLoader.load(this@PrizeDetailActivity, prize.eventRecordPrizeImage, prizeDetailImg)
            prizeDetailName.text = prize.eventRecordPrizeName
            // The type label is derived from the event id through LuckyOp, not read from a field
            // of the prize.
            prizeDetailType.text = LuckyOp.typeOf(prize.eventRecordEventId).luckyName
            prizeDetailTime.text = prize.createTime
            // A non-blank tracking number is the only sign the prize was sent. It sets the status
            // text and shows the tracking row and its tip.
            val sent = prize.eventRecordTrackingNumber.isNotBlank()
            prizeDetailStatus.text = if (sent) "已发放" else "未发放"
            prizeDetailConnect.text = "${prize.eventRecordReceiver} ${prize.eventRecordPhone}"
            prizeDetailAddress.text = prize.eventRecordDeliveryAddress
            prizeDetailAddressRoot.setVisible(prize.eventRecordDeliveryAddress.isNotBlank())
            prizeDetailTrack.text = "${prize.eventRecordExpressName} ${prize.eventRecordTrackingNumber}"
            prizeDetailTrack.setVisible(sent)
            prizeDetailTrackTip.setVisible(sent)
        }
        // Called last, so the content appears only after every view is filled.
        showApiSuccess()
    }
}
