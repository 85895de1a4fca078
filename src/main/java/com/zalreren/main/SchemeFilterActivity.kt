/*
 * Receives deep-link intents, hands their URI to the Umeng ULink SDK, and turns the resolved path
 * and query parameters into an ARouter navigation before closing itself. Both onCreate and
 * onNewIntent pass the intent data to MobclickLink.handleUMLinkURI with the same listener. The SDK
 * then calls back into onError, onInstall or onLink. onInstall can feed its URI back into the SDK
 * so that it is routed by onLink. Navigation goes past the splash route only when SPHelper reports
 * the agreement accepted.
 */
package com.zalreren.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.log

import java.util.HashMap

class SchemeFilterActivity : AppCompatActivity() {

    /**
     * Shared by onCreate and onNewIntent, so every incoming URI follows the same routing rules.
     */
    private val uLinkListener: UMLinkListener = object : UMLinkListener {
        override fun onError(error: String) {
            log("友盟ULink出错", "ULink")
            // On SDK failure the user still lands on the splash route, and the activity closes
            // rather than staying on this screen.
            ARouter.getInstance().build("/common/splash").navigation()
            finish()
        }

        override fun onInstall(installParams: HashMap<String, String>, uri: Uri) {
            // When both are empty, nothing is navigated and finish is not called, so this activity
            // stays open.
            if (installParams.isEmpty() && uri.toString().isEmpty()) {
                log("友盟ULink新装无installParams无uri", "ULink")
                return
            }
            if (installParams.isNotEmpty()) {
                log("友盟ULink新装无installParams", "ULink")
            }
            if (uri.toString().isNotEmpty()) {
                // Re-submits the install URI with this same listener, so it is parsed into a path
                // and parameters and then routed by onLink like any later link.
                MobclickLink.handleUMLinkURI(this@SchemeFilterActivity, uri, this)
            }
        }

        override fun onLink(path: String, queryParams: HashMap<String, String>) {
            // Before the agreement is accepted, every path, known or not, goes to the splash
            // route.
            if (SPHelper.isAgreeAgreement()) {
                when {
                    path.isEmpty() -> {
                        // 没有其他参数, 默认启动Launcher
                        ARouter.getInstance().build("/common/splash").navigation()
                    }

                    path == "/main/toMain" -> {
                        // 跳转主界面
                        ARouter.getInstance().build("/app/main").navigation()
                    }

                    path == "/setting/toInvite" -> {
                        // 跳转邀请好友
                        ARouter.getInstance().build("/common/inviteFriend").navigation()
                    }

                    path == "/post/toPostDetail" -> {
                        val postId = queryParams["postId"]
                        val postType = queryParams["postType"]
                        if (postId != null && postType != null) {
                            // PublishOp.typeOf maps the postType text to an op whose detailPath
                            // picks the screen. For example, postId=42 with a matching postType
                            // opens that op's detail route with extra postId "42".
                            ARouter.getInstance().build(PublishOp.typeOf(postType).detailPath).withString("postId", postId).navigation()
                        } else {
                            // 没有其他参数, 默认启动Launcher
                            ARouter.getInstance().build("/common/splash").navigation()
                        }
                    }

                    path == "/serve/toServeDetail" -> {
                        val id = queryParams["serveSchemeId"]
                        val type = queryParams["serveSchemeType"]
                        // Both serveSchemeId and serveSchemeType must be present. The id is sent
                        // under a different extra key per serve type: fosterPlaceId for foster,
                        // fosterId for adopt, and pairId for pair.
                        if (id != null && type != null) {
                            val serveType = queryParams["serveSchemeType"]
                            when (serveType) {
                                ServeOp.FOSTER.serveType -> {
                                    // 寄养
                                    ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", id).navigation()
                                }
                                ServeOp.ADOPT.serveType -> {
                                    // 领养
                                    ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", id).navigation()
                                }
                                ServeOp.PAIR.serveType -> {
                                    // 配种
                                    ARouter.getInstance().build("/serve/pairDetail").withString("pairId", id).navigation()
                                }
                            }
                        } else {
                            // 没有其他参数, 默认启动Launcher
                            ARouter.getInstance().build("/common/splash").navigation()
                        }
                    }

                    else -> {
                        // 未知路径, 默认启动Launcher
                        ARouter.getInstance().build("/common/splash").navigation()
                    }
                }
            } else {
                // 未同意协议, 默认启动Launcher
                ARouter.getInstance().build("/common/splash").navigation()
            }
            // Every onLink branch ends here, so this activity only routes and closes; nothing
            // reached through an early onInstall return calls finish.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar while this routing screen is shown.
        ImmersionBar.with(this, false)
            .apply { this@SchemeFilterActivity.hideStatusBar() }
            .init()
        // intent.data carries the link URI, and the listener decides where to go and closes this
        // activity.
        MobclickLink.handleUMLinkURI(this, intent.data, uLinkListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A link delivered to an already running instance is routed the same way as in onCreate.
        MobclickLink.handleUMLinkURI(this, intent!!.data, uLinkListener)
    }

}
