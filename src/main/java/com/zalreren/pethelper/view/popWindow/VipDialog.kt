/*
 * Bottom sheet that shows a price, a title, a description and a list of payment types, then
 * reports the chosen type's payType to a caller callback. The chained setters store values in
 * fields that onCreateView reads, so they must be called before the view is created. The choice
 * starts from the entries marked selected and is replaced on each item tap. The pay button sends
 * the choice to commit and closes the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogVipBinding
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.popWindow.adapter.PayTypeAdapter

class VipDialog : BaseBottomSheetDialogFragment() {
    /**
     * Stays PAY_NONE when no entry is marked selected and the user taps no item.
     */
    private var currentPayType : PayOp = PayOp.PAY_NONE
    private val payTypeAdapter : PayTypeAdapter by lazy {
        PayTypeAdapter()
    }
    private var money : String = ""
    private var title : String = "开通会员"
    private var des : String = ""

    private var payTypeEntities: List<PayTypeBean> = emptyList()

    /**
     * Does nothing by default, so without setCommit the pay button only closes the sheet.
     */
    private var commit : (Int) ->Unit = {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogVipBinding.inflate(inflater, container, false)
        with(binding){
            payMoneyTv.text = transform("¥", money)
            titleTv.text  = title
            desTv.text  = des

            // Each selected entry overwrites the choice, so if several are marked, the last one
            // wins.
            payTypeEntities.forEach {
                if (it.isSelected){
                    currentPayType = it.payOp
                }
            }

            payRv.linearLayoutVertical()
                .bindVerticalItemNormalDecoration()
                .bindAdapter(payTypeAdapter)
                .addOnItemClickListener { _, _, position ->
                    currentPayType = payTypeAdapter.data[position].payOp
                    payTypeAdapter.change(position)
                }
            payTypeAdapter.setList(payTypeEntities)

            closeCsl.invoke { dismiss() }

            payTv.invoke {
                commit.invoke(currentPayType.payType)
                dismiss()
            }
        }
        return binding.root
    }


    fun setPayTypeEntities(payTypeEntities : List<PayTypeBean>) :VipDialog{
        this.payTypeEntities = payTypeEntities
        return this
    }
    fun setMoney(money : String) :VipDialog{
        this.money = money
        return this
    }
    fun setTitle(title : String) :VipDialog{
        this.title = title
        return this
    }
    fun setDes(des : String) :VipDialog{
        this.des = des
        return this
    }

    fun setCommit(commit : (Int) ->Unit) :VipDialog{
        this.commit = commit
        return this
    }

    /**
     * Sizes are in dp because the span's second argument is true. Example: transform("¥", "30")
     * gives "¥30", with "¥" at 16dp over 0 to 1 and "30" at 32dp and bold over 1 to 3.
     */
    fun transform(fir : String, sec : String, scoreSize : Int = 16, priceSize : Int = 32) : SpannableString{
        val string = SpannableString(fir + sec)
        string.setSpan(AbsoluteSizeSpan(scoreSize, true), 0, fir.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(AbsoluteSizeSpan(priceSize, true), fir.length, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), fir.length, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    companion object{
        const val VipDialogTag = "VipDialog"
        fun newInstance(): VipDialog {
            return VipDialog()
        }
    }
}
