/*
 * Maps an integer type to an AddPetOp value; typeOf returns ADD_AVATAR for any type outside 0 to
 * 2.
 */
package com.zalreren.pethelper.op

enum class AddPetOp(val type: Int) {
    ADD_AVATAR(0),
    ADD_NAME(1),
    ADD_BREED(2);
    companion object {
        fun typeOf(type: Int): AddPetOp {
            return values().filter { it.type == type }
                .getOrNull(0) ?: ADD_AVATAR
        }
    }
}
