/*
 * Handles list item clicks in a popup by opening the /home/thematicDetail route with the clicked
 * item's id and personType, then closing the popup.
 */
package com.zalreren.pethelper.util

import android.view.View
import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalreren.pethelper.view.popWindow.adapter.EmbodyAdapter

private class EmbodyItemClick(private val adapterEmbody: EmbodyAdapter, private val personType: String,private val popupWindow: PopupWindow) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ARouter.getInstance().build("/home/thematicDetail")
            .withString("thematicId", adapterEmbody.data[position].id)
            .withString("personType",personType)
            .navigation()
        popupWindow.dismiss()
    }

}
