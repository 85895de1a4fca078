/*
 * Cat and dog staple food ranking lists, each with an id, a name and two colours that getColor
 * resolves from hex strings when the enum loads.
 */
package com.zalreren.pethelper.op

import com.zalreren.pethelper.util.ext.getColor

enum class RankStapleOp(val typeId: String, val typeName: String, val bgColor: Int, val vpColor: Int) {

    /**
     * 榜单的宠粮猫粮和狗粮
     */

    CAT("1", "猫主粮", getColor("#FD69BE"), getColor("#FFC1E4")),
    DOG("2", "狗主粮", getColor("#697DFD"), getColor("#C8CFFF")),


    ;
    companion object {
        /**
         * Any id other than "1" or "2" falls back to CAT.
         */
        fun typeOf(typeId: String):RankStapleOp {
            return values().filter { it.typeId == typeId }.run {
                if(isEmpty()) return CAT
                this[0]
            }
        }
    }
}
