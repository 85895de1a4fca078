/*
 * Lets the user pick one of three map apps for navigation from a list in a bottom sheet.
 * onCreateView calls initRv, which sets up the list, its click handling and its three fixed
 * entries, then hands the chosen MapEntity to the block given through setMapBlock. A tap on an app
 * that MapNavigationUtil reports as not installed opens the market for that package instead and
 * leaves the sheet open.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateMapBinding
import com.zalreren.pethelper.op.MapOp
import com.zalreren.pethelper.util.GoStoreUtil
import com.zalreren.pethelper.util.MapNavigationUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.popWindow.adapter.OperateMapAdapter
import com.zalreren.pethelper.view.popWindow.entity.MapEntity

/**
 * @描述 选择导航
 */

class OperateMapDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val OperateMapDialogTAG = "OperateMapDialog"
        fun newInstance() = OperateMapDialog()
    }

    private var mapBlock: (MapEntity) -> Unit = {}
    /**
     * Created on first use and kept for the dialog's lifetime, so the click handler reads the same
     * adapter data it was bound to.
     */
    private val adapterMap by lazy { OperateMapAdapter() }

    private fun initRv(binding: DialogOperateMapBinding) {
        val list = ArrayList<MapEntity>()
        binding.operateMapRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterMap)
            .addOnItemClickListener { _, _, position ->
                // 未安装对应地图应用时跳转应用市场
                if (adapterMap.data[position].id == MapOp.A_MAP.id) {
                    // Each branch matches the tapped entry's id to one MapOp and checks that
                    // entry's package. For example, tapping the Baidu entry without its app
                    // installed sends the user to the market and returns before mapBlock or
                    // dismiss runs.
                    if (!MapNavigationUtil.checkMapAppsInstall(MapOp.A_MAP.packageName)) {
                        GoStoreUtil.goToMarket(requireContext(), MapOp.A_MAP.packageName)
                        return@addOnItemClickListener
                    }
                } else if (adapterMap.data[position].id == MapOp.BAIDU_MAP.id) {
                    if (!MapNavigationUtil.checkMapAppsInstall(MapOp.BAIDU_MAP.packageName)) {
                        GoStoreUtil.goToMarket(requireContext(), MapOp.BAIDU_MAP.packageName)
                        return@addOnItemClickListener
                    }
                } else if (adapterMap.data[position].id == MapOp.TENCENT_MAP.id) {
                    if (!MapNavigationUtil.checkMapAppsInstall(MapOp.TENCENT_MAP.packageName)) {
                        GoStoreUtil.goToMarket(requireContext(), MapOp.TENCENT_MAP.packageName)
                        return@addOnItemClickListener
                    }
                }
                // Reached when the app is installed or the id matches none of the three branches.
                mapBlock.invoke(adapterMap.data[position])
                dismiss()
            }
        // The listener is attached before the data, but it reads adapterMap.data only at tap time,
        // so this order does not matter.
        list.add(MapEntity(MapOp.A_MAP.id, MapOp.A_MAP.mapName))
        list.add(MapEntity(MapOp.BAIDU_MAP.id, MapOp.BAIDU_MAP.mapName))
        list.add(MapEntity(MapOp.TENCENT_MAP.id, MapOp.TENCENT_MAP.mapName))
        adapterMap.setList(list)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DialogOperateMapBinding.inflate(inflater, container, false).apply {
        initRv(this)
        operateMapDismiss.invoke { dismiss() }
    }.root

    fun setMapBlock(mapBlock: (MapEntity) -> Unit): OperateMapDialog {
        this.mapBlock = mapBlock
        return this
    }

}
