/*
 * Pairs each urine ID string, "1" through "7", with its mipmap image resource; the enum defines no
 * lookup by ID.
 */
package com.zalreren.pethelper.op

import com.zalreren.base.R

/**
 * @param uricId String 尿液Id
 * @param uricRes Int 尿液图片
 */
enum class UricOp(
    val uricId: String,
    val uricRes: Int
) {
    URIC_1("1", R.mipmap.ic_urine_1),
    URIC_2("2", R.mipmap.ic_urine_2),
    URIC_3("3", R.mipmap.ic_urine_3),
    URIC_4("4", R.mipmap.ic_urine_4),
    URIC_5("5", R.mipmap.ic_urine_5),
    URIC_6("6", R.mipmap.ic_urine_6),
    URIC_7("7", R.mipmap.ic_urine_7),
}
