/*
 * Turns a route string into an in-app navigation through ARouter. Web addresses open a web page,
 * and one stored address is sent to its own page. Any other string is looked up with
 * RouteMapperOp.containOf and dispatched by kind: several kinds run inside loginOperate, and the
 * pet-record kinds need a stored pet id. Strings with no matching route show an update prompt and
 * then run the caller's dealBlock.
 */
package com.zalreren.pethelper.util

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast

object RouteMapperUtil {

    /**
     * 路由映射
     * @param url
     * @param title 标题
     */
    fun routeMapper(url: String, title: String = "", dealBlock: () -> Unit = {}) {
        // Only the scheme prefix is checked, so any http or https string goes to a web page
        // whatever its host.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            when (url) {
                // Exact string equality with the address stored under TipsConstants.SALE_CERT_URL
                // picks the dedicated page, which gets a fixed title instead of the title
                // argument.
                SPHelper.getTip(TipsConstants.SALE_CERT_URL) -> {
                    ARouter.getInstance().build("/common/saleCert")
                        .withString("title", "甜宠好物推荐官")
                        .withString("protocolUrl", SPHelper.getTip(TipsConstants.SALE_CERT_URL))
                        .navigation()
                }
                else -> {
                    ARouter.getInstance().build("/common/web")
                        .withString("title", title)
                        .withString("protocolUrl", url)
                        .navigation()
                }
            }
        } else {
            val routeMapperOp = RouteMapperOp.containOf(url)
            if (routeMapperOp != RouteMapperOp.NO_ROUTE) {
                when (routeMapperOp) {
                    // The three publish routes differ only in the PublishOp passed, and their
                    // title comes from PublishOp, not from the title argument.
                    RouteMapperOp.TWEET -> {
                        ARouter.getInstance().build(routeMapperOp.appRoute)
                            .withString("publishType", PublishOp.TWEET.publishType)
                            .withString("title", PublishOp.TWEET.publishName).navigation()
                    }
                    RouteMapperOp.NOTE -> {
                        ARouter.getInstance().build(routeMapperOp.appRoute)
                            .withString("publishType", PublishOp.NOTE.publishType)
                            .withString("title", PublishOp.NOTE.publishName).navigation()
                    }
                    RouteMapperOp.QUESTION -> {
                        ARouter.getInstance().build(routeMapperOp.appRoute)
                            .withString("publishType", PublishOp.QUESTION.publishType)
                            .withString("title", PublishOp.QUESTION.publishName).navigation()
                    }
                    RouteMapperOp.RECOMMEND -> {
                        loginOperate { ARouter.getInstance().build(routeMapperOp.appRoute).navigation() }
                    }
                    RouteMapperOp.OFFICIAL -> {
                        loginOperate {
                            // The second part from splitParam becomes the value under appKey; with
                            // fewer than two parts nothing opens.
                            val split = RouteMapperOp.splitParam(url)
                            if (split.size > 1) {
                                ARouter.getInstance().build(routeMapperOp.appRoute)
                                    .withString(routeMapperOp.appKey, split[1])
                                    .navigation()
                            }
                        }
                    }
                    RouteMapperOp.PLAN, RouteMapperOp.ACCOUNT, RouteMapperOp.WEIGHT,
                    RouteMapperOp.MEDICAL, RouteMapperOp.IDENTITY, RouteMapperOp.STOCK_UP,
                    RouteMapperOp.CHECK_UP -> {
                        loginOperate {
                            // Pet-record pages are keyed by the stored pet id, so without one the
                            // user is sent to add a pet first.
                            if (SPHelper.petsId.isNullOrBlank()) {
                                ARouterUtil.startActivity("/information/petAdd")
                            } else {
                                ARouter.getInstance().build(routeMapperOp.appRoute)
                                    .withString("petId", SPHelper.petsId)
                                    .navigation()
                            }
                        }
                    }
                    RouteMapperOp.TASKS -> {
                        loginOperate { ARouter.getInstance().build(routeMapperOp.appRoute).navigation() }
                    }
                    RouteMapperOp.REBATE -> {
                        // Needs exactly four slash-separated parts: for example "a/b/c/d" gives
                        // petKindType "c" and unionGoodsCategoryId "d". Any other count opens
                        // nothing.
                        val dateList = url.split("/")
                        if (dateList.size == 4) {
                            ARouter.getInstance().build(routeMapperOp.appRoute)
                                .withString("petKindType", dateList[2])
                                .withString("unionGoodsCategoryId", dateList[3])
                                .navigation()
                        }
                    }
                    else -> {
                        // 小程序路由：打开对应的微信小程序
                        if (url.startsWith(RouteMapperOp.MINIPROGRAM.confRoute)) {
                            // Three parts open the mini program named by split[2], and four parts
                            // also pass split[3]. Other counts open nothing.
                            val split = url.split("/")
                            if (split.size == 3) {
                                ShareUtil.openWxMini(PetApplication.mContext, split[2])
                            } else if (split.size == 4) {
                                ShareUtil.openWxMini(PetApplication.mContext, split[2], split[3])
                            }
                            // Returning here keeps a mini program string from also reaching the
                            // generic routing below.
                            return
                        }
                        val split = RouteMapperOp.splitParam(url)
                        // Other kinds take an optional parameter: a second part from splitParam is
                        // passed under the kind's appKey, and otherwise the route opens with no
                        // extras.
                        if (split.size > 1) {
                            ARouter.getInstance().build(routeMapperOp.appRoute)
                                .withString(routeMapperOp.appKey, split[1])
                                .navigation()
                        } else {
                            ARouter.getInstance().build(routeMapperOp.appRoute).navigation()
                        }
                    }
                }
            }else {
                // A blank string gives no prompt, while any other unmatched string is reported as
                // needing a newer app version. dealBlock runs in both cases, and only on this
                // unmatched path.
                if (!url.isNullOrBlank()) {
                    toast("当前客户端版本过低，请更新至最新版")
                }
                dealBlock()
            }
        }
    }
}
