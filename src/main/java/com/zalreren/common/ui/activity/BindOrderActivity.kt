/*
 * Handles binding an order number. A click checks the order field, shows a loading dialog and asks
 * UnionGoodsViewModel to bind the order. The observers set up in startObserve handle the outcome:
 * on success they toast and open the rebate orders route, and on failure they toast the error.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityBindOrderBinding
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/unionBindOrder")
class BindOrderActivity : BaseActivity<ActivityBindOrderBinding, UnionGoodsViewModel>() {
  /**
   * Both observers dismiss the loading dialog that onClick opened, so either outcome of a bind
   * request clears it.
   */
  override fun startObserve() {
    mViewModel.apply {
      with(actionSuccess) {
        observe(this@BindOrderActivity) {
          dismissLoadingDialog()
          toast("绑定成功")
          ARouter.getInstance().build("/common/unionRebateOrders").navigation()
        }
      }

      with(actionError) {
        observe(this@BindOrderActivity) {
          dismissLoadingDialog()
          toast(it)
        }
      }
    }
  }

  override fun onClick() {
    with(binding.bindOrderTv){
      invoke {
        val orderNumber = binding.orderEt.obtainText()
        // An empty or blank order number stops here with a prompt, so no dialog is shown and no
        // bind request is sent.
        if (orderNumber.isNullOrBlank()) {
          toast("请输入您的订单号")
          return@invoke
        }

        showLoadingDialog()
        mViewModel.bindGoodsOrder(orderNumber)
      }
    }
  }

  override fun initView() {
  }

  override fun providerVMClass(): Class<UnionGoodsViewModel> {
    return UnionGoodsViewModel::class.java
  }
}
