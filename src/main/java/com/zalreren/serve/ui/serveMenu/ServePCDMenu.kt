/*
 * A two-column location picker popup. The left list is built from the city menu data for the
 * stored city code. The right list shows places under the left entry that is selected. Tapping a
 * left row refills the right list but does not close the popup. Tapping a right row sends its bean
 * to block and dismisses. When the popup opens, the first left entry is selected and the right
 * list holds the districts for its city code.
 */
package com.zalreren.serve.ui.serveMenu

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.cityData.ServeCityInfoBean
import com.zalreren.pethelper.util.cityData.ServeCityListLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.databinding.PopServePcdBinding

/**
 * The only constructor needs the callback, so the lint check asking for the standard View
 * constructors is turned off.
 */
@SuppressLint("ViewConstructor")
class ServePCDMenu(
    context: Context,
    private val block: (ServeCityInfoBean) -> Unit
) : PartShadowPopupView(context) {

    /**
     * The left adapter keeps the location icon and the background colouring. The right one passes
     * true to hide both.
     */
    private val firAdapter by lazy { ServePcdAdapter() }
    private val secAdapter by lazy { ServePcdAdapter(true) }

    override fun getImplLayoutId() = com.zalreren.serve.R.layout.pop_serve_pcd

    override fun onCreate() {
        super.onCreate()
        val bd = PopServePcdBinding.bind(popupImplView)

        bd.fisRcv
            .linearLayoutVertical()
            .bindAdapter(firAdapter)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->

                if (i == 0) {
                    // The first left entry is read by its city code to get districts. For every
                    // other index, the entry's adcode is used to get cities.
                    secAdapter.setList(ServeCityListLoader.getDisByCityCode(firAdapter.data[0].bean.citycode)
                        .map { ServeCityItem(it) }.toList())
                } else {
                    secAdapter.setList(ServeCityListLoader.getCityByAdCode(firAdapter.data[i].bean.adcode)
                        .map { ServeCityItem(it) }.toList())
                }

                // Selection is updated after the right list is replaced. notifyDataSetChanged
                // redraws every left row, so the old highlight is cleared.
                firAdapter.data.forEach { it.isSelect = false }
                firAdapter.data[i].isSelect = true
                firAdapter.notifyDataSetChanged()
            }
        // The left list is built from the stored city code. A city outside the served ones gets an
        // empty list from the loader, and then both lists stay empty.
        val firList = ServeCityListLoader.getCityMenuData(SPHelper.getCityCode())
            .map { ServeCityItem(it) }.toList().apply {
                // The first entry is preselected so that the left highlight matches the right list
                // filled further below.
                firstOrNull()?.isSelect = true
            }
        firAdapter.setList(firList)

        bd.secRcv
            .linearLayoutVertical()
            .bindAdapter(secAdapter)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                secAdapter.data.forEach { it.isSelect = false }
                secAdapter.data[i].isSelect = true
                secAdapter.notifyDataSetChanged()
                block(secAdapter.data[i].bean)
                dismiss()
            }
        // This fills the right list the way a tap on the first left entry would, and also
        // preselects the first row. Because this is not a tap, block is not called until the user
        // taps a row.
        secAdapter.setList(
            ServeCityListLoader.getDisByCityCode(firList.firstOrNull()?.bean?.citycode.orEmpty())
                .map {
                    ServeCityItem(it)
                }.toList().apply { firstOrNull()?.isSelect = true }
        )

    }

}
