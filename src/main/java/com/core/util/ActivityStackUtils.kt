/*
 * Keeps a lazily created stack of Activity instances that callers push as screens open and remove
 * as they close, plus helpers to finish, launch, restart and look up activities. pushActivity must
 * run before finishActivity(cls), finishAllActivities or a non-null removeActivity, because those
 * dereference the stack with !! and throw while it is null. finishActivity(Context) removes the
 * entry before finishing it, but finishTopActivity finishes without removing. restartApp finishes
 * every tracked activity, asks ActivityManager to restart the package, then ends the process.
 */
package com.core.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.Stack
import kotlin.system.exitProcess

/**
 * @Description: Activity堆栈及启动管理
 */
object ActivityStackUtils {
    //Activity栈路径
    private var activityStack: Stack<Activity?>? = null

    /**
     * 结束全部Activity并退出程序
     */
    @JvmStatic
    fun restartApp(context: Context) {
        // Exceptions from the cast, the restart call or finishing are caught and printed, so in
        // those cases the method returns instead of exiting.
        try{
            // Nothing to finish if nothing was ever pushed.
            if (activityStack != null) finishAllActivities()
            val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            mActivityManager.restartPackage(context.packageName)
            // 退出程序
            exitProcess(0)
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 任务堆栈入栈
     */
    @JvmStatic
    fun pushActivity(activity: Activity?) {
        // The stack is created on the first push and stays null until then.
        if (activityStack == null) {
            activityStack = Stack()
        }
        // Null entries and repeated instances are stored as given, so the same Activity can appear
        // more than once.
        activityStack?.add(activity)
    }

    /**
     * 获取堆栈栈顶的Activity
     */
    @JvmStatic
    val topActivity: Activity?
        get() = if (activityStack != null) activityStack?.lastOrNull() else null

    /**
     * 结束指定类名的Activity
     *
     * @param cls
     */
    @JvmStatic
    fun finishActivity(cls: Class<out Activity>) {
        // 遍历副本，结束时会从堆栈中移除
        for (activity in ArrayList(activityStack!!)) {
            // Matches the exact runtime class, so subclasses of cls are not finished; a null entry
            // throws here.
            if (activity!!.javaClass == cls) {
                // Uses the Context overload with no transition, which removes this instance from
                // the stack and then finishes it.
                finishActivity(activity)
            }
        }
    }

    /**
     * 根据指定的Activity实例去移除任务堆栈中的Activity
     *
     * @param mContext     要结束的Activity
     * @param isTransition 是否进行动画
     */
    @JvmStatic
    @JvmOverloads
    fun finishActivity(mContext: Context, isTransition: Boolean = false) {
        // Throws ClassCastException when the context is not an Activity. Removal comes first, so
        // topActivity already returns the entry below this one.
        removeActivity(mContext as Activity)
        if (isTransition) {
            // Runs the activity's own back handling, which can play its exit transition, instead
            // of calling finish directly.
            mContext.onBackPressed()
        } else {
            mContext.finish()
        }
    }

    /**
     * 结束栈顶的Activity
     *
     * @param isTransition 是否加入转场动画效果
     */
    @JvmStatic
    @JvmOverloads
    fun finishTopActivity(isTransition: Boolean = false) {
        // Unlike finishActivity, this leaves the entry on the stack. An empty stack finishes
        // nothing.
        if (isTransition) {
            topActivity?.onBackPressed()
        } else {
            topActivity?.finish()
        }
    }

    /**
     * 结束全部的Activity
     */
    @JvmStatic
    fun finishAllActivities() {
        // Walks from bottom to top by index, finishing each non-null entry, then empties the
        // stack.
        var i = 0
        val size = activityStack!!.size
        while (i < size) {
            if (null != activityStack!![i]) {
                activityStack!![i]!!.finish()
            }
            i++
        }
        activityStack!!.clear()
    }

    /**
     * 获取指定包名的启动Activity类名
     */
    @JvmStatic
    fun getLauncherActivityName(context: Context, packageName: String): String {
        // Lists every MAIN/LAUNCHER activity on the device and returns the class name of the first
        // one in the given package. With no match it returns "no " plus the package name, never
        // null.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfos) {

            if (resolveInfo.activityInfo.packageName == packageName) {
                return resolveInfo.activityInfo.name
            }
        }
        return "no $packageName"
    }

    /**
     * 根据包名+类名，判断该Activity是否存在
     * @return   返回true表示已安装
     *           返回false表示未安装
     */
    @JvmStatic
    fun isActivityInstalled(context: Context, packageName: String?, className: String?): Boolean {
        val intent = Intent()
        intent.setClassName(packageName!!, className!!)
        // Reports installed only when all three lookups find the component; a null package or
        // class name throws at the !! above.
        return if (context.packageManager.resolveActivity(intent, 0) == null ||
                intent.resolveActivity(context.packageManager) == null ||
                context.packageManager.queryIntentActivities(intent, 0).size == 0) {
            false
        } else {
            true
        }
    }

    /**
     * 移除指定的Activity实例
     */
    @JvmStatic
    fun removeActivity(activity: Activity?) {
        // A null activity is ignored; otherwise the stack must already exist. remove drops only
        // the first matching entry, so a repeated push leaves a copy behind.
        if (activity != null) {
            if (activityStack!!.contains(activity)) {// Activity销毁时，移除任务堆栈中的活动
                activityStack?.remove(activity)
            }
        }
    }

    /**
     * Intent跳转目标Activity
     *
     * @param context     Activity ctx
     * @param goal        目标Activity
     * @param bundle 封装需要传递的数据
     * @param requestCode 自定义的请求码，根据需要
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityForResult(context: Activity, goal: Class<out Activity>?, bundle: Bundle? = null, requestCode: Int) {
        // The name is backticked because in is a Kotlin keyword.
        val `in` = Intent(context, goal)
        if (bundle != null) {
            `in`.putExtras(bundle)
        }
        // The result comes back to context's onActivityResult with this requestCode.
        context.startActivityForResult(`in`, requestCode)
    }

    /**
     * 带共享元素转场效果的Activity跳转，转场的控件通过同名的transitionName对应
     *
     * @param mContext Activity
     * @param goal     跳转目标activity
     * @param bundle   封装需要传递的数据
     * @param view     转场效果View
     * @param elementName 同名转场Name
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityWithTransition(mContext: Context, goal: Class<out Activity>?, bundle: Bundle? = null, view: View?, elementName: String?) {
        val `in` = Intent(mContext, goal)
        val mActivity = mContext as Activity
        var options: Bundle? = null
        // The target screen's view with the same transitionName as elementName receives the
        // shared-element animation; a null view or name throws.
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view!!, elementName!!).toBundle()
        if (bundle != null) {
            `in`.putExtras(bundle)
        }

        mContext.startActivity(`in`, options)
    }

    /**
     * 判断Activity是否已结束或已销毁
     */
    fun isActivityDestroyed(activity: AppCompatActivity): Boolean {
        // (Build.VERSION.SDK_INT >= 17) && activity.isDestroyed()是判断 activity 是否已释放
        // (activity.isFinishing())是判断Activity是否已finish
        // 低版本下判断getSupportFragmentManager()是否为空或已销毁
        var isDestroy = activity.isFinishing
        // From API 17, isDestroyed also counts; below it, a null or destroyed support fragment
        // manager counts instead.
        if (Build.VERSION.SDK_INT >= 17) {
            isDestroy = isDestroy or activity.isDestroyed
        } else {
            isDestroy = isDestroy or if (activity.supportFragmentManager == null) true else false
            isDestroy = isDestroy or activity.supportFragmentManager.isDestroyed
        }
        return isDestroy
    }

    /**
     * Returns the live stack object itself, so changes through it affect every helper here.
     */
    fun getActivityStack(): Stack<Activity?>? {
        return activityStack
    }

    /**
     * Replaces the stack; passing null returns it to the uncreated state that the next push
     * rebuilds.
     */
    fun setActivityStack(activityStack: Stack<Activity?>?) {
        ActivityStackUtils.activityStack = activityStack
    }
}
