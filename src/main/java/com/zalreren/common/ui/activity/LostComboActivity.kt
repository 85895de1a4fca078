/*
 * Fills three price pairs, each a plain price and a struck-through one, and lets the user go on or
 * leave. The block bound to lostComboGo and the dialog's first block do the same three steps: call
 * dotLostCombo, call ShareUtil.openWxMini and then finish. The dialog's second block only
 * finishes.
 */
package com.zalreren.common.ui.activity

import android.graphics.Paint
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityLostComboBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.dotLostCombo
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.transform

@Route(path = "/common/lostCombo")
class LostComboActivity : BaseNormalActivity<ActivityLostComboBinding>() {
    override fun initView() {
        // Assigning here replaces every paint flag with the underline flag alone. showOriginPrice
        // instead ORs its flag into the existing ones.
        binding.lostComboLater.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        showSalePrice(binding.lostComboPrice1, "9.9")
        showOriginPrice(binding.lostComboOriginPrice1, "54.0")
        showSalePrice(binding.lostComboPrice2, "18.9")
        showOriginPrice(binding.lostComboOriginPrice2, "73.9")
        showSalePrice(binding.lostComboPrice3, "28.9")
        showOriginPrice(binding.lostComboOriginPrice3, "103.9")
    }

    override fun onClick() {
        binding.lostComboGo.invoke {
            dotLostCombo()
            ShareUtil.openWxMini(this)
            finish()
        }
        binding.lostComboLater.invoke {
            DialogUtil.showLostComboDialog(this, {
                dotLostCombo()
                ShareUtil.openWxMini(this)
                finish()
            }, {
                finish()
            })

        }
    }

    private fun showOriginPrice(tv: TextView, originalPrice: String) {
        // The OR keeps any flags the paint already has and adds the strike-through.
        tv.paint.flags = tv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, originalPrice, true)

    }

    private fun showSalePrice(tv: TextView, price: String) {
        // The text is built by transformUnion with a "¥" prefix. The 12 and 20 are passed through
        // unchanged.
        tv.text = transformUnion("¥", price, 12, 20)
    }
}
