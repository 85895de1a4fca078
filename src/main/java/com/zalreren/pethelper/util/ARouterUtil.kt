package com.zalreren.pethelper.util

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.PublishOp
import android.content.Intent
import java.io.Serializable
import java.util.ArrayList

object ARouterUtil {


    /**
     * Lets a Fragment get the result in its own onActivityResult; ARouter's navigation(activity,
     * requestCode) would send it to the host Activity instead.
     */
    fun ARouter.fragmentNavigation(fragment: Fragment, postcard: Postcard, requestCode: Int) {//带有startForResult功能的自定义跳转
        // Must run first: completion fills the postcard's destination class and extras from the
        // route table, which the next lines read.
        LogisticsCenter.completion(postcard)
        // 利用postcard中预存的信息,新建Intent对象
        val intent = Intent(fragment.activity, postcard.getDestination())
        //将postcard中预存的参数,传到Intent中
        intent.putExtras(postcard.getExtras())
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * 统一处理打开个人信息时传值
     */
    fun goToPerson(userId: String, userNickname: String = "") {
        // isPerson is the negation of SPHelper.isSelf(userId), so the target page can tell someone
        // else's profile from one's own. userNickname defaults to an empty string, not null.
        ARouter.getInstance().build("/information/person")
                .withString("userId", userId)
                .withString("userNickname", userNickname)
                .withBoolean("isPerson", !SPHelper.isSelf(userId))
                .navigation()
    }

    /**
     * Opens a post's detail page, chosen by its post type.
     */
    fun goToPostDetail(postId: String, postType: String) {
        ARouter.getInstance().build(PublishOp.typeOf(postType).detailPath)
                .withString("postId", postId)
                .navigation()
    }

    /**
     * 携带参数跳转
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     */
    fun startParameterActivity(path: String, key: String, value: String) {
        // The overloads differ only by value type; the put type must match the type the target
        // page reads the key as.
        ARouter.getInstance().build(path).withString(key, value).navigation()
    }


    /**
     * 携带多个参数跳转
     * @param path 路由地址
     * @param bundle “key-values” 配置参数
     */
    fun startParamsActivity(path: String, bundle: Bundle) {
        // All bundle entries are copied into the postcard, so keys must match the target's field
        // names.
        ARouter.getInstance().build(path).with(bundle).navigation()
    }


    /**
     * 跳转并等待返回结果
     * @param activity 当前页面
     * @param path 路由地址
     * @param requestCode CODE
     */
    fun startActivity(activity: Activity, path: String, requestCode: Int) {
        // The result returns to this activity's onActivityResult under requestCode.
        ARouter.getInstance().build(path)
                .navigation(activity, requestCode)
    }

    /**
     * 携带参数跳转
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     */
    fun startParameterActivity(path: String, key: String, value: Int) {
        ARouter.getInstance().build(path).withInt(key, value).navigation()
    }

    /**
     * 携带多个参数跳转
     * @param path 路由地址
     * @param bundle “key-values” 配置参数
     * @param requestCode CODE
     */
    fun startParamsActivity(activity: Activity, path: String, bundle: Bundle, requestCode: Int) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }


    /**
     * 携带参数跳转
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     */
    fun startParameterActivity(path: String, key: String, value: Boolean) {
        ARouter.getInstance().build(path).withBoolean(key, value).navigation()
    }


    /**
     * 携带参数跳转
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     */
    fun startParameterActivity(path: String, key: String, value: Serializable) {
        ARouter.getInstance().build(path).withSerializable(key, value).navigation()
    }


    /**
     * Opens the route with no extras.
     */
    fun startActivity(path: String) {
        ARouter.getInstance().build(path).navigation()
    }


    /**
     * 携带参数跳转
     * @param activity 当前页面
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     * @param requestCode CODE
     */
    fun startParameterActivity(activity: Activity, path: String, key: String, value: String, requestCode: Int) {
        ARouter.getInstance().build(path).withString(key, value).navigation(activity, requestCode)
    }


    /**
     * 携带参数跳转
     * @param activity 当前页面
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     * @param requestCode CODE
     */
    fun startParameterActivity(activity: Activity, path: String, key: String, value: Boolean, requestCode: Int) {
        ARouter.getInstance().build(path).withBoolean(key, value).navigation(activity, requestCode)
    }

    /**
     * 携带参数跳转
     * @param activity 当前页面
     * @param path 路由地址
     * @param key 键
     * @param value 参数
     * @param requestCode CODE
     */
    fun startParameterActivity(activity: Activity, path: String, key: String, value: ArrayList<out Parcelable?>, requestCode: Int) {
        // Elements may be null, as the element type allows.
        ARouter.getInstance().build(path).withParcelableArrayList(key, value).navigation(activity, requestCode)
    }
}
