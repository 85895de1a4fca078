/*
 * Maps order types to a name, an icon and a route path plus a mutable showPoint string, and typeOf
 * resolves a type, defaulting to FOSTER.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * showPoint is a var on singleton constants, so a value set anywhere is seen app-wide. It starts
 * empty.
 */
enum class MineServeOp constructor(val serveType: String, val serveName: String, @DrawableRes val serveImg: Int, val path: String, var showPoint: String) {
    FOSTER("0", "寄养", R.mipmap.ic_mine_serve_foster, "/serve/businessOrder", ""),
    ADOPT("2", "送养", R.mipmap.ic_mine_serve_adopt, "/serve/adoptBusinessOrder", ""),
    PAIR("1", "配对", R.mipmap.ic_mine_serve_pair, "/serve/pairBusinessOrder", "");

    companion object {
        fun typeOf(type: String): MineServeOp {
            return values().filter { it.serveType == type }.run {
                if (isEmpty()) FOSTER else get(0)
            }
        }
    }

}
