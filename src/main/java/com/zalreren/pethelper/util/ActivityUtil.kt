/*
 * Opens a URL in an external app by building an ACTION_VIEW intent with the parsed URI. It first
 * checks that some activity can handle that intent, then launches it through a chooser titled
 * "请选择浏览器". When nothing can handle it, a toast is shown and nothing is started. Two extension
 * overloads share this same body.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.toast

/**
 * 打开指定网站链接的工具类
 */
object ActivityUtil {
    /**
     * Callers whose static type is AppCompatActivity get this overload, because Kotlin picks the
     * more specific extension receiver at compile time.
     */
    fun AppCompatActivity.goWebsite(url:String){
        val intent = Intent()
        //设置intent动作为打开系统浏览器
        intent.setAction("android.intent.action.VIEW");
        //设置要打开的地址
        intent.setData(Uri.parse(url));
        //如果系统有浏览器 才打开浏览器 要不然会崩溃
        if (intent.resolveActivity(packageManager) != null) {
            //intent.resolveActivity(getPackageManager())用于获取和上面intent匹配的组件信息 可以试着打印一下代表的类名 看下和下面的startActivity打开的是不是一样的包名
            val componentName = intent.resolveActivity(packageManager);
            log("componentName =" + componentName.className + " ");
            //弹出类似目标的 要你选择浏览器的对话框
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            toast("没有找到匹配的程序")
        }
    }

    /**
     * Used for any other Context; packageManager and startActivity here belong to that Context
     * receiver.
     */
    fun Context.goWebsite(url:String){
        val intent = Intent()
        //设置intent动作为打开系统浏览器
        intent.setAction("android.intent.action.VIEW");
        //设置要打开的地址
        intent.setData(Uri.parse(url));
        //如果系统有浏览器 才打开浏览器 要不然会崩溃
        if (intent.resolveActivity(packageManager) != null) {
            //intent.resolveActivity(getPackageManager())用于获取和上面intent匹配的组件信息 可以试着打印一下代表的类名 看下和下面的startActivity打开的是不是一样的包名
            val componentName = intent.resolveActivity(packageManager);
            log("componentName =" + componentName.className + " ");
            //弹出类似目标的 要你选择浏览器的对话框
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            toast("没有找到匹配的程序")
        }
    }

}
