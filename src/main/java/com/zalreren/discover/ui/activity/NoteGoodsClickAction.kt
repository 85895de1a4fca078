/*
 * Handles a tap on the goods item at the position given at construction. It records a click event
 * when post details are loaded, then opens a goods web page or the union goods detail screen
 * according to the goods source.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ext.goToGoodsWeb

private class NoteGoodsClickAction(
    private val activity: NoteDetailActivity,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        val goodsAdapter = activity.goodsAdapter
        // Any item that is not a NoteGoodsBean makes this cast throw.
        val noteGoods = goodsAdapter.data[position] as NoteGoodsBean
        // Items with a blank name are ignored entirely, with neither tracking nor navigation.
        if (noteGoods.goodsName.isBlank()) {
            return
        }
        activity.postDetail?.let {
            TrackManager.getInstance()
                .clickEvent(
                    "60", "60_3",
                    mutableMapOf(
                        "postId" to it.postId, "postUserId" to it.postUserId,
                        "goodsId" to noteGoods.goodsId,
                        "type" to noteGoods.goodsSource
                    )
                )
            TrackManager.getInstance().uploadData()
        }
        // YZ goods go to goToGoodsWeb with callbacks that open and hide the loading dialog, and
        // other sources are copied into a UnionGoodsBean for the detail route.
        if (noteGoods.goodsSource == GoodsSourceOp.YZ.sourceId) {
            goToGoodsWeb(activity, noteGoods.clickURL, noteGoods.goodsSource, {
                activity.openLoadingDialog()
            }, {
                activity.hideLoading()
            })
        } else {
            val unionGoodsEntity = UnionGoodsBean()
            unionGoodsEntity.goodsId = noteGoods.goodsId
            unionGoodsEntity.goodsSource = noteGoods.goodsSource
            // The sale price is carried in the coupon price field.
            unionGoodsEntity.goodsCouponPrice = noteGoods.goodsSalePrice
            unionGoodsEntity.goodsBuyLink = noteGoods.clickURL
            ARouter.getInstance().build("/common/unionGoodsDetail")
                .withBoolean("isFromNoteGoods", true)
                .withSerializable("unionGoodsEntity", unionGoodsEntity)
                .navigation()
        }
    }
}
