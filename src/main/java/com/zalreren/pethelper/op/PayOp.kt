/*
 * Lists payment methods with a numeric type, a label and an icon. nameOf and typeOf look a method
 * up by type and default to PAY_NONE.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * @Description:支付方式
 */

enum class PayOp(val payType:Int, val payName:String, @DrawableRes val res: Int) {

    PAY_WX(1, "微信支付", R.mipmap.ic_pay_wx),
    PAY_ALI(2, "支付宝支付", R.mipmap.ic_pay_ali),
    /**
     * PAY_NONE reuses the ic_pay_wx icon, so an unknown method still shows an image.
     */
    PAY_NONE(0, "", R.mipmap.ic_pay_wx);

    companion object {

        /**
         * Scans every constant and keeps the last matching name. An unknown type gives PAY_NONE's
         * name.
         */
        fun nameOf(type:Int) : String {

            var result = PAY_NONE.payName
            values().forEach {
                if (type == it.payType) {
                    result = it.payName
                }
            }
            return result
        }


        fun typeOf(type:Int) : PayOp {
            val find = values().filter {it.payType == type }
            return if (find.isNotEmpty()) {
                find[0]
            }else {
                PAY_NONE
            }
        }
    }

}
