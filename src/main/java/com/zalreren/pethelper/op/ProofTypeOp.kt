/*
 * Proof types, each pairing a string id with a display name; typeOf resolves an id and falls back
 * to NO_BALCONY when nothing matches.
 */
package com.zalreren.pethelper.op

enum class ProofTypeOp(val proofTypeId: String, val proofTypeName: String) {

    /**
     * 凭证类型
     */
    CLOSED_BALCONY("0", "被TA骗过"),
    OPEN_BALCONY("1", "事件参与者"),
    NO_BALCONY("2", "其他"),


    ;

    companion object {
        fun typeOf(typeId: String): ProofTypeOp {
            return values().filter { it.proofTypeId == typeId }.run {
                if (isEmpty()) return NO_BALCONY
                this[0]
            }
        }
    }
}
