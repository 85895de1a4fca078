/*
 * Opens a link directly in the Pinduoduo app when that package is installed; otherwise it only
 * shows a toast.
 */
package com.zalreren.pethelper.util.union

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zalreren.pethelper.util.ext.isInstalledPackage
import com.zalreren.pethelper.util.ext.toast

/**
 * 拼多多联盟：在拼多多 app 中打开商品链接
 */
class PDDUnion : IUnionInterface {

    override fun jump(url: String, context: Context) {
        if (isInstalledPackage("com.xunmeng.pinduoduo")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage("com.xunmeng.pinduoduo")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            "拼多多尚未安装".toast()
        }
    }
}
