package com.zalreren.pethelper.constant

/**
 * 友盟统计事件
 */
object UMPointConstants {


    /**
     * 底部主tab
     */

    /**
     * 首页-去重
     */
    const val  TAB_MAIN = "tab_homepage_duplicate_removal"

    /**
     *动态-去重
     */
    const val  TAB_DYNAMIC = "tab_dynamic_duplicate_removal"

    /**
     * 养宠-去重
     */
    const val  TAB_RAISE_PET = "tab_raisepet_duplicate_removal"

    /**
     * 宠品-去重
     */
    const val  TAB_MALL = "tab_mall_duplicate_removal"

    /**
     * 我的-去重
     */
    const val  TAB_MINE = "tab_mine_duplicate_removal"



    /**
     * 养宠助手
     */
    /**
     * 养宠助手，菜单-总
     */
    const val  MENU = "menu_total"
    /**
     * 宠品百科-去重
     */
    const val PET_TOOLS_WIKI_LIST = "pet_tools_wiki_list"

    /**
     * 科学养宠-去重
     */
    const val PET_TOOLS_DISEASE_LIST = "pet_tools_disease_list"

    /**
     * 准备吃什么-去重
     */
    const val PET_TOOLS_EAT_LIST = "pet_tools_eat_list"

    /**
     * 疾病详情-去重
     */
    const val PET_TOOLS_DISEASE_DETAIL = "pet_tools_disease_detail"

    /**
     * 准备吃什么详情-去重
     */

    const val PET_TOOLS_EAT_DETAIL = "pet_tools_eat_detail"

    /**
     * 疾病-去重
     */
    const val PET_TOOLS_DISEASE = "pet_tools_disease"

    /**
     * 测测宠品-科学养宠-去重
     */
    const val PET_TOOLS_SYMPTOM_DETAIL = "pet_tools_symptom_detail"

    /**
     * 认领宠物-去重
     */
    const val PET_TOOLS_IDENTITY = "pet_tools_identity"


    /**
     * 养宠计划
     */
    /**
     * 养宠计划-总
     */
    const val PLAN = "plan_total"

    /**
     * 发布
     */
    /**
     * 发布
     */
    const val PUBLISH = "publish_total"
    /**
     * 发布-动态
     */
    const val PUBLISH_TWEET = "publish_dynamic"
    /**
     * 发布-晒宠
     */
    const val PUBLISH_RAISE_PET = "publish_raisePet"

    /**
     * 发布-圈子
     */
    const val PUBLISH_GROUP = "publish_group"

    /**
     * 发布-话题
     */
    const val PUBLISH_TOPIC = "publish_topic"

    /**
     * 发布-主页
     */
    const val PUBLISH_HOMEPAGE = "publish_homepage"

    /**
     * 发布-标签成功-去重
     */
    const val PUBLISH_TAG = "publish_tag"

    /**
     * 发布-标签成功-总
     */
    const val PUBLISH_TAG_TOTAL = "publish_tag_total"


    /**
     * 晒宠详情
     */
    /**
     * 晒宠详情
     */
    const val FEATURE_DETAIL = "feature_detail_total"
    /**
     * 晒宠详情-分享
     */
    const val FEATURE_DETAIL_SHARE = "feature_detail_share_total"
    /**
     * 晒宠详情停留
     */
    const val FEATURE_DETAIL_TIME = "feature_detail_total_time"

    /**
     * 分享邀请页
     */
    /**
     * 分享邀请
     */
    const val INVITE_SHARE = "invite_share"

}
