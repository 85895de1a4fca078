package com.zalreren.pethelper.op

/**
 * Codes start at 1 and differ from ServeOp.serveType for the same service.
 */
enum class ServeTypeOp(val serveType: String) {
    FOSTER("1"), //寄养
    PAIR("2"), //配对
    ADOPT("3"), //送养
    LOST("4"), //失主
    RESCUE("5");//驿站
}
