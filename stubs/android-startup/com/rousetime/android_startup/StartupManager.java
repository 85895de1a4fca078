// Stand-in for android-startup's StartupManager (not served): sorts the added tasks by their
// dependencies() and runs each after its dependencies finished, on the calling thread or on a
// worker thread as the task asks; await() waits for the worker tasks that ask to be waited for.
package com.rousetime.android_startup;

import android.content.Context;

import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StartupManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final StartupConfig config;
    private final List<AndroidStartup<?>> sorted;
    private final Map<Class<?>, CountDownLatch> done = new HashMap<>();
    private final Map<Class<?>, Object> results = new HashMap<>();
    private final List<CountDownLatch> awaited = new ArrayList<>();

    private StartupManager(Context context, StartupConfig config, List<AndroidStartup<?>> startups) {
        this.context = context;
        this.config = config != null ? config : new StartupConfig.Builder().build();
        this.sorted = sort(startups);
        for (AndroidStartup<?> s : sorted) {
            done.put(s.getClass(), new CountDownLatch(1));
        }
    }

    /** Orders the tasks so that each comes after its dependencies; a cycle is an error. */
    private static List<AndroidStartup<?>> sort(List<AndroidStartup<?>> startups) {
        Map<Class<?>, AndroidStartup<?>> byClass = new HashMap<>();
        for (AndroidStartup<?> s : startups) {
            byClass.put(s.getClass(), s);
        }
        List<AndroidStartup<?>> out = new ArrayList<>();
        Map<Class<?>, Integer> state = new HashMap<>();
        for (AndroidStartup<?> s : startups) {
            visit(s, byClass, state, out);
        }
        return out;
    }

    private static void visit(AndroidStartup<?> s, Map<Class<?>, AndroidStartup<?>> byClass,
                              Map<Class<?>, Integer> state, List<AndroidStartup<?>> out) {
        Integer st = state.get(s.getClass());
        if (st != null && st == 2) {
            return;
        }
        if (st != null && st == 1) {
            throw new IllegalStateException("startup dependency cycle at " + s.getClass().getName());
        }
        state.put(s.getClass(), 1);
        List<Class<? extends AndroidStartup<?>>> deps = s.dependencies();
        if (deps != null) {
            for (Class<? extends AndroidStartup<?>> d : deps) {
                AndroidStartup<?> dep = byClass.get(d);
                if (dep == null) {
                    throw new IllegalStateException(s.getClass().getName() + " depends on " + d.getName() + ", which was not added");
                }
                visit(dep, byClass, state, out);
            }
        }
        state.put(s.getClass(), 2);
        out.add(s);
    }

    public StartupManager start() {
        for (AndroidStartup<?> s : sorted) {
            CountDownLatch latch = done.get(s.getClass());
            if (s.callCreateOnMainThread()) {
                run(s);
            } else {
                if (s.waitOnMainThread()) {
                    awaited.add(latch);
                }
                EXECUTOR.execute(() -> run(s));
            }
        }
        return this;
    }

    private void run(AndroidStartup<?> s) {
        try {
            List<Class<? extends AndroidStartup<?>>> deps = s.dependencies();
            if (deps != null) {
                for (Class<? extends AndroidStartup<?>> d : deps) {
                    done.get(d).await();
                }
            }
            long begin = System.currentTimeMillis();
            Object result = s.create(context);
            // Results stay in this private map and are not passed on to dependent tasks. The
            // library hands each dependency's result to the tasks that wait for it.
            synchronized (results) {
                results.put(s.getClass(), result);
            }
            if (config.getLoggerLevel() == LoggerLevel.DEBUG) {
                android.util.Log.d("StartupManager", s.getClass().getSimpleName() + " done in "
                        + (System.currentTimeMillis() - begin) + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            done.get(s.getClass()).countDown();
        }
    }

    /** Waits, at most the configured timeout in all, for the worker tasks marked waitOnMainThread. */
    public void await() {
        long deadline = System.currentTimeMillis() + config.getAwaitTimeout();
        try {
            for (CountDownLatch latch : awaited) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0 || !latch.await(left, TimeUnit.MILLISECONDS)) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();
        private StartupConfig config;

        public Builder setConfig(StartupConfig config) {
            this.config = config;
            return this;
        }

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, config, startups);
        }
    }
}
