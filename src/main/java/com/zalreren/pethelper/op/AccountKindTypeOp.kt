/*
 * Groups spending categories into kinds, each with a numeric id, a Chinese label, an icon, an
 * accent color and the SpendTypeOp values listed under it; typeOf maps a stored id back to its
 * kind.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalreren.base.R
import com.zalreren.pethelper.op.SpendTypeOp.*

enum class AccountKindTypeOp(val typeId: Int, val content: String, @DrawableRes val res: Int, @ColorRes val color: Int, val spendTypeOps: List<SpendTypeOp>) {
    // RECOMMEND reuses entries from the other kinds, so values such as TOY or WAGE appear under
    // two kinds.
    RECOMMEND(0, "推荐", R.mipmap.ic_spend_kind_food, R.color.accent_orange, mutableListOf(STAPLE_FOOD,SNACKS,TOY,CAT_LITTER,CLEAN,BATH,EXPELLING,WAGE,OTHERS)),
    FOOD(1, "食品", R.mipmap.ic_spend_kind_food, R.color.accent_orange, mutableListOf(STAPLE_FOOD,SNACKS,CARE)),
    DAILY(2, "日用", R.mipmap.ic_spend_kind_daily, R.color.accent_blue, mutableListOf(DRESS,TOY,CAT_LITTER,WASH,TABLEWARE,TRAVEL,CLEAN,URINE_PAD)),
    NURSING(3, "护理", R.mipmap.ic_spend_kind_nursing, R.color.accent_pink, mutableListOf(BATH,BEAUTY,DISEASE,EXPELLING,VACCINE,FOSTER,STERILIZATION,TRAIN)),
    OTHER(4, "其他", R.mipmap.ic_spend_kind_other, R.color.accent_green, mutableListOf(CONSIGN,DOG_CARD,INSURANCE,WAGE,PART_TIME,RED_PACKET,OTHERS));

    companion object {
        fun typeOf(typeId: Int): AccountKindTypeOp {
            val temp = arrayListOf<AccountKindTypeOp>()
            for (type in values()) {
                if (type.typeId == typeId) {
                    temp.add(type)
                }
            }
            // An unknown id such as 9 falls back to FOOD, not RECOMMEND.
            return if (temp.isEmpty()) FOOD else temp[0]
        }
    }
}
