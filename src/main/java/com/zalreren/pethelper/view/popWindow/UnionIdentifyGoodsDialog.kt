/*
 * Shows a centered popup for one goods item and, when its buy button is tapped, hands the item's
 * buy link to a handler chosen by the item's source. onCreate fills the views and builds a loading
 * popup. goUnion is reached only from the buy button, and it drives that loading popup through the
 * handler's callbacks.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.PopIdentifyGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory

class UnionIdentifyGoodsDialog(val activity : Activity, private val entity : UnionGoodsBean) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.pop_identify_goods

    /**
     * Assigned in onCreate. goUnion reads it only through the click registered there, so it is
     * always set before a callback uses it.
     */
    private lateinit var loadingDialog : LoadingPopupView

    override fun onCreate() {
        super.onCreate()
        val binding = PopIdentifyGoodsBinding.bind(popupImplView)
        // Outside touches and the back key cannot close the loading popup. Only the handler's
        // dismiss callback closes it.
        loadingDialog = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading()
        with(entity) {
            ImageLoader.loadCorner(context,goodsCover,binding.identifyGoodsImg)
            binding.identifyGoodsName.text = goodsName
            binding.identifyGoodsPrice.text = transform("¥", goodsCouponPrice.changeMoney(), 10, 16)
            // A blank goodsRebate falls back to a fixed purchase label. Otherwise the converted
            // rebate is wrapped between the two fixed strings.
            binding.identifyGoodsBuy.text = if(goodsRebate.isNotBlank()) "赚".plus(goodsRebate.changeMoney()).plus("元") else "立即购买"
            binding.identifyGoodsBuy.invoke {
                goUnion()
            }
        }


    }

    private fun goUnion() {
        if (entity.goodsBuyLink.isNotBlank()) {
            val iUnion = UnionFactory.createIUnion(entity.goodsSource, object : IUnionOperatorInterface {
                override fun showMsg(msg: String) {
                    toast(msg)
                }

                override fun showDialog() {
                    loadingDialog.show()
                }

                override fun dismiss() {
                    loadingDialog.smartDismiss()
                }

            })
            // A blank buy link skips the whole step. If the factory returns null for this source,
            // the tap does nothing.
            iUnion?.jump(entity.goodsBuyLink, activity)
        }
    }


}
