/*
 * Lists the perks unlocked by experience level, each with a locked and an unlocked icon, a name, a
 * tip and an unlock requirement.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R
import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：经验等级权益
 */
enum class ExpEquityOp(@DrawableRes val lockImg : Int,
                       @DrawableRes val unlockImg : Int,
                       @NotNull val equityName : String,
                       @NotNull val equityTip : String,
                       @NotNull val limitPosition : Int,
                       @NotNull val limit : String) {
    /**
     * limitPosition runs one below the level in the limit text, so 1 goes with "LV2解锁" and 4 with
     * "LV5解锁"; ADOPT's 0 pairs with an empty limit.
     */
    ADOPT(R.mipmap.ic_exp_adopt_f, R.mipmap.ic_exp_adopt_t, "发布领养","发布领养信息", 0,""),
    FOSTER(R.mipmap.ic_exp_foster_f, R.mipmap.ic_exp_foster_t, "申请领养","宠物领养资格",1,"LV2解锁"),
    ANSWER(R.mipmap.ic_exp_answer_f, R.mipmap.ic_exp_answer_t, "问答提问","问答区提问", 1,"LV2解锁"),
    SERVICE(R.mipmap.ic_exp_ser_f, R.mipmap.ic_exp_ser_t, "专属客服","专属服务客服",2,"LV3解锁"),
    GIFT(R.mipmap.ic_exp_gift_f, R.mipmap.ic_exp_gift_t, "专属商品兑换","甜豆专属商品兑换",3,"LV4解锁"),
    DIS(R.mipmap.ic_exp_dis_f, R.mipmap.ic_exp_dis_t, "风纪委员","甜宠社区纪律管理", 4,"LV5解锁");
}
