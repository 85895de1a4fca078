/*
 * Two product origin categories keyed by a string type code; the enum has no lookup helper.
 */
package com.zalreren.pethelper.op

enum class InOutOp(val type: String, val typeName: String) {

    IN("1", "国产"),
    OUT("2", "进口");

}
