/*
 * Shows a business user either their foster orders in tabs or a prompt to apply to settle,
 * depending on whether they have any foster places. On start, initData requests the current user's
 * foster place list, and the fosterPlaces observer then switches the layout through updateUI. If
 * that request fails, postFeedError shows a no-network or error state, and loadErrorClick repeats
 * the same request. The apply button shows a loading dialog and requests authentication status,
 * and the userAuthentication observer decides whether to open settlement or ask for real-name
 * verification.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.getUserFosterPlaceList
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getUserFosterPlace
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.databinding.ActivityBusinessOrderBinding
import com.zalreren.serve.ui.fragment.OrderFragment

/**
 * 申请入驻&商户订单
 */
@Route(path = "/serve/businessOrder")
class BusinessOrderActivity : BaseActivity<ActivityBusinessOrderBinding, CommonViewModel>() {

    override fun providerVMClass() = CommonViewModel::class.java

    override fun initData() {
        // Fetches page 1 of the foster places whose owner is the saved user id; the result arrives
        // through the fosterPlaces observer.
        lifecycleScope.launch { mViewModel.getUserFosterPlaceList(getUserFosterPlace(1, fosterPlaceUserId = SPHelper.getUserId())) }
    }

    override fun initView() {
        // Registers the process view as the load-state container, so the error and no-network
        // pages appear there and retries go to loadErrorClick.
        initLoadSir(binding.processBinding.root)
        binding.processBinding.btn.text = "立即申请"
        binding.processBinding.btn.invoke {
            loginOperate {
                // The loading dialog opened here is closed by both the success and the error
                // authentication observers.
                showLoadingDialog()
                mViewModel.requestUserAuthentication()
            }
        }
    }

    override fun loadErrorClick() {
        // Retries with exactly the same request as initData.
        lifecycleScope.launch { mViewModel.getUserFosterPlaceList(getUserFosterPlace(1, fosterPlaceUserId = SPHelper.getUserId())) }
    }

    override fun startObserve() {
        mViewModel.fosterPlaces.observe(this, Observer {
            // Any total above zero counts as certified; a total of 0 shows the apply view instead.
            updateUI(it.total > 0)
            showApiSuccess()
        })
        mViewModel.postFeedError.observe(this, Observer {
            // The process view is made visible first because updateUI(true) may have hidden it,
            // and the error state needs that container.
            binding.processBinding.root.visible()
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        })
        mViewModel.userAuthentication.observe(this, Observer {
            dismissLoadingDialog()
            // The results "0" and "2" open the first settlement step in non-edit mode, and every
            // other value, including null, falls through to the real-name prompt.
            when (it.userAuthenticationIdResult) {
                "0", "2" -> {
                    ARouter.getInstance().build("/serve/fosterSettleFirst")
                        .withBoolean("settleIsEdit", false)
                        .withBoolean("settleHideReason", false)
                        .navigation()
                }
                else -> {
                    // 弹出实名认证弹框
                    DialogUtil.showMessageDialog(
                        this,
                        "完成实名认证才能发帖哦",
                        owner = this,
                        posBlock = {
                            ARouter.getInstance().build("/serve/authMessage").withBoolean("authenticationFrom", false)
                                .withString("authenticationServeType", ServeOp.FOSTER.serveType).navigation()
                        },
                        negBlock = {
                        }
                    )
                }
            }
        })
        mViewModel.userAuthenticationError.observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })
    }

    private fun updateUI(isCertification: Boolean) {
        if (isCertification) {
            binding.orderLayout.visible()
            binding.titleBar.title = "寄养订单"
            binding.processBinding.root.gone()
            binding.titleBar.rightView.visible()
            binding.titleBar.rightTitle = "我的寄养"
            // This click handler and the tabs below are set up again each time fosterPlaces emits
            // a total above zero.
            binding.titleBar.rightView.invoke {
                ARouter.getInstance().build("/serve/fosterShop")
                    .withString("userId", SPHelper.getUserId())
                    .navigation()
            }
            val listFragments = mutableListOf<Fragment>()
            // Every order type except CLOSE is kept and sorted, and map fills listFragments in the
            // same order, so tab i always matches fragment i.
            val listTabs = OrderTypeOp.values().toMutableList()
                .apply {
                    remove(OrderTypeOp.CLOSE)
                }.sortedWith(OrderTypeSortComparator()).map {
                    listFragments.add(OrderFragment.newInstance(it))
                    it.desc
                }.toMutableList()
            initClipTabAndVp2(
                this,
                listFragments,
                listTabs,
                binding.tabIndicator,
                binding.viewPager,
                true
            )
        } else {
            binding.titleBar.title = "申请入驻"
            binding.orderLayout.gone()
            binding.titleBar.rightView.invisible()
            binding.processBinding.root.visible()
        }
    }

    /**
     * The operands are swapped, so the order is descending by sortId; for example, sortId 3 comes
     * before 1.
     */
    class OrderTypeSortComparator : Comparator<OrderTypeOp> {
        override fun compare(o1: OrderTypeOp, o2: OrderTypeOp): Int {
            val result1 = o2.sortId
            val result2 = o1.sortId
            return compareValues(result1, result2)
        }
    }

}
