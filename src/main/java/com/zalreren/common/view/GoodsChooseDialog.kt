/*
 * Bottom-sheet dialog that lists the goods held in NoteSelGoodsManager's selGoodsList and shows
 * how many are selected out of 5. Tapping a row passes that bean to the callback given to
 * setClickBlock. Tapping a child view removes the entry from both the adapter and the shared list,
 * refreshes the count, and posts two LiveEventBus events so other screens can update.
 */
package com.zalreren.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.base.databinding.DialogGoodsChooseBinding
import com.zalreren.common.ui.adapter.NoteGoodsAdapter
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager
import com.zalreren.pethelper.view.popWindow.BaseBottomSheetDialogFragment

/**
 * 类描述：已选择的商品
 *
 **/
class GoodsChooseDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val GoodsChooseDialogTag = "GoodsChooseDialog"
        fun newInstance(): GoodsChooseDialog {
            return GoodsChooseDialog()
        }
    }

    private val adapterGoods by lazy {
        NoteGoodsAdapter()
    }

    /**
     * Defaults to a no-op, so row taps do nothing until setClickBlock is called.
     */
    private var clickBlock: (NoteGoodsBean) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogGoodsChooseBinding.inflate(inflater, container, false).apply {
            // For example, three selected goods show "3/5".
            numView.text = "${NoteSelGoodsManager.getInstance().selGoodsList.size}/5"
            recyclerView
                .linearLayoutVertical()
                .bindAdapter(adapterGoods)
                .addOnItemClickListener { _, _, position ->
                    val bean = adapterGoods.data[position]
                    clickBlock(bean)
                }
                .addOnItemChildClickListener { _, _, position ->
                    adapterGoods.removeAt(position)
                    // Removing by the same index assumes the adapter rows and selGoodsList stay in
                    // the same order.
                    NoteSelGoodsManager.getInstance().selGoodsList.removeAt(position)
                    numView.text = "${NoteSelGoodsManager.getInstance().selGoodsList.size}/5"
                    if(adapterGoods.data.isEmpty()){
                        adapterGoods.setNoDataView()
                    }
                    // The empty-string payload carries no data; only the event itself matters to
                    // listeners.
                    LiveEventBus.get("refreshNoteSelGoodsNum", String::class.java).post("")
                    LiveEventBus.get("refreshNoteSelGoodsStatus", String::class.java).post("")
                }
            // An empty list shows the no-data view instead of an empty list.
            if (NoteSelGoodsManager.getInstance().selGoodsList.isNotEmpty()) {
                adapterGoods.setList(NoteSelGoodsManager.getInstance().selGoodsList)
            } else {
                adapterGoods.setNoDataView()
            }
        }.root
    }

    /**
     * Returns this dialog, so the call can chain after newInstance().
     */
    fun setClickBlock(clickBlock: (NoteGoodsBean) -> Unit) = apply { this.clickBlock = clickBlock }


}
