/*
 * Maps three badge states to the string codes "0", "1" and "2".
 */
package com.zalreren.pethelper.op

enum class BadgeTypeOp(val type:String){
    GET("0"),WARE("1"),UNLOAD("2")
}
