/*
 * Names five login types with short, lower-case string values.
 */
package com.zalreren.pethelper.constant

object LoginTypeConstants {

    const val USERNAME_LOGIN = "username"
    const val MOBIL_LOGIN = "mobile"
    const val SINA_LOGIN = "weibo"
    const val WECHAT_LOGIN = "wechat"
    const val QQ_LOGIN = "qq"
}
