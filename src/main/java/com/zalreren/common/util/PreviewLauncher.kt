/*
 * Starts an activity for a result and hands that result to a Callback, using a UI-less router
 * fragment attached to the host activity. forActivity uses the platform fragment manager with
 * PreviewRouter, while forFragment and forSupportActivity use the support manager with
 * PreviewRouterV4. The router is looked up by a fixed tag and created only when absent, so
 * launchers on the same activity share one router. Build an instance through a factory, then call
 * launch or launchClass.
 */
package com.zalreren.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PreviewLauncher {

    private var context: Context? = null
    private var router: PreviewRouter? = null
    private var routerV4: PreviewRouterV4? = null


    interface Callback {

        /**
         * 回调结果数据
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        fun onResult(resultCode: Int, data: Intent?)
    }


    /**
     * The activity must be non-null, because findRouterV4 dereferences it with !!.
     */
    private constructor(activity: FragmentActivity?) {
        context = activity
        routerV4 = getOrCreateRouterV4(activity)
    }

    private constructor(activity: Activity) {
        context = activity
        router = getOrCreateRouter(activity)
    }


    private fun findRouter(activity: Activity): PreviewRouter? {
        val fragmentManager = activity.fragmentManager
        // The safe cast gives null if the tag holds another fragment type, which causes a new
        // router to be added.
        return fragmentManager.findFragmentByTag(TAG) as? PreviewRouter
    }

    private fun findRouterV4(activity: FragmentActivity?): PreviewRouterV4? {
        val fragmentManager = activity!!.supportFragmentManager
        // This cast is not safe: a fragment of another type under the same tag raises
        // ClassCastException.
        return fragmentManager.findFragmentByTag(TAG) as PreviewRouterV4?
    }


    private fun getOrCreateRouter(activity: Activity): PreviewRouter {
        var routerFragment = findRouter(activity)
        if (null == routerFragment) {
            routerFragment = PreviewRouter.create()
            val fragmentManager = activity.fragmentManager
            fragmentManager
                .beginTransaction()
                .add(routerFragment, TAG)
                .commitAllowingStateLoss()
            // Running pending transactions attaches the fragment right away, so launch can use it
            // and a later lookup by tag finds it instead of adding a duplicate.
            fragmentManager.executePendingTransactions()
        }
        return routerFragment
    }

    private fun getOrCreateRouterV4(activity: FragmentActivity?): PreviewRouterV4 {
        var routerFragment = findRouterV4(activity)
        if (null == routerFragment) {
            routerFragment = PreviewRouterV4.create()
            val fragmentManager = activity!!.supportFragmentManager
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        return routerFragment
    }

    fun launch(intent: Intent?, callback: Callback?) {
        // Each constructor sets only one router, so this check selects the path that matches the
        // factory used.
        if (null != routerV4) {
            routerV4!!.startActivityForResult(intent, callback)
        } else if (null != router) {
            router!!.launchWithCallback(intent, callback)
        } else {
            // Both constructors assign a router, so a launcher built through the factories does
            // not reach this branch.
            throw RuntimeException("please do init first!")
        }
    }

    fun launchClass(clazz: Class<*>?, callback: Callback?) {
        // context is the host activity, so this is an explicit intent for clazz within the app.
        val intent = Intent(context, clazz)
        launch(intent, callback)
    }

    companion object {
        private const val TAG = "PreviewLauncher"

        fun forActivity(activity: Activity): PreviewLauncher {
            return PreviewLauncher(activity)
        }

        fun forFragment(fragment: Fragment): PreviewLauncher {
            // The fragment must be attached, because a null host activity fails in the
            // support-manager path.
            return forSupportActivity(fragment.activity)
        }

        fun forSupportActivity(activity: FragmentActivity?): PreviewLauncher {
            return PreviewLauncher(activity)
        }
    }
}
