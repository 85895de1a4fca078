/*
 * Shows the publish activity's loading dialog first, then asks its view model to run
 * checkArtCreator.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.checkArtCreator

/**
 * 描述　: 商品相关的事件
 */
class NoteGoodsClickAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    activity.showLoadingDialog()
    activity.mViewModel.checkArtCreator()
  }
}
