/*
 * Lists guide dimensions, each with an Int code, a label, a background drawable and a color
 * resource. typeOf converts a stored code back into a constant. The resource ids come from the
 * base module's R.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.zalreren.base.R

/**
 * 攻略维度类型 基础
 */
enum class ScienceDimensionOp(
    val guideType: Int,
    val guideName: String,
    @DrawableRes val guideBg: Int,
    @ColorRes val guideColor: Int
) {
    EAT(
        1,
        "怎么吃",
        R.mipmap.ic_clu_guide_eat,
        R.color.color_clu_guide_eat
    ),
    NURSE(
        2,
        "怎么护理",
        R.mipmap.ic_clu_guide_nurse,
        R.color.color_clu_guide_nurse
    ),
    DISEASE(
        3,
        "疾病应对",
        R.mipmap.ic_clu_guide_disease,
        R.color.color_clu_guide_disease
    ),
    TRAIN(
        4,
        "如何训练",
        R.mipmap.ic_clu_guide_train,
        R.color.color_clu_guide_train
    ),
    USE(
        5,
        "用哪些",
        R.mipmap.ic_clu_guide_use,
        R.color.color_clu_guide_use
    ),
    QUESTION(
        6,
        "常见问题",
        R.mipmap.ic_clu_guide_question,
        R.color.color_clu_guide_question
    );



    companion object{
        /**
         * 类型
         */
        fun typeOf(type: Int): ScienceDimensionOp {
            // Takes the first constant whose guideType matches. Codes outside 1 to 6, for example
            // 0 or 7, fall back to EAT.
            return values().filter {
                it.guideType == type
            }.run {
                if (this.isEmpty()) EAT else this[0]
            }
        }
    }

}
