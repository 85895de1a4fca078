/*
 * Decides whether a link opens an in-app screen through ARouter or goes back to the caller's
 * webBlock. Links that are not http or https, links whose host is not in the fixed list, and
 * recommend-index links go to webBlock unchanged. For the rest, the host prefix is stripped to a
 * path starting with "/", and RouteMapperOp.containOf looks that path up. The matched entry then
 * decides which extras are attached and whether loginOperate wraps the navigation. A listed-host
 * path that matches nothing shows an update toast instead of falling back to the web view.
 */
package com.zalreren.pethelper.util

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast

//路由前缀匹配规则方法
//不管全路径https还是http  统一剥离前缀
object LinkToRouteMapUtil {
    /**
     * webBlock runs only on the three early-exit paths. When a native route is taken, or nothing
     * matches, it is not called, so the caller must not rely on it as a completion signal.
     */
    fun routeMapper(url: String, webBlock: (mUrl: String) -> Unit) {
        // Any other scheme, or a string with no scheme at all, is returned to the web side
        // untouched.
        if (!url.startsWith("http://") &&
            !url.startsWith("https://")
            ) {
            webBlock(url)
            return
        }
        // Only these listed prefixes count as app-owned links. A link on any other host stays in
        // the web view.
        if (!url.startsWith("https://www.appsite.example/") &&
            !url.startsWith("http://www.appsite.example/") &&
            !url.startsWith("https://m.appsite.example/") &&
            !url.startsWith("http://m.appsite.example/") &&
            !url.startsWith("https://appsite.example/") &&
            !url.startsWith("http://appsite.example/") &&
            !url.startsWith("https://health.appsite.example/") &&
            !url.startsWith("http://health.appsite.example/") &&
            !url.startsWith("http://192.168.1.29:8000/") &&
            !url.startsWith("http://192.168.1.29/") &&
            !url.startsWith("http://192.168.1.29:6100/")
            ) {
            webBlock(url)
            return
        }
        //对index?type= 推荐首页进行特殊处理
        if (url.contains("?type=") && url.contains("index")) {
            webBlock(url)
            return
        }

        val path = "/" +
                url.replace("https://www.appsite.example/", "")
                    .replace("http://www.appsite.example/", "")
                    .replace("https://m.appsite.example/", "")
                    .replace("http://m.appsite.example/", "")
                    .replace("https://appsite.example/", "")
                    .replace("http://appsite.example/", "")
                    .replace("https://health.appsite.example/", "")
                    .replace("http://health.appsite.example/", "")
                    .replace("http://192.168.1.29:8000/", "")
                    .replace("http://192.168.1.29/", "")
                    .replace("http://192.168.1.29:6100/", "")
        // NO_ROUTE is the sentinel for "no entry matched" and leads to the toast branch at the
        // end.
        val routeMap = RouteMapperOp.containOf(path)
        if (routeMap != RouteMapperOp.NO_ROUTE) {
            when (routeMap) {
                // The three publish entries share one shape and differ only in the publishType and
                // title copied from the PublishOp of the same name.
                RouteMapperOp.TWEET -> {
                    ARouter.getInstance()
                        .build(routeMap.appRoute)
                        .withString("publishType", PublishOp.TWEET.publishType)
                        .withString("title", PublishOp.TWEET.publishName)
                        .navigation()
                }

                RouteMapperOp.NOTE -> {
                    ARouter.getInstance()
                        .build(routeMap.appRoute)
                        .withString("publishType", PublishOp.NOTE.publishType)
                        .withString("title", PublishOp.NOTE.publishName)
                        .navigation()
                }

                RouteMapperOp.QUESTION -> {
                    ARouter.getInstance()
                        .build(routeMap.appRoute)
                        .withString("publishType", PublishOp.QUESTION.publishType)
                        .withString("title", PublishOp.QUESTION.publishName)
                        .navigation()
                }

                //不带参数的需要登录界面
                RouteMapperOp.TASKS,
                RouteMapperOp.RECOMMEND
                -> loginOperate {
                    // Navigation runs inside the block given to loginOperate and carries no
                    // extras.
                    ARouter.getInstance().build(routeMap.appRoute).navigation()
                }

                //需要登录且带宠物id的界面，没有宠物时先去添加宠物
                RouteMapperOp.PLAN,
                RouteMapperOp.ACCOUNT,
                RouteMapperOp.WEIGHT,
                RouteMapperOp.MEDICAL,
                RouteMapperOp.IDENTITY,
                RouteMapperOp.STOCK_UP,
                RouteMapperOp.CHECK_UP
                -> loginOperate {
                    // The pet id is read from SPHelper when the block runs. If it is blank, the
                    // pet-add screen opens instead and the requested route is not opened.
                    if (SPHelper.petsId.isNullOrBlank()) {
                        ARouterUtil.startActivity("/information/petAdd")
                        return@loginOperate
                    }
                    ARouter.getInstance()
                        .build(routeMap.appRoute)
                        .withString("petId", SPHelper.petsId)
                        .navigation()
                }

                //带参数的需要登录界面
                RouteMapperOp.OFFICIAL -> {
                    loginOperate {
                        // Only the second element of splitParam's result is used, as the value for
                        // routeMap.appKey. With fewer than two elements, nothing happens.
                        val params = RouteMapperOp.splitParam(url)
                        if (params.size > 1) {
                            ARouter.getInstance()
                                .build(routeMap.appRoute)
                                .withString(routeMap.appKey, params[1])
                                .navigation()
                        }
                    }
                }

                RouteMapperOp.REBATE -> {
                    // The path without its host is split on "/". Navigation happens only with
                    // exactly four parts, e.g. "/mall/1/12", where parts 2 and 3 become
                    // petKindType and unionGoodsCategoryId. Any other shape does nothing.
                    val params = path.split("/")
                    if (params.size == 4) {
                        ARouter.getInstance()
                            .build(routeMap.appRoute)
                            .withString("petKindType", params[2])
                            .withString("unionGoodsCategoryId", params[3])
                            .navigation()
                    }
                }

                else -> {
                    // 如果目标链接为微信小程序路径
                    if (path.startsWith(RouteMapperOp.MINIPROGRAM.confRoute)) {
                        // For example, "/a/b" splits into ["", "a", "b"] (size 3), and "b" becomes
                        // the mini-program argument. A size of 4 also passes the fourth part. Any
                        // other size silently does nothing.
                        val params = path.split("/")
                        if (params.size == 3) {
                            ShareUtil.openWxMini(PetApplication.mContext, params[2])
                            return
                        }
                        if (params.size == 4) {
                            ShareUtil.openWxMini(PetApplication.mContext, params[2], params[3])
                            return
                        }
                        return
                    }

                    // 否则按常规路由跳转
                    val params = RouteMapperOp.splitParam(url)
                    // Other matched routes take a parameter under appKey when splitParam yields
                    // one, and otherwise open the bare route.
                    if (params.size > 1) {
                            ARouter.getInstance()
                                .build(routeMap.appRoute)
                                .withString(routeMap.appKey, params[1])
                                .navigation()
                    } else {
                        ARouter.getInstance()
                            .build(routeMap.appRoute)
                            .navigation()
                    }
                }
            }
        } else {
            // The host was recognised but this client has no route for the path, so the user is
            // asked to update and webBlock is not called.
            if (!url.isNullOrBlank()) {
                toast("当前客户端版本过低，请更新至最新版")
            }
        }

    }
}
