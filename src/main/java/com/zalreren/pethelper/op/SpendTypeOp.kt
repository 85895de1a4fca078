/*
 * Lists spending categories, each with an integer id, a display label, and a large and a small
 * drawable resource, grouped under the section comments. typeOf turns a stored id back into a
 * constant, and callers read the label and both icons from the result. Ids therefore need to stay
 * unique.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * typeId values run from 1 to 26 with no gaps, in declaration order, so a new entry needs an id
 * that is not already in use.
 */
enum class SpendTypeOp(
    val typeId: Int,
    val content: String,
    @DrawableRes val res: Int,
    @DrawableRes val smallRes: Int
) {
    // 日常
    STAPLE_FOOD(1, "主粮", R.mipmap.ic_spend_staple_food, R.mipmap.ic_spend_staple_food_small),
    SNACKS(2, "零食", R.mipmap.ic_spend_snacks, R.mipmap.ic_spend_snacks_small),
    CARE(3, "保健", R.mipmap.ic_spend_care, R.mipmap.ic_spend_care_small),
    DRESS(4, "服饰", R.mipmap.ic_spend_dress, R.mipmap.ic_spend_dress_small),
    TOY(5, "玩具", R.mipmap.ic_spend_toy, R.mipmap.ic_spend_toy_small),
    CAT_LITTER(6, "猫砂", R.mipmap.ic_spend_cat_litter, R.mipmap.ic_spend_cat_litter_small),
    //生活
    WASH(7, "洗护", R.mipmap.ic_spend_wash, R.mipmap.ic_spend_wash_small),
    TABLEWARE(8, "食具", R.mipmap.ic_spend_tableware, R.mipmap.ic_spend_tableware_small),
    TRAVEL(9, "出行", R.mipmap.ic_spend_travel, R.mipmap.ic_spend_travel_small),
    CLEAN(10, "清洁", R.mipmap.ic_spend_clean, R.mipmap.ic_spend_clean_small),
    URINE_PAD(11, "尿垫", R.mipmap.ic_spend_urine_pad, R.mipmap.ic_spend_urine_pad_small),
    BATH(12, "洗澡", R.mipmap.ic_spend_bath, R.mipmap.ic_spend_bath_small),
    BEAUTY(13, "美容", R.mipmap.ic_spend_beauty, R.mipmap.ic_spend_beauty_small),
    //健康保健
    DISEASE(14, "医疗", R.mipmap.ic_spend_disease, R.mipmap.ic_spend_disease_small),
    EXPELLING(15, "驱虫", R.mipmap.ic_spend_expelling, R.mipmap.ic_spend_expelling_small),
    VACCINE(16, "疫苗", R.mipmap.ic_spend_vaccine, R.mipmap.ic_spend_vaccine_small),
    FOSTER(17, "寄养", R.mipmap.ic_spend_foster, R.mipmap.ic_spend_foster_small),
    STERILIZATION(18, "绝育", R.mipmap.ic_spend_sterilization, R.mipmap.ic_spend_sterilization_small),
    //行为约束
    TRAIN(19, "训练", R.mipmap.ic_spend_train, R.mipmap.ic_spend_train_small),
    CONSIGN(20, "托运", R.mipmap.ic_spend_consign, R.mipmap.ic_spend_consign_small),
    DOG_CARD(21, "犬证", R.mipmap.ic_spend_dog_card, R.mipmap.ic_spend_dog_card_small),
    INSURANCE(22, "保险", R.mipmap.ic_spend_insurance, R.mipmap.ic_spend_insurance_small),
    //犬士独立
    WAGE(23, "工资", R.mipmap.ic_spend_wage, R.mipmap.ic_spend_wage_small),
    PART_TIME(24, "兼职", R.mipmap.ic_spend_part_time, R.mipmap.ic_spend_part_time_small),
    RED_PACKET(25, "红包", R.mipmap.ic_spend_red_packet, R.mipmap.ic_spend_red_packet_small),
    OTHERS(26, "其他", R.mipmap.ic_spend_others, R.mipmap.ic_spend_others_small);

    companion object {
        fun typeOf(typeId: Int): SpendTypeOp {
            // filter checks all 26 constants and keeps matches in declaration order, so a
            // duplicate id would resolve to the earlier entry.
            val res = values().filter { it.typeId == typeId }
            // The return inside the inline ifEmpty lambda leaves typeOf directly, so an unknown id
            // such as 0 or 27 yields STAPLE_FOOD, and [0] only runs on a non-empty list.
            return res.ifEmpty {
                return STAPLE_FOOD
            }[0]
        }
    }
}
