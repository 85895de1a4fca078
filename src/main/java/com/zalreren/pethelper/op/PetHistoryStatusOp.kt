/*
 * Ties each history status code to its label and to the color, corner triangle image, icon and
 * text color used to draw it. typeOf resolves a stored code and defaults to ING for any code
 * outside 0 to 3.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class PetHistoryStatusOp(val status: Int, val des: String, @ColorRes val color: Int, val triangle: Int, @DrawableRes val icon: Int, @ColorRes val textColor: Int) {
    ING(0, "进行中", R.color.pet_history_ing, R.mipmap.ic_pet_ing_triangle, R.mipmap.ic_pet_ing, R.color.white),
    CONFIRM(1, "待确认", R.color.pet_history_confirm, R.mipmap.ic_pet_confirm_triangle, R.mipmap.ic_pet_confirm, R.color.white),
    UNCOMPLETE(2, "未完成", R.color.pet_history_un_complete, R.mipmap.ic_pet_un_complete_triangle, R.mipmap.ic_pet_un_complete, R.color.white),
    /**
     * Only COMPLETE uses the primary text color; the other statuses draw white text.
     */
    COMPLETE(3, "已完成", R.color.pet_history_complete, R.mipmap.ic_pet_complete_triangle, R.mipmap.ic_pet_complete, R.color.primary_text);

    companion object {
        fun typeOf(id: Int): PetHistoryStatusOp {
            val list = values().filter { it.status == id }
            return if (list.isEmpty()) {
                ING
            } else {
                list[0]
            }
        }
    }
}
