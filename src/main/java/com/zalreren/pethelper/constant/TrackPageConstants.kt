/*
 * Gives the app's pages, tabs and features string codes, and each constant's doc comment names the
 * page it stands for. The object holds no logic or state, only compile-time constants. Every code
 * is a decimal number kept as a String. The 82 constants use each value from "1" to "82" exactly
 * once, so the next unused code is "83". Declaration order does not follow the numbers:
 * CULTIVATE_TAB "3" comes after PUBLISH "6", and the last entries run 81, 73, 74, 82, 75 through
 * 80, 72 and 71.
 */
package com.zalreren.pethelper.constant

/**
 * Every member is a const val, so Kotlin inlines each string at its use sites, and a changed value
 * reaches a caller only when that caller is recompiled. Because the codes are strings, comparing
 * or sorting them as text does not follow numeric order: "10" sorts before "9", so convert with
 * toInt() where order matters. Doc comments with no constant directly below them only mark groups,
 * and a constant's group has no effect on its value. Two constants with the same value could not
 * be told apart wherever codes are compared, so a new page needs a number not yet used.
 */
object TrackPageConstants {

    /**
     * 页面碎片
     */

    /**
     * 首页
     */
    const val HOME_TAB = "1"

    /**
     * 动态、帖子
     */
    const val TWEET_TAB = "2"

    /**
     * 服务
     */
    const val SERVER_TAB = "4"

    /**
     * 我的
     */
    const val MINE_TAB = "5"

    /**
     * 发布
     */
    const val PUBLISH = "6"

    /**
     * 养宠助手
     */
    const val CULTIVATE_TAB = "3"
    /**
     * 我的-账户
     */
    const val ACCOUNT = "22"
    /**
     * 我的-账户明细
     */
    const val ACCOUNT_DETAIL = "24"
    /**
     * 我的-账户历史
     */
    const val ACCOUNT_HISTORY = "23"
    /**
     * 通用入流
     */
    const val COMMON_CHANNEL_TYPE = "70"

    /**
     * 页面活动
     */
    /**
     * banner
     */
    const val BANNER = "7"
    /**
     * 搜索
     */
    const val MAIN_SEARCH = "8"

    /**
     * 碎片
     */
    /**
     * 资讯tab
     */
    const val PET_WIKI = "9"
    /**
     * 资讯详情
     */
    const val PET_WIKI_DETAIL = "10"
    /**
     * 疾病tab
     */
    const val DISEASE = "11"
    /**
     * 疾病搜索
     */
    const val DISEASE_SEARCH = "12"
    /**
     * 疾病分类
     */
    const val DISEASE_ALL = "13"
    /**
     * 疾病详情
     */
    const val DISEASE_DETAIL = "14"
    /**
     * 准备吃什么tab
     */
    const val EAT = "15"
    /**
     * 准备吃什么搜索
     */
    const val EAT_SEARCH = "16"
    /**
     * 准备吃什么详情
     */
    const val EAT_DETAIL = "17"
    /**
     * 问医生tab
     */
    const val MEDICAL = "18"
    /**
     * 宠物档案
     */
    const val PET_RECORD = "19"
    /**
     * 宠物档案历史记录
     */
    const val PET_RECORD_HISTORY = "20"
    /**
     * 宠物档案详情
     */
    const val PET_RECORD_DETAIL = "21"
    /**
     * 体重
     */
    const val WEIGHT = "25"
    /**
     * 体重-添加
     */
    const val WEIGHT_ADD = "26"
    /**
     * 宠物身份
     */
    const val PET_IDENTITY = "27"

    /**
     * 库存
     */
    const val STOCK = "28"

    /**
     * 库存-入库
     */
    const val STOCK_ADD = "29"

    /**
     * 积分
     */
    const val INTEGRAL = "30"

    /**
     * 积分兑换
     */
    const val INTEGRAL_EXCHANGE = "31"

    /**
     * vip
     */
    const val VIP = "32"
    /**
     * 认证
     */
    const val CERTIFICATION = "33"
    /**
     * 创作中心
     */
    const val CREATE_CENTER = "34"
    /**
     * 发布-视频
     */
    const val VIDEO = "35"
    /**
     * rank
     */
    const val RANK_TAB = "36"

    /**
     * 稿费
     */
    const val REBATE = "37"

    /**
     * 认领页面
     */
    const val ADOPT = "38"


    /**
     * 寄养购物
     */
    const val FOSTER = "39"


    /**
     * 宠徽
     */
    const val BADGE = "40"

    /**
     * 宠徽详情
     */
    const val BADGE_DETAIL = "41"

    /**
     * 消息
     */
    const val MESSAGE = "42"

    /**
     * 官方消息
     */
    const val MESSAGE_OFFICIAL = "43"

    /**
     * 收藏，关注，分享
     */
    const val MESSAGE_COLLECT = "44"

    /**
     * 点赞，评论
     */
    const val MESSAGE_PRAISE = "45"

    /**
     * 邀请，艾特
     */
    const val MESSAGE_COMMENT_INVITE = "46"

    /**
     * 公告
     */
    const val ANNOUNCEMENT = "47"
    /**
     * 公告详情
     */
    const val ANNOUNCEMENT_DETAIL = "48"
    /**
     * 返利页面
     */
    const val SWEET_SHOP = "49"

    /**
     * 宠粮盲盒
     */
    const val LUCKY_BOX = "50"

    /**
     * 抽奖
     */
    const val LUCKY_PAN = "51"

    /**
     * 测测宠粮
     */
    const val HEALTH_TEST = "52"

    /**
     * 宠粮历史测试
     */
    const val HEALTH_HISTORY = "53"

    /**
     * 宠粮健康报告
     */
    const val HEALTH_REPORT = "54"

    /**
     * 宠粮报告海报
     */
    const val HEALTH_REPORT_POSTERS = "55"

    /**
     * 我的-动态
     */
    const val MINE_PET_DYNAMIC = "56"

    /**
     * 养宠助手，浮框
     */
    const val FLOATING_BOX = "57"

    /**
     * 红包雨
     */
    const val BULLET_FRAME = "58"
    /**
     * 热门话题
     */
    const val HOT_TOPIC = "59"
    /**
     * 笔记种草
     */
    const val NOTE_GOODS = "60"
    /**
     * app 使用时长
     */
    const val APP_DURATION = "61"
    /**
     * 发布-各界牛逼
     */
    const val ADD_GOODS = "62"
    /**
     * 发布-各界牛逼，搜索
     */
    const val ADD_CHOOSE_GOODS_SEARCH = "63"
    /**
     * 添加宠品，搜索
     */
    const val ADD_GOODS_SEARCH = "64"
    /**
     * 科学养宠，指南
     */
    const val  SCIENCE_GUIDE = "65"
    /**
     * 科学养宠，全部-指南纬度
     */
    const val  SCIENCE_DIMENSION = "66"
    /**
     * 科学养宠，药物详情
     */
    const val  SCIENCE_DETAIL = "67"
    /**
     * 科学养宠，百科
     */
    const val  WIKI_ALL = "68"
    /**
     * 科学养宠，百科搜索
     */
    const val  WIKI_SEARCH = "69"

    /**
     * 宠品比价
     */
    const val  GOODS_SKU_COMPARE = "81"
    /**
     * 商品、品牌、价格
     */
    const val  UNION_GOODS_LIST_COMPARE = "73"

    /**
     * 宠品
     */
    const val  GOODS_COMMENT_LIST = "74"

    /**
     * 赚钱
     */
    const val  EARN_MONEY = "82"


    /**
     * 联盟宠品列表
     */
    const val UNION_GOODS_LIST = "75"
    /**
     * 科学养宠，药物搜索
     */
    const val  SCIENCE_SEARCH = "76"
    /**
     * 联盟宠品SKU详情
     */
    const val UNION_GOODS_SKU_DETAIL = "77"
    /**
     * 联盟宠品排行品牌
     */
    const val RANK_BRAND = "78"
    /**
     * 平替
     */
    const val RANK_STAPLE = "79"
    /**
     * 各界牛逼
     */
    const val RANK_COMMENTS = "80"

    /**
     * 通用评论
     */
    const val UNION_GOODS_REVIEW = "72"
    /**
     * 通用入流详情
     */
    const val UNION_GOODS_DETAIL = "71"
}
