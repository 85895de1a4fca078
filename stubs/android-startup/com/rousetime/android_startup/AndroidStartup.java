// Stand-in for android-startup's AndroidStartup (io.github.idisfkj:android-startup, not served):
// one startup task; StartupManager runs create() after the tasks named by dependencies().
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {

    public abstract T create(Context context);

    /** true: create() runs on the thread that calls StartupManager.start(). */
    public abstract boolean callCreateOnMainThread();

    /** true: StartupManager.await() waits for this task when it runs on another thread. */
    public abstract boolean waitOnMainThread();

    /** Tasks that must finish before this one starts; none by default. */
    public List<Class<? extends AndroidStartup<?>>> dependencies() {
        return null;
    }
}
