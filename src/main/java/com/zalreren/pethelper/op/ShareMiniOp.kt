/*
 * Each constant holds one mini-program user name. No lookup helper is defined.
 */
package com.zalreren.pethelper.op

enum class ShareMiniOp(val miniUserName: String) {
    POST("YOUR_MINI_PROGRAM_ID_POST"),
    DISABLE("YOUR_MINI_PROGRAM_ID_DISABLE"),
    YZ("YOUR_MINI_PROGRAM_ID_YZ")
}
