/*
 * Pairs each kind of picture with a path string, for example PET_AVATAR with "avatar/pet". Three
 * paths (both avatars and the user banner) contain a slash; the rest are single segments.
 */
package com.zalreren.pethelper.op

enum class PicOssTypeOp(val path: String) {
    USER_AVATAR("avatar/user"),
    PET_AVATAR("avatar/pet"),
    TWEET_PIC("tweet"),
    QUESTION_PIC("qa"),
    NOTE_PIC("note"),
    ARTICLE_PIC("article"),
    IDENTITY_PIC("idcard"),
    FORSTER_PIC("foster"),
    PAIR_PIC("pair"),
    ADOPT_PIC("adopt"),
    USER_BANNER_PIC("profile/image"),
    PHYSICAL_PIC("physical"),
    IMMUNE_PIC("immune"),
    FEEDBACK_PIC("feedback"),
    REPORT_PIC("report"),
    PROOF_PIC("proof"),
    CERTIFICATION_PIC("certification"),
    CREATOR_PIC("creator"),
    WEIGHT_PIC("weight"),
    MEDICAL_PIC("medical"),
    STOCK_PIC("stock"),
    GOODS_COMMENT_PIC("goodsEvaluate")
}
