/*
 * Pairs each place a hint is shown with a label and the string resource id of its hint text. No
 * lookup function is declared here, so callers pick the constant directly.
 */
package com.zalreren.pethelper.op

import androidx.annotation.StringRes
import com.zalreren.base.R
import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：用户界面提示
 */
enum class ContentHintOp(@NotNull val hintName: String, @StringRes val hint: Int) {
    CARD_SLOGAN("甜言宠语", R.string.card_slogan),
    PERSON_INTRO("个人简介", R.string.person_intro_tip),
    PERSON_ADDRESS("个人地址", R.string.person_address_tip),
    PET_INTRO("宠物描述", R.string.pet_intro_tip),
    SETTLE_FOSTER("发布寄养", R.string.foster_settle_explain_hint),
    SETTLE_ADOPT("发布送养", R.string.adopt_settle_explain_hint),
    SETTLE_PAIR("发布配对", R.string.pair_settle_explain_hint),
    /**
     * Shares promise_remark_hint with PROMISE_PAIR, so editing that string changes both hints.
     */
    PROMISE_FOSTER("预约寄养", R.string.promise_remark_hint),
    PROMISE_ADOPT("预约领养", R.string.adopt_promise_reason_tip),
    PROMISE_PAIR("预约配对", R.string.promise_remark_hint),
    ADOPT_ORDER_REASON("异议理由", R.string.order_detail_reason),


}
