/*
 * Fixed menu entries, each pairing an icon drawable, a label and an app route. Every route except
 * VIP's also appears as an appRoute in RouteMapperOp.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes

import com.zalreren.base.R

enum class ServeMenuOp(
    @DrawableRes val menuImg: Int,
    val menuName: String,
    val menuRoute: String
) {
    SHOP(R.mipmap.ic_menu_shop,"甜宠商城","/common/yz"),
    UNION(R.mipmap.ic_menu_union,"购物返现","/common/unionGroup"),
    ADOPT(R.mipmap.ic_menu_adopt,"甜宠领养","/serve/adopt"),
    FOSTER(R.mipmap.ic_menu_foster, "甜宠寄养", "/serve/foster"),
    SIGN(R.mipmap.ic_menu_sign, "每日签到", "/common/sign"),
    SCORE(R.mipmap.ic_menu_score, "甜豆兑换", "/common/goodsList"),
    VIP(R.mipmap.ic_menu_vip, "会员中心", "/information/personVip"),
    AUTH(R.mipmap.ic_menu_auth, "甜宠认证", "/common/certification"),
}
