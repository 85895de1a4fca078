/*
 * Int ids for tip, agreement, rule and help content, one id per constant. No two constants here
 * share a value. The values do not follow declaration order and do not form a gapless run. A new
 * id should therefore be checked against every value below, not taken as one more than the last
 * line.
 */
package com.zalreren.pethelper.constant

object TipsConstants {

    //领养请先签署领养协议
    const val ADOPT_PROMISE_ENTER_TIP = 5

    //领养成功温馨提示
    const val ADOPT_SETTLE_SUC_TIP = 7

    // 【非猫咖 - 领养】协议
    const val ADOPT_DETAIL_TIP = 6

    //猫咖请先签署领养协议
    const val FOSTER_PROMISE_ENTER_TIP = 0

    //入驻请先签署领养协议
    const val FOSTER_SETTLE_SUC_TIP = 2

    //【非猫咖 - 结对领养】自取/送养
    const val PAIR_SETTLE_SUC_TIP = 12

    //【非猫咖 - 结对领养】协议
    const val PAIR_DETAIL_TIP = 11

    /**
     * The PAIR group uses 10, 11 and 12, and this entry, 10, is declared after the other two.
     */
    const val PAIR_PROMISE_ENTER_TIP = 10

    //猫粮到平台
    const val FOSTER_SHOP_TO_PLATFORM = 3

    //猫粮到用户
    const val FOSTER_SHOP_TO_USER = 4

    //猫咖送养
    const val FOSTER_TO_PLATFORM = 8

    /**
     * FOSTER ids are spread across 0, 2, 3, 4, 8, 9 and 24, so the value shows nothing about the
     * group.
     */
    const val FOSTER_TO_ADOPT = 9

    //结对送养
    const val PAIR_TO_PLATFORM = 13
    //结对寄养
    const val PAIR_TO_PROMISE = 14

    const val USER_PROTOCOL = 15

    const val EXPERIENCE_TIP = 16

    const val COMMUNITY_SPEC = 17

    const val PRIVACY_PROTOCOL = 18

    const val HELP_CENTER = 19

    const val PET_RANK = 20

    //积分规则
    const val SIGN_RULE = 21

    //猫币规则说明
    const val REWARD_RULE = 22

    /**
     * 24 is declared before 23, and in the same way 33 comes before 32 below, so the order in this
     * object carries no meaning.
     */
    const val FOSTER_MANUAL = 24

    //领养说明
    const val ADOPT_MANUAL = 23

    //养护技巧
    const val ADOPT_STRATEGY = 25

    //认证标示
    const val CERTIFICATION = 26

    //加入黑名单说明
    const val BLACK_EXPLAIN = 27

    //账号保证金说明
    const val ADOPT_DEPOSIT_EXPLAIN = 28

    //联盟相关
    const val UNION_LINK_HOW = 29

    const val VIP_PROTOCOL = 30

    const val MEDICAL_HELP = 33

    //创作中心协议
    const val CREATOR_CENTER_PROTOCOL = 32

    //联系客服
    const val CUSTOMER_SERVICE = 34

    const val PAN = 36

    const val INVITE_FRIEND = 37

    const val BOX = 38

    const val RANK = 39

    const val YZ_SHOP_URL = 41

    const val NOTE_GOODS_TIP = 42

    const val SALE_CERT_URL = 43

    //成分说明
    const val UNION_GOODS_INGREDIENT_EXPLAIN = 44
}
