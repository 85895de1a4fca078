/*
 * Pops up a horizontal list, attached to an anchor view, of every PraiseOp entry except DEFAULT.
 * Tapping an entry hands its typeId to the commit callback and then closes the popup.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPraiseCustomBinding
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.adapter.PraiseAdapter

class PraisePop(context: Context, private val commit: (typeId: Int) -> Unit) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_praise_custom
    }

    /**
     * Created on first access in onCreate; the click handler looks up the tapped entry in its data
     * by position.
     */
    private val adapterPraise: PraiseAdapter by lazy { PraiseAdapter() }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogPraiseCustomBinding.bind(popupImplView)
        binding.praiseRv
            .linearLayoutHorizontal()
            .bindItemDecoration(
                HorizontalSpaceItemDecoration(
                    12f
                )
            )
            .bindAdapter(adapterPraise)
            .addOnItemClickListener { _, _, position ->
                this@PraisePop.commit(adapterPraise.data[position].typeId)
                // Closing right after the callback means one tap reports one choice; the list
                // itself is filled last, once layout, 12-unit spacing and adapter are bound.
                this@PraisePop.dismiss()
            }.setList(PraiseOp.values().filter { it != PraiseOp.DEFAULT }.toMutableList())
    }

}
