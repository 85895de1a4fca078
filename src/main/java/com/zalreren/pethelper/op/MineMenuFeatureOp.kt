/*
 * Defines menu entries, each made of a string key, a drawable resource from the base module's R
 * and a display name. There is no lookup helper, so callers match on menuKey or iterate values()
 * themselves.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * values() returns the constants in the order declared below, so reordering entries changes any
 * iteration that relies on that order.
 */
enum class MineMenuFeatureOp constructor(val menuKey: String, @DrawableRes val menuRes: Int, val menuName: String) {
    SHOP_ORDER("shop_order", R.mipmap.ic_mine_menu_shop_order,"商城订单"),
    SUBSCRIBE("subscribe", R.mipmap.ic_mine_menu_subscribe,"好价订阅"),
    WALLET("wallet", R.mipmap.ic_mine_menu_wallet,"我的钱包"),
    UNION_LINK("union_link",R.mipmap.ic_mine_menu_link, "返现转链"),
    REBATE_BIND("rebate_bind",R.mipmap.ic_mine_menu_rebate_bind, "返现绑定"),
    REBATE_ORDER("rebate_order",R.mipmap.ic_mine_menu_rebate_order, "返现订单"),
    WITHDRAW("withdraw",R.mipmap.ic_mine_menu_withdraw, "立即提现"),
    SCORE_TASK("score_task",R.mipmap.ic_mine_menu_score_task, "甜豆任务"),
    SCORE_EXCHANGE("score_exchange",R.mipmap.ic_mine_menu_score_exchange, "甜豆兑换"),
    EXCHANGE_RECORD("exchange_record",R.mipmap.ic_mine_menu_exchange_record, "兑换记录"),
    SCORE_RECORD("score_record",R.mipmap.ic_mine_menu_score_record, "甜豆记录"),
    AUTH("auth",R.mipmap.ic_mine_menu_auth, "甜宠认证"),
    BOX("box",R.mipmap.ic_mine_menu_box, "惊喜盲盒"),
    PAN("pan",R.mipmap.ic_mine_menu_pan, "幸运转盘"),
    PRIZE_RECORD("prize_record",R.mipmap.ic_mine_menu_prize_record, "中奖记录"),
    INVITE_FRIEND("invite_friend",R.mipmap.ic_mine_menu_invite_friend, "邀请好友"),
    /**
     * Its key is "share_money" rather than one built from the constant name, so matching by
     * menuKey must use that string.
     */
    EARN_MONEY("share_money",R.mipmap.ic_mine_menu_earn_money, "分享赚现金");

}
