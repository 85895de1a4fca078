/*
 * Maps a numeric entry type to spend or income, with its label, icon and monthly caption; typeOf
 * returns INCOME for any id other than 1 or 2, for example 0.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class AccountTypeOp(val typeId: Int, val content: String, @DrawableRes val res: Int, val des: String) {
    SPEND(2, "支出¥", R.mipmap.ic_spend, "本月支出（元）"),
    INCOME(1, "收入¥", R.mipmap.ic_income, "本月收入（元）");
    companion object {
        fun typeOf(typeId: Int): AccountTypeOp {
            val temp = arrayListOf<AccountTypeOp>()
            for (type in values()) {
                if (type.typeId == typeId) {
                    temp.add(type)
                }
            }
            return if (temp.isEmpty()) INCOME else temp[0]
        }
    }
}
