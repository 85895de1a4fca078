/*
 * Shows one balance record passed in through the intent and fills the layout section that matches
 * the record's detail type. For withdrawal, rebate add, rebate reduce and recommend reward, the
 * view model is asked for the detail, and the rebate or withdrawal section is filled when
 * `balanceDetail` emits. The other types fill the rebate or manual section straight from the
 * passed record. `bindRecord`, `bindDetail` and the load-state setup all switch on `detailOp`,
 * which `initView` sets. View-model errors switch the page to a no-network or API-error state, and
 * a retry click rebinds.
 */
package com.zalreren.common.ui.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityBalanceDetailBinding
import com.zalreren.common.entity.BalanceDetailBean
import com.zalreren.common.entity.BalanceRecordBean
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.BalanceDetailOp
import com.zalreren.pethelper.op.BalanceDetailOp.MANUAL_ADD
import com.zalreren.pethelper.op.BalanceDetailOp.MANUAL_REDUCE
import com.zalreren.pethelper.op.BalanceDetailOp.REBATE_ADD
import com.zalreren.pethelper.op.BalanceDetailOp.REBATE_REDUCE
import com.zalreren.pethelper.op.BalanceDetailOp.REBATE_REWARD
import com.zalreren.pethelper.op.BalanceDetailOp.RECOMMEND_REWARD
import com.zalreren.pethelper.op.BalanceDetailOp.WITHDRAWAL
import com.zalreren.pethelper.op.BalanceDetailOp.WITHDRAWAL_FAIL
import com.zalreren.pethelper.op.BalancePayStatusOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.visible

/**
 * This same path is built again in `bindRecord` to open another copy of this screen.
 */
@Route(path = "/common/balanceDetail")
class BalanceDetailActivity :
    BaseActivity<ActivityBalanceDetailBinding, UnionGoodsViewModel>() {

    /**
     * If the extra is missing, these defaults stay. `detailOp` then remains `NONE`, so no section
     * is shown and no request is made.
     */
    private var detailId = ""
    private var detailType = ""
    private var detailOp = BalanceDetailOp.NONE
    private var balanceRecord: BalanceRecordBean? = null

    override fun providerVMClass(): Class<UnionGoodsViewModel> =
        UnionGoodsViewModel::class.java

    override fun initView() {
        // The `as?` cast gives null when the extra is absent or is some other type, and the `let`
        // below is then skipped.
        balanceRecord = intent.getSerializableExtra("balanceDetailBean") as? BalanceRecordBean
        balanceRecord?.let {
            detailId = it.userBalanceDetailId
            detailType = it.userBalanceDetailType
            detailOp = BalanceDetailOp.typeOf(detailType)

            // The title is the type's display name followed by a fixed suffix.
            binding.detailBar.setTitle("${detailOp.typeName}详情")
        }

        when (detailOp) {
            // Only the types fetched over the network get a load-state host on the detail
            // container. The other types bind locally and never show loading or error states.
            RECOMMEND_REWARD, WITHDRAWAL, REBATE_ADD, REBATE_REDUCE -> initLoadSir(binding.balanceDetailLl)
            else -> {}
        }
    }

    override fun initData() {
        bindRecord()
    }

    private fun bindRecord() = binding.run {
        when (detailOp) {
            WITHDRAWAL, REBATE_ADD, REBATE_REDUCE, RECOMMEND_REWARD -> {
                // Nothing is returned here. The result reaches `bindDetail` through the
                // `balanceDetail` observer set up in `startObserve`.
                mViewModel.getBalanceDetail(detailId, detailType)
            }
            REBATE_REWARD -> {
                rebateLl.visible()
                balanceRecord?.let {
                    // A rebate reward always gets a plus sign and the primary colour. Its order
                    // row is hidden.
                    rebateMoneyTv.text = "+${it.userBalanceDetailMoney}"
                    rebateMoneyTv.setTextColor(getCol(R.color.colorPrimary))
                    rebateTypeTv.text= BalanceDetailOp.typeOf(it.userBalanceDetailType).typeName
                    rebateSourceTv.text = it.userBalanceDetailRemark
                    rebateOrderCsl.gone()
                    rebateApplyTimeTv.text = it.createTime
                }
            }
            MANUAL_ADD, MANUAL_REDUCE, WITHDRAWAL_FAIL -> {
                manualLl.visible()
                balanceRecord?.let {
                    when (detailOp) {
                        MANUAL_ADD, WITHDRAWAL_FAIL -> {
                            manualMoneyTv.text = "+${it.userBalanceDetailMoney}"
                            manualMoneyTv.setTextColor(getCol(R.color.colorPrimary))
                        }
                        MANUAL_REDUCE -> {
                            // A manual reduction shows the stored money text as is, with no sign
                            // added.
                            manualMoneyTv.text = it.userBalanceDetailMoney
                            manualMoneyTv.setTextColor(getCol(R.color.primary_text))
                        }
                        else -> {}
                    }
                    manualTypeTv.text = BalanceDetailOp.typeOf(it.userBalanceDetailType).typeName
                    manualTimeTv.text = it.createTime
                    manualMarkTv.text = it.userBalanceDetailRemark
                    // For a failed withdrawal, the remark text is replaced by a link-styled label.
                    if (detailOp == WITHDRAWAL_FAIL) {
                        manualMarkTv.text = "查看失败原因"
                        manualMarkTv.setTextColor(getCol(R.color.colorPrimary))
                        // Reopen this record as a withdrawal detail to show the failure reason
                        manualMarkTv.invoke { _ ->
                            it.userBalanceDetailType = WITHDRAWAL.typeId
                            // The record's type was just set to `WITHDRAWAL`, so the new screen
                            // maps it to `WITHDRAWAL` in `initView` and fetches the detail. The
                            // detail's `refuseReason` is then shown in the withdrawal remark
                            // field.
                            ARouter.getInstance().build("/common/balanceDetail")
                                .withSerializable("balanceDetailBean", it)
                                .navigation()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Retry reruns `bindRecord`. For the network types this sends the request again, and for local
     * types it only rebinds the same record.
     */
    override fun loadErrorClick() {
        bindRecord()
    }

    override fun startObserve() {
        mViewModel.apply {
            // The observers are tied to this activity's lifecycle, so updates stop once it is
            // destroyed.
            balanceDetail.observe(this@BalanceDetailActivity, Observer {
                bindDetail(it)
            })
            balanceDetailError.observe(this@BalanceDetailActivity, Observer {
                observeError(it)
            })
        }
    }

    private fun observeError(msg: String) {
        // Whether the failure is a network outage is decided from the error message text alone.
        if (isNoNetwork(msg)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    private fun bindDetail(entity: BalanceDetailBean) = binding.run {
        when (detailOp) {
            // `REBATE_REWARD` is absent here because it is filled from the local record in
            // `bindRecord`.
            REBATE_ADD, RECOMMEND_REWARD, REBATE_REDUCE -> {
                rebateLl.visible()
                when (detailOp) {
                    REBATE_ADD, RECOMMEND_REWARD -> {
                        rebateMoneyTv.text = "+${entity.rebates}"
                        rebateMoneyTv.setTextColor(getCol(R.color.colorPrimary))
                    }
                    REBATE_REDUCE -> {
                        // Example: `rebates` of "12.5" is shown as "-12.5" in the primary text
                        // colour.
                        rebateMoneyTv.text = "-${entity.rebates}"
                        rebateMoneyTv.setTextColor(getCol(R.color.primary_text))
                    }
                    else -> {}
                }
                rebateTypeTv.text = BalanceDetailOp.typeOf(entity.detailType).typeName
                rebateSourceTv.text = UnionSourceOp.nameOf(entity.orderSource)
                rebateOrderTv.text = entity.orderNumber
                rebateApplyTimeTv.text = entity.orderSettlingTime
            }
            WITHDRAWAL -> {
                withdrawalLl.visible()
                // The received amount is shown as negative. The applied amount and fee are shown
                // unsigned, and the fee row is hidden when the fee is null or blank.
                withdrawalMoneyTv.text = "-${entity.receiptsMoney}"
                withdrawalMoneyTv.setTextColor(getCol(R.color.primary_text))
                withdrawalApplyMoneyTv.text = entity.money
                withdrawalPoundageMoneyTv.text = entity.recordFee
                withdrawalPoundageMoneyTv.setGone(entity.recordFee.isNullOrBlank())
                withdrawalPayStatusTv.text = BalancePayStatusOp.typeOf(entity.recordStatus).typeName
                withdrawalTypeTv.text = BalanceDetailOp.typeOf(entity.detailType).typeName
                withdrawalApplyTimeTv.text = entity.createTime
                withdrawalRemarkTv.text = entity.refuseReason
            }
            else -> {}
        }
        // Success state is shown even when `detailOp` matches no branch above.
        showApiSuccess()
    }

}
