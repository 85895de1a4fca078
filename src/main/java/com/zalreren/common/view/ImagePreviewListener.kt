/*
 * Turns the page the image preview closed on into an SKU selection in GoodsSkuDialog; every other
 * callback is empty. Page 0 is the main image, so it clears the selection. A zero-stock SKU also
 * clears it. Any other page n selects SKU n - 1.
 */
package com.zalreren.common.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import net.mikaelzero.mojito.MojitoView
import net.mikaelzero.mojito.interfaces.OnMojitoListener

/**
 * @description 图片预览的监听
 * @param dialog GoodsSkuDialog
 */
@Suppress("EmptyMethod")
class ImagePreviewListener(private val dialog: GoodsSkuDialog) : OnMojitoListener {
    override fun onViewPageSelected(position: Int) {

    }

    override fun onShowFinish(mojitoView: MojitoView, showImmediately: Boolean) {

    }

    override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {

    }

    override fun onLongImageMove(ratio: Float) {
    }

    override fun onStartAnim(position: Int) {

    }

    /**
     * Example: closing on page 3 selects adapter index 2, using switchSelection when something is
     * selected and selectItem when currentPosition is -1.
     */
    override fun onMojitoViewFinish(pagePosition: Int) {
        if (pagePosition == 0) {
            dialog.adapterSku.clear()
            dialog.setDefaultData()
            dialog.currentPosition = -1
        } else {
            // Only a stock of exactly zero clears here, whereas the dialog's tap handler requires
            // stock above zero.
            if (dialog.adapterSku.data[pagePosition - 1].goodsSkuNum == 0L) {
                dialog.adapterSku.clear()
                dialog.setDefaultData()
                dialog.currentPosition = -1
            } else {
                if (dialog.currentPosition != -1) {
                    dialog.adapterSku.switchSelection(dialog.currentPosition, pagePosition - 1)
                    dialog.changeData(dialog.adapterSku.data[pagePosition - 1])
                    dialog.currentPosition = pagePosition - 1
                } else {
                    dialog.adapterSku.selectItem(pagePosition - 1)
                    dialog.changeData(dialog.adapterSku.data[pagePosition - 1])
                    dialog.currentPosition = pagePosition - 1
                }
            }
        }
    }

    override fun onClick(view: View, x: Float, y: Float, position: Int) {
    }

    override fun onLongClick(fragmentActivity: FragmentActivity?, view: View, x: Float, y: Float, position: Int) {

    }
}
