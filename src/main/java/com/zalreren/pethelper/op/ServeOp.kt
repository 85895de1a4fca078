/*
 * Service entries keyed by a string code, each with a label, an icon and an app route.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes

import com.zalreren.base.R

enum class ServeOp(val serveType: String, val serveName: String, @DrawableRes val serveImg: Int, val path: String) {
    FOSTER("0", "寄养", R.mipmap.ic_mine_serve_foster, "/serve/foster"),
    ADOPT("2", "领养", R.mipmap.ic_mine_serve_adopt, "/serve/adopt"),
    PAIR("1", "配对", R.mipmap.ic_mine_serve_pair, "/serve/pair");


    companion object{
        /**
         * The codes are not in declaration order: PAIR is "1" and ADOPT is "2". Any other code,
         * such as "3", returns FOSTER.
         */
        fun typeOf(type: String): ServeOp{
            return values().filter {
                it.serveType == type
            }.run {
                if (this.isEmpty()){
                    FOSTER
                }else{
                    this[0]
                }
            }
        }
    }
}
