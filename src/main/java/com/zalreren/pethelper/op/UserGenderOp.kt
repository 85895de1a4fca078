/*
 * Converts between gender ID strings, display names and pronouns; each lookup checks every entry
 * without breaking, so the last match wins, and unmatched input keeps the preset default.
 */
package com.zalreren.pethelper.op

// 用户 性别
enum class UserGenderOp(val genderId: String,
                        val genderName: String,
                        val placeHolder: String
) {
    GG("0", "男", "他"),
    MM("1", "女", "她"),
    ;

    companion object {
        fun nameOf(id: String): String {
            // Unknown IDs, e.g. "5", resolve to GG's name.
            var name = GG.genderName
            for (op in values()) {
                if (id == op.genderId) {
                    name = op.genderName
                }
            }
            return name
        }

        fun idOf(name: String): String {
            var id = ""
            for (op in values()) {
                if (name == op.genderName) {
                    id = op.genderId
                }
            }
            return id
        }

        fun holderOf(id: String): String {
            // Unmatched IDs keep the literal "TA", while idOf returns an empty string.
            var place = "TA"
            for (op in values()) {
                if (id == op.genderId) {
                    place = op.placeHolder
                }
            }
            return place
        }
    }
}
