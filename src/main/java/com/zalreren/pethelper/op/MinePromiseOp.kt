/*
 * Ties each order type to a name, an icon and a route path, and typeOf turns a type string into
 * its constant.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class MinePromiseOp constructor(val promiseType: String, val promiseName: String, @DrawableRes val promiseImg: Int, val path: String) {
    FOSTER("0", "寄养", R.mipmap.ic_mine_promise_foster, "/serve/userOrder"),
    PAIR("1", "配对", R.mipmap.ic_mine_promise_pair, "/serve/pairUserOrder"),
    ADOPT("2", "领养", R.mipmap.ic_mine_promise_adopt, "/serve/adoptUserOrder");

    companion object {
        /**
         * Any type other than "0", "1" or "2" falls back to FOSTER.
         */
        fun typeOf(type: String): MinePromiseOp {
            return values().filter { it.promiseType == type }.run {
                if (isEmpty()) FOSTER else get(0)
            }
        }
    }

}
