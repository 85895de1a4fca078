/*
 * Starts an activity for a result and hands that result to a Callback instead of the caller's own
 * onActivityResult. Each launcher attaches, or reuses, a UI-less router fragment under a fixed tag
 * in the activity's fragment manager. The legacy router is used for plain activities and
 * IERouterV4 for support FragmentActivity hosts. Only one of the two router fields is set per
 * instance, and launchIntent forwards to whichever it is.
 */
package com.belbevia.imageeditlibrary;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Description: router
 */
public class IELauncher {

    private static final String TAG = "IELauncher";

    /**
     * Kept only to build explicit Intents in launchClass.
     */
    private Context context;

    private IERouter legacyRouter;
    private IERouterV4 routerV4;

    private IELauncher(Activity context) {
        this.context = context;
        // Reusing an existing fragment found by tag lets several launchers on one activity share a
        // single router and its pending callbacks.
        legacyRouter = getOrCreateRouter(context);
    }

    private IELauncher(FragmentActivity context) {
        this.context = context;
        routerV4 = getOrCreateRouterV4(context);
    }

    private IERouter findRouter(Activity context) {
        FragmentManager fragmentManager = context.getFragmentManager();
        return (IERouter) fragmentManager.findFragmentByTag(TAG);
    }

    private IERouterV4 findRouterV4(FragmentActivity context) {
        androidx.fragment.app.FragmentManager fragmentManager = context.getSupportFragmentManager();
        return (IERouterV4) fragmentManager.findFragmentByTag(TAG);
    }

    private IERouter getOrCreateRouter(Activity context) {
        IERouter router = findRouter(context);
        if (router == null) {
            router = IERouter.newInstance();
            FragmentManager fragmentManager = context.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. executePendingTransactions attaches the fragment right away, so it can
            // start activities as soon as this returns.
            fragmentManager.beginTransaction().add(router, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return router;
    }

    private IERouterV4 getOrCreateRouterV4(FragmentActivity context) {
        IERouterV4 router = findRouterV4(context);
        if (router == null) {
            router = IERouterV4.newInstance();
            androidx.fragment.app.FragmentManager fragmentManager = context.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(router, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return router;
    }

    public static IELauncher with(Activity activity) {
        return new IELauncher(activity);
    }

    /**
     * A FragmentActivity is also an Activity, so this separate name makes sure the
     * support-fragment constructor is chosen.
     */
    public static IELauncher withSupportActivity(FragmentActivity activity) {
        return new IELauncher(activity);
    }

    public static IELauncher withFragment(Fragment fragment) {
        // Routes through the fragment's host activity, so the result is delivered to the router
        // fragment rather than to this fragment.
        return withSupportActivity(fragment.getActivity());
    }

    public void launchIntent(Intent intent, IELauncher.Callback callback) {
        // The support router wins when set. Since one constructor sets only one router, the
        // exception is reached only if neither router was created.
        if (routerV4 != null) {
            routerV4.startActivityForResult(intent, callback);
        } else if (legacyRouter != null) {
            legacyRouter.startActivityForResult2(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public void launchClass(Class<?> clazz, IELauncher.Callback callback) {
        Intent intent = new Intent(context, clazz);
        launchIntent(intent, callback);
    }

    /**
     * Called once per launch with the result code and the returned Intent, which may be null.
     */
    public interface Callback {

        void onResult(int resultCode, Intent returnIntent);

    }

}
