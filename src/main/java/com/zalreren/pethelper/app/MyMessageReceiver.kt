/*
 * Handles push traffic from Alibaba's push SDK. Data messages reach onMessage, where the "type"
 * field of the JSON content picks an action: type 24 saves a count and posts a "timRed" event, and
 * type 27 stores a badge record in the local database. When a notification with no preset action
 * is tapped, onNotificationClickedWithNoAction reads "type" from the extras JSON, brings this
 * app's existing task to the front and opens the matching ARouter page, using ids taken from the
 * same JSON. If no task of this app is found, it starts the launcher activity and does no type
 * routing. Each JSON read is wrapped in try/catch, so bad or missing fields leave defaults in
 * place instead of throwing.
 */
package com.zalreren.pethelper.app

import android.app.ActivityManager
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.db.SweetDatabase
import com.zalreren.pethelper.db.BadgeDB
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.view.popWindow.entity.BadgeDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MyMessageReceiver: MessageReceiver(){

    /**
     * Holds a notification's title, summary and extras map as one value.
     */
    data class NoticeBean(val title: String, val summary: String, val extraMap: Map<String, String>)

    override fun onNotification(
        context: Context?,
        title: String,
        summary: String,
        extraMap: MutableMap<String, String>
    ) {
    }

    /**
     * Runs for data messages, which show no system notification, so any visible result comes from
     * the side effects below.
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        // The value -1 is matched by no branch, so content that is not valid JSON, or has no
        // "type", makes the whole message a no-op.
        var type = -1
        try {
            val jsonObject = JSONObject(cPushMessage.content)
            // JSONObject.get throws if the key is absent, and the catch below swallows that. For
            // content {"type":24} the value is the Integer 24, whose string "24" goes to
            // changeInt.
            type = jsonObject.get("type").toString().changeInt()
        }catch (e: Throwable){}
        when (type) {
            24 -> {
                // If "count" is missing or unreadable, the 0 default is still stored and the event
                // is still posted.
                var count = 0
                try {
                    val jsonObject = JSONObject(cPushMessage.content)
                    count = jsonObject.get("count").toString().changeInt()
                }catch (e: Throwable){}
                SPHelper.setUserAliCount(count)
                // Posts false on the "timRed" channel so that any observers of that key can update
                // once the new count is saved.
                LiveEventBus
                    .get("timRed", Boolean::class.java)
                    .post(false)
            }
            27 -> {
                try {
                    // Each field re-parses the content. If any key is missing, or either status
                    // field is not an integer string, the exception skips the insert for the whole
                    // badge.
                    val badgeId = JSONObject(cPushMessage.content).get("badgeId").toString()
                    val status = JSONObject(cPushMessage.content).get("userBadgeIsWear").toString().toInt()
                    val isGet = JSONObject(cPushMessage.content).get("userBadgeReceiveStatus").toString().toInt()
                    val badgeName = JSONObject(cPushMessage.content).get("badgeName").toString()
                    val badgeImage = JSONObject(cPushMessage.content).get("badgeImage").toString()
                    val badgeDetailEntity = BadgeDetailEntity(
                        badgeId = badgeId,
                        userBadgeIsWear = status,
                        userBadgeReceiveStatus = isGet,
                        badgeName = badgeName,
                        badgeImage = badgeImage
                    )
                    // runBlocking holds the receiver's calling thread until the insert has
                    // finished on the IO dispatcher, so the record is written before onMessage
                    // returns.
                    runBlocking {
                        withContext(Dispatchers.IO) {
                            SweetDatabase.getInstance().badgeDao.insert(
                                BadgeDB(
                                    json = badgeDetailEntity.toJson(),
                                    badgeId = badgeId.changeInt()
                                )
                            )
                        }
                    }
                }catch (e: Throwable){}
            }
        }
    }

    override fun onNotificationOpened(context: Context?, title: String, summary: String, extraMap: String) {
    }

    /**
     * Runs when the user taps a notification that has no open action of its own, so the app routes
     * the tap itself from the extras JSON string.
     */
    override fun onNotificationClickedWithNoAction(context: Context?, title: String, summary: String, extraMap: String) {
        var type = -1
        try {
            val jsonObject = JSONObject(extraMap)
            type = jsonObject.get("type").toString().changeInt()
        }catch (e: Throwable){}
        // The non-null assertion means a null context throws here, before any task is looked up.
        val am = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns at most 100 running tasks. On newer Android versions the system lists only the
        // caller's own tasks.
        val tasks = am.getRunningTasks(100)

        val it: Iterator<ActivityManager.RunningTaskInfo> = tasks.iterator()
        while (it.hasNext()) {
            val task = it.next()
            /**
             * 找到需要"提到前台"处理的 Activity 的 Task
             */
            if (task.topActivity!!.packageName == context.packageName) {
                // Only the first task whose top activity belongs to this package is raised.
                // Raising a task with moveTaskToFront needs the REORDER_TASKS permission.
                am.moveTaskToFront(task.id, 0)
                // Types with no branch here, such as 2, 15, 24, 26 and 27, only bring the app to
                // the front and open no page.
                when(type){
                    //宠物养育提醒 喂食
                    0,1 -> {
                        var petId = ""
                        try {
                            petId = JSONObject(extraMap).get("remindPlanPetId").toString()
                        }catch (e: Throwable){}
                        var petRemindTypeId = ""
                        try {
                            petRemindTypeId = JSONObject(extraMap).get("remindPlanTypeId").toString()
                        }catch (e: Throwable){}
                        var petServeTypeId = ""
                        try {
                            petServeTypeId = JSONObject(extraMap).get("remindTypeTypeId").toString()
                        }catch (e: Throwable){}
                        // Navigation happens only when both the pet id and the remind type id are
                        // non-blank. The serve type id may stay empty. The infix `and` evaluates
                        // both sides.
                        if(!petId.isNullOrBlank() and !petRemindTypeId.isNullOrBlank()) ARouter.getInstance()
                            .build("/information/petRecordHistory")
                            .withString("petId", petId)
                            .withString("petRemindTypeId", petRemindTypeId)
                            .withString("petServeTypeId", petServeTypeId)
                            .navigation()
                    }
                    //寄养订单
                    3 -> {
                        // A missing key leaves an empty id, and the page is still opened. For
                        // example, extras {"type":3,"fosterageOrderId":"88"} open
                        // "/serve/userOrderDetail" with fosterOrderId "88".
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("fosterageOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/userOrderDetail")
                            .withString("fosterOrderId", orderId)
                            .navigation()
                    }
                    //商家寄养订单
                    4 -> {
                        // Same key as type 3, but the business-side detail page is opened.
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("fosterageOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/businessOrderDetail")
                            .withString("fosterOrderId", orderId)
                            .navigation()
                    }
                    //领养订单
                    5 -> {
                        // Types 5 and 6 both read "adoptOrderId" and differ only in the target
                        // route.
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("adoptOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/adoptUserOrderDetail")
                            .withString("adoptOrderId", orderId)
                            .navigation()
                    }
                    //商家领养订单
                    6 -> {
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("adoptOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/adoptBusinessOrderDetail")
                            .withString("adoptOrderId", orderId)
                            .navigation()
                    }
                    //配种订单
                    7 -> {
                        // Types 7 and 8 both read "pairOrderId" and differ only in the target
                        // route.
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("pairOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/pairUserOrderDetail")
                            .withString("pairOrderId", orderId)
                            .navigation()
                    }
                    //商家配种订单
                    8 -> {
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("pairOrderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/serve/pairBusinessOrderDetail")
                            .withString("pairOrderId", orderId)
                            .navigation()
                    }
                    //点赞
                    9 -> ARouterUtil.startActivity("/common/messagePraise")
                    //评论
                    10, 11 -> ARouterUtil.startActivity("/common/messageComment")
                    //关注
                    12 -> ARouter.getInstance().build("/common/follow").withString("userId", SPHelper.getUserId()).withBoolean("isFollow", false).navigation()
                    //收藏
                    13 -> ARouterUtil.startActivity("/common/messageCollect")
                    //作者上新
                    14 -> ARouter.getInstance().build("/app/main").withBoolean("GoToAttention", true).navigation()
                    //商家寄养商店
                    16 -> ARouter.getInstance().build("/serve/fosterShop").withString("userId",SPHelper.getUserId()).navigation()
                    //商家领养商店
                    17 -> ARouter.getInstance().build("/serve/adoptShop").withString("userId",SPHelper.getUserId()).navigation()
                    //商家配种商店
                    18 -> ARouter.getInstance().build("/serve/pairShop").withString("userId",SPHelper.getUserId()).navigation()
                    //公告
                    19 -> {
                        // Link and title are read in separate try blocks, so a missing title still
                        // leaves the link to be routed.
                        var link = ""
                        var title = ""
                        try {
                            link = JSONObject(extraMap).get("link").toString()
                        }catch (e: Throwable){}
                        try {
                            title = JSONObject(extraMap).get("title").toString()
                        }catch (e: Throwable){}
                        // The choice of page for the link is made inside RouteMapperUtil, not
                        // here.
                        RouteMapperUtil.routeMapper(link, title)
                    }
                    //物品兑换  跳转中心订单
                    20 -> {
                        var orderId = ""
                        try {
                            orderId = JSONObject(extraMap).get("orderId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/common/convertSuc")
                            .withString("goodsOrderId", orderId)
                            .navigation()
                    }
                    //商品订单上链成功后跳转的订单列表
                    21 -> {
                        var url = ""
                        try {
                            url = JSONObject(extraMap).get("url").toString()
                        }catch (e: Throwable){}
                        // Only the url is passed, without the title that type 19 supplies.
                        RouteMapperUtil.routeMapper(url)
                    }
                    //积分动态推送
                    22 -> ARouter.getInstance().build("/common/IntegralDetail").navigation()
                    //优赞有赞订单链接跳转
                    23 -> {
                        var url = ""
                        try {
                            url = JSONObject(extraMap).get("url").toString()
                        }catch (e: Throwable){}
                        // The title is fixed, and only the url comes from the extras.
                        ARouter.getInstance().build("/common/yz")
                            .withString("youZanTitle", "我的订单")
                            .withString("youZanUrl", url)
                            .navigation()
                    }
                        //领取零钱
                    25 -> ARouter.getInstance().build("/common/balance").navigation()
                    //宠物动态跳转
                    28 -> {
                        var url = ""
                        try {
                            // The variable holds the "petId" value, which is passed on as the
                            // petId extra.
                            url = JSONObject(extraMap).get("petId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/information/petDynamic")
                            .withString("petId", url)
                            .navigation()
                    }
                    //独立的助手动态跳转
                    29 -> loginOperate { ARouterUtil.startActivity("/information/petAdd") }
                    //返利有赞跳转商品详情
                    30 -> {
                        var id = ""
                        try {
                            // The extras key "goodsRebatesSpecificationId" is passed to the page
                            // under the name "goodsSkuId".
                            id = JSONObject(extraMap).get("goodsRebatesSpecificationId").toString()
                        }catch (e: Throwable){}
                        ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                            .withString("goodsSkuId", id)
                            .navigation()
                    }
                }
                // Returning here skips the launch-intent fallback below. The loop never handles
                // more than one matching task.
                return
            }
        }

//        有通知，要拉起应用，但是应用从前台切到了后台且 Activity 已经销毁
        val appPackageName = context.packageName
        // Reached only when no running task belongs to this package. It starts the app's launcher
        // entry, and the tapped notification's type is not routed.
        val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
        context.startActivity(intent)
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String,
        summary: String,
        extraMap: MutableMap<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {

    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {

    }
}
