/*
 * Lists service-centre categories, each tied to a label, an icon and a path string. typeOf turns a
 * stored string id into a category.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * @Description:服务中心分类
 */

enum class PersonServeOp(val serveType:String, val serveName:String, @DrawableRes val serveImg:Int, val path:String) {

    FOSTER("0", "寄养", R.mipmap.ic_mine_serve_foster, "/serve/fosterShop"),
    PAIR("1", "配对", R.mipmap.ic_mine_serve_pair, "/serve/pairShop"),
    ADOPT("2", "送养", R.mipmap.ic_mine_serve_adopt, "/serve/adoptShop");

    companion object {

        /**
         * Only "1" and "2" pick PAIR and ADOPT. "0" and every unmatched id give FOSTER.
         */
        fun typeOf(type:String) : PersonServeOp {
            val find = values().filter {it.serveType == type }
            return if (find.isNotEmpty()) {
                find[0]
            }else {
                FOSTER
            }
        }

    }
}
