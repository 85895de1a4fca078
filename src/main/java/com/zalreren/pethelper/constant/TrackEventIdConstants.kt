/*
 * Page event id strings of the form A_B, grouped under page-name comments. After its type prefix,
 * each constant name repeats its string, so CLICK_6_3 is 6_3. In this object every EXPOSURE id
 * ends in _1, every DURATION id ends in _2, every SHARE id ends in _3, and CLICK ids end in _3
 * through _8. The first number is reused across types, as in EXPOSURE_6_1 and CLICK_6_3. No two
 * constants share a string.
 */
package com.zalreren.pethelper.constant

/**
 * 描述　: 神策 页面事件id
 *
 */
object TrackEventIdConstants {

    //promise
    const val EXPOSURE_10_1 = "10_1"
    /**
     * This duration id ends in _2, and the first number 11 is also used by CLICK_11_3 (11_3).
     */
    const val DURATION_11_2 = "11_2"
    const val CLICK_11_3 = "11_3"
    const val CLICK_12_3 = "12_3"

    //postDetail
    const val EXPOSURE_9_1 = "9_1"
    const val EXPOSURE_46_1 = "46_1"
    const val CLICK_1_3 = "1_3"
    /**
     * SHARE_10_3 and EXPOSURE_10_1 share the first number 10, so only the suffix tells them apart.
     */
    const val SHARE_10_3 = "10_3"
    const val EXPOSURE_13_1 = "13_1"
    const val EXPOSURE_48_1 = "48_1"
    const val SHARE_14_3 = "14_3"
    const val DURATION_1_2 = "1_2"
    /**
     * CLICK ids may end past _3: this one is 1_4, while CLICK_1_3 is 1_3.
     */
    const val CLICK_1_4 = "1_4"
    const val EXPOSURE_5_1 = "5_1"

    //community（老）
    const val EXPOSURE_4_1 = "4_1"
    const val DURATION_2_2 = "2_2"
    const val CLICK_3_3 = "3_3"
    const val CLICK_3_4 = "3_4"
    const val EXPOSURE_41_1 = "41_1"

    //userDetailMainFragment
    const val EXPOSURE_17_1 = "17_1"
    /**
     * This ends in _3 like most clicks, so the suffix alone does not separate SHARE from CLICK;
     * only the constant name records the kind.
     */
    const val SHARE_17_3 = "17_3"

    //starOrder
    const val DURATION_3_2 = "3_2"

    //starRewardDetail
    const val EXPOSURE_38_1 = "38_1"

    //bounty
    const val EXPOSURE_6_1 = "6_1"
    const val CLICK_6_3 = "6_3"
    const val CLICK_6_4 = "6_4"
    const val CLICK_6_5 = "6_5"
    const val CLICK_6_6 = "6_6"
    const val CLICK_6_7 = "6_7"
    const val CLICK_6_8 = "6_8"
    /**
     * These five duration ids run from 63_2 to 67_2. Their first numbers 63 and 67 also appear as
     * CLICK_63_3 and SHARE_67_3.
     */
    const val DURATION_63_2 = "63_2"
    const val DURATION_64_2 = "64_2"
    const val DURATION_65_2 = "65_2"
    const val DURATION_66_2 = "66_2"
    const val DURATION_67_2 = "67_2"
    const val CLICK_5_3 = "5_3"
    const val SHARE_67_3 = "67_3"
    const val DURATION_68_2 = "68_2"

    //wantToPublish
    const val CLICK_8_3 = "8_3"
    const val CLICK_7_3 = "7_3"

    //Rank
    const val EXPOSURE_27_1 = "27_1"
    const val SHARE_27_3 = "27_3"

    //starPublish
    const val DURATION_31_2 = "31_2"
    const val EXPOSURE_51_1 = "51_1"
    const val EXPOSURE_52_1 = "52_1"
    const val EXPOSURE_54_1 = "54_1"
    const val EXPOSURE_56_1 = "56_1"
    const val EXPOSURE_47_1 = "47_1"

    //takeAdopt
    const val CLICK_30_3 = "30_3"

    //pairAdoptDetail
    const val EXPOSURE_28_1 = "28_1"

    //adoptDetail
    const val EXPOSURE_26_1  = "26_1"

    //login
    const val CLICK_16_3 = "16_3"

    //checkboxForm
    const val EXPOSURE_25_1 = "25_1"

    //adoptPublish
    const val DURATION_35_2 = "35_2"
    const val EXPOSURE_74_1 = "74_1"

    //starPublish
    const val EXPOSURE_14_1 = "14_1"
    /**
     * 14_4 is a click ending in _4. It sits beside EXPOSURE_14_1 (14_1) and SHARE_14_3 (14_3) from
     * the first number 14.
     */
    const val CLICK_14_4 = "14_4"

    //inviteFriend
    const val EXPOSURE_37_1 = "37_1"
    const val CLICK_63_3 = "63_3"
    const val CLICK_63_4 = "63_4"

    //experience
    const val CLICK_76_3 = "76_3"

    //villageHelp
    const val EXPOSURE_33_1 = "33_1"
    const val DURATION_49_2 = "49_2"
    const val SHARE_55_3 = "55_3"

    //communityMessage
    const val EXPOSURE_24_1 = "24_1"
    const val CLICK_57_3 = "57_3"
    const val CLICK_58_3 = "58_3"
    const val CLICK_56_3 = "56_3"

    //communityMessageComment
    const val EXPOSURE_21_1 = "21_1"
    const val EXPOSURE_22_1 = "22_1"
    const val CLICK_47_3 = "47_3"

    //account
    const val EXPOSURE_32_1 = "32_1"

    //InviteRule
    const val EXPOSURE_45_1 = "45_1"

    //customerService
    const val EXPOSURE_36_1 = "36_1"

    //adoptAgreement
    const val EXPOSURE_29_1 = "29_1"

    //historyInfo
    const val EXPOSURE_39_1 = "39_1"

    //changePassword
    const val EXPOSURE_43_1 = "43_1"
    const val CLICK_43_3 = "43_3"

    //addFriendBlackList、addBlackList
    const val EXPOSURE_40_1 = "40_1"
    const val EXPOSURE_20_1 = "20_1"

    //cartExchangeProtocol
    const val EXPOSURE_44_1 = "44_1"
    const val DURATION_61_2 = "61_2"
    const val DURATION_62_2 = "62_2"
    const val EXPOSURE_50_1 = "50_1"

    //cartPaySuc
    const val EXPOSURE_53_1 = "53_1"
    const val DURATION_72_2 = "72_2"

    //apply
    const val CLICK_60_3 = "60_3"
    const val DURATION_78_2 = "78_2"

    //applySucWaitAudit
    const val DURATION_80_2 = "80_2"

    //applyAuthStatus
    const val DURATION_82_2 = "82_2"
    const val CLICK_62_3 = "62_3"

    //partnerOrder
    const val EXPOSURE_73_1 = "73_1"
    const val DURATION_71_2 = "71_2"

    //applySucAuditStatus
    const val DURATION_79_2 = "79_2"

    //relationOrder
    const val EXPOSURE_59_1 = "59_1"

    //applySucFrozen
    const val DURATION_81_2 = "81_2"

    //orderOfRecruit
    const val EXPOSURE_34_1 = "34_1"

    //noteGoodsPurchase
    const val CLICK_42_3 = "42_3"
    /**
     * For the first number 42, clicks take suffixes _3 to _6, and EXPOSURE_42_1 (42_1) appears
     * further down.
     */
    const val CLICK_42_4 = "42_4"
    const val CLICK_42_5 = "42_5"
    const val CLICK_42_6  = "42_6"

    //myIntegralCashExchange
    const val EXPOSURE_18_1 = "18_1"

    //integralDetail
    const val EXPOSURE_19_1 = "19_1"

    //credit
    const val EXPOSURE_23_1 = "23_1"

    //boxHome
    const val EXPOSURE_30_1 = "30_1"

    //noteGoodsLiveLevel
    const val EXPOSURE_75_1 = "75_1"

    /**
     * From here to the end the ids have no page-name comment of their own. They still keep the
     * suffix rule, for example 15_1 for exposure and 15_3 for click.
     */
    const val EXPOSURE_15_1 = "15_1"
    const val CLICK_15_3 = "15_3"
    const val EXPOSURE_42_1 = "42_1"
    const val EXPOSURE_55_1 = "55_1"
    const val CLICK_64_3 = "64_3"
    const val CLICK_64_4 = "64_4"
    const val CLICK_69_3 = "69_3"
    const val DURATION_70_2 = "70_2"
    const val DURATION_77_2 = "77_2"
}
