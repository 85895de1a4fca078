/*
 * Full-screen popup offering four publish choices plus a close button; clicking a choice's layout
 * dismisses the popup and then runs the matching callback passed to the constructor. Listeners are
 * attached in onCreate, after super.onCreate, because findViewById needs the layout from
 * getImplLayoutId to exist.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import android.widget.LinearLayout
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import io.reactivex.rxjava3.functions.Consumer

/**
 * 文件名：PublishPop
 * 描述：发布Pop
 */
class PublishPop(
    context: Context,
    private val tweetBlock: () -> Unit,
    private val noteBlock: () -> Unit,
    private val qaBlock: () -> Unit,
    private val articleBlock: () -> Unit
) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_main_publish


    override fun onCreate() {
        super.onCreate()
        val tweetLayout: LinearLayout = findViewById(R.id.mainPublishTweet)
        // Dismiss is requested before the callback runs, and the same order holds for all four
        // choices.
        tweetLayout.clicksThrottleFirst().subscribe(Consumer {
            smartDismiss()
            tweetBlock()
        })

        val noteLayout: LinearLayout = findViewById(R.id.mainPublishNote)
        noteLayout.clicksThrottleFirst().subscribe(Consumer {
            smartDismiss()
            noteBlock()
        })

        val qaLayout: LinearLayout = findViewById(R.id.mainPublishQa)
        qaLayout.clicksThrottleFirst().subscribe(Consumer {
            smartDismiss()
            qaBlock()
        })

        val articleLayout: LinearLayout = findViewById(R.id.mainPublishArticle)
        articleLayout.clicksThrottleFirst().subscribe(Consumer {
            smartDismiss()
            articleBlock()
        })

        val closeLayout: LinearLayout = findViewById(R.id.mainPublishClose)
        // Close only dismisses the popup and runs no callback.
        closeLayout.clicksThrottleFirst().subscribe(Consumer {
            smartDismiss()
        })
    }
}
