/*
 * Handles taps on system push notifications from the Alibaba push SDK by turning the
 * notification's extras into in-app navigation. onCreate only hides the status bar.
 * onSysNoticeOpened reads the numeric "type" extra and picks a route for it. It pulls any ids or
 * links that route needs from the same extras, navigates through ARouter or the routing helpers,
 * and then starts the app's launcher intent and finishes. The activity keeps no state between
 * notifications; each tap is handled entirely within that one callback.
 */
package com.zalreren.pethelper.base

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import org.json.JSONObject

class PushActivity : AndroidPopupActivity() {
    /**
     * Only these values have a branch in onSysNoticeOpened. Types 2, 15, 24, 26 and 27, or any
     * other number, fall into the empty else branch, so only the launcher is opened.
     */
    companion object {
        // Values of the "type" field in the push extras
        private const val TYPE_0 = 0
        private const val TYPE_1 = 1
        private const val TYPE_3 = 3
        private const val TYPE_4 = 4
        private const val TYPE_5 = 5
        private const val TYPE_6 = 6
        private const val TYPE_7 = 7
        private const val TYPE_8 = 8
        private const val TYPE_9 = 9
        private const val TYPE_10 = 10
        private const val TYPE_11 = 11
        private const val TYPE_12 = 12
        private const val TYPE_13 = 13
        private const val TYPE_14 = 14
        private const val TYPE_16 = 16
        private const val TYPE_17 = 17
        private const val TYPE_18 = 18
        private const val TYPE_19 = 19
        private const val TYPE_20 = 20
        private const val TYPE_21 = 21
        private const val TYPE_22 = 22
        private const val TYPE_23 = 23
        private const val TYPE_25 = 25
        private const val TYPE_28 = 28
        private const val TYPE_29 = 29
        private const val TYPE_30 = 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .apply {
                // Hides the status bar for this activity, since it only routes onward and then
                // finishes.
                this@PushActivity.hideStatusBar()
                init()
            }
    }

    // Opens the page matching the push type, then the launcher activity
    override fun onSysNoticeOpened(title: String, content: String, extraMap: Map<String, String>) {
        // These are declared without values; Kotlin's definite-assignment check passes because
        // each branch assigns them in both its try and its catch before use.
        var remindPlanPetId: String
        var remindPlanTypeId: String
        var remindTypeTypeId: String
        var orderId: String
        var link: String
        var linkTitle: String
        var url: String

        // The extras map is wrapped in a JSONObject so that get throws on a missing key. If the
        // key is missing or any step of the conversion throws, type becomes -1, which matches no
        // branch.
        val type = try {
            changeInt(JSONObject(extraMap).get("type").toString())
        } catch (e: Throwable) {
            -1
        }

        when (type) {
            // Types 0 and 1 share this branch. Each of the three ids falls back to empty on its
            // own, so one missing key does not stop the others from being read.
            TYPE_0, TYPE_1 -> {
                try {
                    remindPlanPetId = JSONObject(extraMap).get("remindPlanPetId").toString()
                } catch (e: Throwable) {
                    remindPlanPetId = ""
                }

                try {
                    remindPlanTypeId = JSONObject(extraMap).get("remindPlanTypeId").toString()
                } catch (e: Throwable) {
                    remindPlanTypeId = ""
                }

                try {
                    remindTypeTypeId = JSONObject(extraMap).get("remindTypeTypeId").toString()
                } catch (e: Throwable) {
                    remindTypeTypeId = ""
                }

                // Navigation happens only when the pet id and the plan type id both pass the
                // isNullOrBlank check. remindTypeTypeId is sent even when it fell back to empty.
                if (!remindPlanPetId.isNullOrBlank() && !remindPlanTypeId.isNullOrBlank()) {
                    ARouter.getInstance()
                        .build("/information/petRecordHistory")
                        .withString("petId", remindPlanPetId)
                        .withString("petRemindTypeId", remindPlanTypeId)
                        .withString("petServeTypeId", remindTypeTypeId)
                        .navigation()
                }

            }
            // Types 3 and 4 read the same fosterageOrderId key but open different pages: 3 the
            // user order detail and 4 the business one. Unlike types 0 and 1, a missing id still
            // navigates, with an empty fosterOrderId.
            TYPE_3 -> {
                try {
                    orderId = JSONObject(extraMap).get("fosterageOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/userOrderDetail")
                    .withString("fosterOrderId", orderId)
                    .navigation()
            }
            TYPE_4 -> {
                try {
                    orderId = JSONObject(extraMap).get("fosterageOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/businessOrderDetail")
                    .withString("fosterOrderId", orderId)
                    .navigation()
            }
            // The adopt pair follows the same user/business split: type 5 opens the user page and
            // type 6 the business page, both keyed by adoptOrderId.
            TYPE_5 -> {
                try {
                    orderId = JSONObject(extraMap).get("adoptOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/adoptUserOrderDetail")
                    .withString("adoptOrderId", orderId)
                    .navigation()
            }
            TYPE_6 -> {
                try {
                    orderId = JSONObject(extraMap).get("adoptOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/adoptBusinessOrderDetail")
                    .withString("adoptOrderId", orderId)
                    .navigation()
            }
            // The pair-order pair works the same way: type 7 opens the user page and type 8 the
            // business page, both keyed by pairOrderId.
            TYPE_7 -> {
                try {
                    orderId = JSONObject(extraMap).get("pairOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/pairUserOrderDetail")
                    .withString("pairOrderId", orderId)
                    .navigation()
            }
            TYPE_8 -> {
                try {
                    orderId = JSONObject(extraMap).get("pairOrderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/serve/pairBusinessOrderDetail")
                    .withString("pairOrderId", orderId)
                    .navigation()
            }
            TYPE_9 -> {
                ARouterUtil.startActivity("/common/messagePraise")
            }
            // Types 10 and 11 both open the comment message page.
            TYPE_10, TYPE_11 -> {
                ARouterUtil.startActivity("/common/messageComment")
            }
            // Opens the follow page for the logged-in user's id from SPHelper, with isFollow set
            // to false.
            TYPE_12 -> {
                ARouter.getInstance()
                    .build("/common/follow")
                    .withString(
                        "userId",
                        SPHelper.getUserId()
                    )
                    .withBoolean("isFollow", false)
                    .navigation()
            }
            TYPE_13 -> {
                ARouterUtil.startActivity("/common/messageCollect")
            }
            // Goes to the main page with the GoToAttention flag set instead of a separate page.
            TYPE_14 -> {
                ARouter.getInstance()
                    .build("/app/main")
                    .withBoolean("GoToAttention", true)
                    .navigation()
            }
            // Types 16, 17 and 18 each open a shop page (foster, adopt and pair) for the current
            // user's id taken from SPHelper.
            TYPE_16 -> {
                ARouter.getInstance()
                    .build("/serve/fosterShop")
                    .withString(
                        "userId",
                        SPHelper.getUserId()
                    )
                    .navigation()
            }
            TYPE_17 -> {
                ARouter.getInstance()
                    .build("/serve/adoptShop")
                    .withString(
                        "userId",
                        SPHelper.getUserId()
                    )
                    .navigation()
            }
            TYPE_18 -> {
                ARouter.getInstance()
                    .build("/serve/pairShop")
                    .withString(
                        "userId",
                        SPHelper.getUserId()
                    )
                    .navigation()
            }
            // The link and its title are handed to RouteMapperUtil, which decides the destination.
            // If either key is missing, an empty string is passed in its place.
            TYPE_19 -> {
                try {
                    link = JSONObject(extraMap).get("link").toString()
                } catch (e: Throwable) {
                    link = ""
                }
                try {
                    linkTitle = JSONObject(extraMap).get("title").toString()
                } catch (e: Throwable) {
                    linkTitle = ""
                }
                RouteMapperUtil.routeMapper(link, linkTitle)
            }
            TYPE_20 -> {
                try {
                    orderId = JSONObject(extraMap).get("orderId").toString()
                } catch (e: Throwable) {
                    orderId = ""
                }
                ARouter.getInstance()
                    .build("/common/convertSuc")
                    .withString("goodsOrderId", orderId)
                    .navigation()
            }
            // Unlike type 19, only the url is passed to RouteMapperUtil here, with no title.
            TYPE_21 -> {
                try {
                    url = JSONObject(extraMap).get("url").toString()
                } catch (e: Throwable) {
                    url = ""
                }

                RouteMapperUtil.routeMapper(url)
            }
            TYPE_22 -> {
                ARouter.getInstance().build("/common/IntegralDetail").navigation()
            }
            // The url from the extras is opened on the /common/yz page with a fixed title string,
            // so the page heading does not come from the push.
            TYPE_23 -> {
                try {
                    url = JSONObject(extraMap).get("url").toString()
                } catch (e: Throwable) {
                    url = ""
                }
                ARouter.getInstance()
                    .build("/common/yz")
                    .withString("youZanTitle", "我的订单")
                    .withString("youZanUrl", url)
                    .navigation()
            }
            TYPE_25 -> {
                ARouter.getInstance()
                    .build("/common/balance")
                    .navigation()
            }
            // Reuses remindPlanPetId to hold the "petId" extra, which keys the pet dynamic page.
            TYPE_28 -> {
                try {
                    remindPlanPetId = JSONObject(extraMap).get("petId").toString()
                } catch (e: Throwable) {
                    remindPlanPetId = ""
                }
                ARouter.getInstance()
                    .build("/information/petDynamic")
                    .withString("petId", remindPlanPetId)
                    .navigation()
            }
            // The pet-add page is started only from inside loginOperate's block rather than
            // navigated to directly.
            TYPE_29 -> {
                loginOperate {
                    ARouterUtil.startActivity("/information/petAdd")
                }
            }
            TYPE_30 -> {
                // Starts as empty and the catch is empty, so a missing key leaves the SKU id empty
                // rather than stopping navigation.
                var specificationId = ""
                try {
                    specificationId = JSONObject(extraMap).get("goodsRebatesSpecificationId").toString()
                } catch (e: Throwable) {
                }
                ARouter.getInstance()
                    .build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", specificationId)
                    .navigation()
            }
            else -> {
            }
        }

        // Runs after every branch, including the unmatched one. The route navigation has already
        // been issued, then the package's launcher intent is started, and finish removes this
        // activity from the back stack.
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        startActivity(launchIntent)
        finish()
    }
}
