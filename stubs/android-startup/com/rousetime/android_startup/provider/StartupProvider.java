// Stand-in for android-startup's StartupProvider (not served). When the manifest declares it, it
// starts at app launch: its <meta-data> names are classes, value "android.startup" for a task and
// "android.startup.provider.config" for a StartupProviderConfig; it runs the tasks with
// StartupManager and waits for them. A task is built with a (Context)/(Application) or a no-arg
// constructor.
package com.rousetime.android_startup.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.StartupManager;

import java.lang.reflect.Constructor;

public class StartupProvider extends ContentProvider {

    static final String STARTUP = "android.startup";
    static final String CONFIG = "android.startup.provider.config";

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, getClass()), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return true;
            }
            StartupManager.Builder builder = new StartupManager.Builder();
            for (String name : meta.keySet()) {
                Object value = meta.get(name);
                if (CONFIG.equals(value)) {
                    StartupProviderConfig config = (StartupProviderConfig) Class.forName(name).getDeclaredConstructor().newInstance();
                    builder.setConfig(config.getConfig());
                } else if (STARTUP.equals(value)) {
                    // Every task and each of its dependencies must be declared here, or sort()
                    // throws because a dependency was not added. The library needs only the last
                    // task declared and builds its dependencies itself from dependencies().
                    builder.addStartup(newStartup(Class.forName(name), context));
                }
            }
            builder.build(context).start().await();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("android-startup: " + e, e);
        }
        return true;
    }

    private static AndroidStartup<?> newStartup(Class<?> cls, Context context) throws ReflectiveOperationException {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 1 && p[0].isInstance(app)) {
                return (AndroidStartup<?>) c.newInstance(app);
            }
        }
        return (AndroidStartup<?>) cls.getDeclaredConstructor().newInstance();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
