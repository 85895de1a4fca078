/*
 * Pairs a string type code with an in-app page path. Most paths end in "?id=" so that an id can be
 * appended directly. The enum has no lookup helper, so matching a type code to an entry happens
 * outside it.
 */
package com.zalreren.pethelper.op

enum class H5ToAppPathOp(val type: String, val path: String) {

    ART_DETAIL("0", "/pages/post/article?id="), // 文章
    NOTE_DETAIL("1", "/pages/post/note?id="), // 笔记
    QA_DETAIL("2", "/pages/post/qa?id="), // 问答
    TWEET_DETAIL("3", "/pages/post/tweet?id="), // 推文
    ANSWER_DETAIL("4", "/pages/post/qa/answer?id="), // 回答
    FOSTER_DETAIL("5", "/pages/service/fosterage?id="), // 寄养
    ADOPT_DETAIL("6", "/pages/service/adopt?id="), // 领养
    GROUP_DETAIL("7", "/pages/group?id="), // 群组
    TOPIC_DETAIL("8", "/pages/topic?id="), // 话题
    TAG_DETAIL("9", "/pages/tag?id="), // 标签
    SELECTION_DETAIL("10", "/pages/selection?id="), // 臻选详情

    SELECTIONS_DETAIL("11", "/pages/selections?id="), // 最佳体验详情

    FEATURE_DETAIL("12", "/pages/feature?id="), // 「 猫狗推荐」详情
    FEATURES_DETAIL("13", "/pages/features?id="), // 猫狗「 好物推荐」详情

    /**
     * This path has no query part, so nothing is meant to be appended; HEALTH_DETAIL is the same.
     */
    BLACK_LIST("14", "/pages/service/blacklist/index"), // 黑名单列表

    /**
     * Ends in a bare "?", so the whole key=value query must be supplied by the caller;
     * COMPARE_DETAIL works the same way.
     */
    BLACK_LIST_DETAIL("15", "/pages/blacklistDetails?"), // 黑名单详情

    SYMPTOM_DETAIL("16", "/pages/symptom?id="), // 症状详情
    DISEASE_DETAIL("17", "/pages/disease?id="), // 疾病详情
    FOOD_DETAIL("18", "/pages/food?id="), // 食物详情
    HEALTH_DETAIL("19", "/pages/tab-health/index"), // app首页健康
    /**
     * Unlike the other paths, this one has no leading slash and takes an alias parameter instead
     * of an id.
     */
    YZ("20", "packages/goods/detail/index?alias="), // 甜宠商品详情
    SCIENCE_DETAIL("21", "/pages/knowledge/knowledge?id="), // 科学养宠

    SKU_DETAIL("22", "/pages/post/review?id="), // 养宠点评

    COMPARE_DETAIL("23", "/pages/post/goodsComparison?"), // 产品对比

    WX_NOTICE("24", "/pages/wechat-message/index?id="), //新消息通知
}
