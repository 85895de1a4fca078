/*
 * Maps an integer mark to an AdoptMarkOp value, with DEFAULT holding 0; typeOf returns DEFAULT
 * both for 0 and for any unlisted number such as 4.
 */
package com.zalreren.pethelper.op

enum class AdoptMarkOp(val type: Int) {
    ING(1),
    SUC(2),
    FAIL(3),
    DEFAULT(0);
    companion object {
        fun typeOf(typeId: Int): AdoptMarkOp {
            val temp = arrayListOf<AdoptMarkOp>()
            for (type in values()) {
                if (type.type == typeId) {
                    temp.add(type)
                }
            }
            return if (temp.isEmpty()) DEFAULT else temp[0]
        }
    }
}
