package com.zalreren.pethelper.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zalreren.pethelper.util.ext.toast

/**
 * 打开应用市场里的应用详情页
 */
object GoStoreUtil {

    fun goToMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // If no installed app handles market links, startActivity throws and a toast is shown
            // instead.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("未找到应用市场")
        }
    }
}
