/*
 * Keeps a process-wide, lazily created registry of named KeyedCache strategies. A lookup asks each
 * strategy in turn and returns the first non-null result. Puts and config updates go to every
 * strategy, and each strategy's keywords decide whether it takes a key. The manager's monitor
 * guards every use of the strategy map. The exception is the get calls in findValue, which run on
 * a snapshot so that a strategy waiting for a pending load does not hold that monitor.
 */
package com.amap.api.col.util;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheManager {
    /**
     * volatile is needed for the double-checked locking below, so a thread that skips the
     * synchronized block still sees a fully constructed instance.
     */
    private static volatile CacheManager instance;
    /**
     * Maps strategy name to cache. HashMap iteration order is unspecified, so when several
     * strategies accept the same key, which one answers findValue is not fixed.
     */
    private HashMap<String, KeyedCache> strategies = new HashMap<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * equals compares key by value but tag by identity, while hashCode uses tag.hashCode(). Two
     * keys with equal but distinct tag objects therefore get the same hash yet count as different
     * map entries.
     */
    public static final class CacheKey {
        public String key;
        public Object tag;

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            String str = this.key;
            if (str == null) {
                if (cacheKey.key != null) {
                    return false;
                }
            } else if (!str.equals(cacheKey.key)) {
                return false;
            }
            return this.tag == cacheKey.tag;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            String str = this.key;
            Object obj = this.tag;
            // Example: with key and tag both null the hash is (0 + 31) * 31 + 0 = 961.
            return ((((str == null ? 0 : str.hashCode()) + 31) * 31) + (obj != null ? obj.hashCode() : 0));
        }
    }

    /**
     * hit is true only when the value came from an already stored entry. A miss still carries
     * whatever value was present after waiting, which may be null.
     */
    public static final class CacheResult {
        public Object value;
        public boolean hit;

        public CacheResult(Object value, boolean hit) {
            this.value = value;
            this.hit = hit;
        }
    }

    /**
     * Returns null for a null key or when no strategy accepts it. Otherwise the first accepting
     * strategy answers, and a miss with hit false also ends the search, because KeyedCache.get
     * returns null only for keys it rejects.
     */
    public final CacheResult findValue(CacheKey k) {
        CacheResult result;
        if (k == null) {
            return null;
        }
        // Iterates a copy taken under the lock: a get may wait for another thread's putValue,
        // which needs the lock.
        ArrayList<KeyedCache> copy;
        synchronized (this) {
            copy = new ArrayList<>(strategies.values());
        }
        for (KeyedCache keyedCache : copy) {
            if (keyedCache != null && (result = keyedCache.get(k)) != null) {
                return result;
            }
        }
        return null;
    }

    public final synchronized KeyedCache getStrategy(String key) {
        return strategies.get(key);
    }

    /**
     * The same config object is applied to every registered strategy. A null config changes
     * nothing.
     */
    public final synchronized void updateConfig(CacheConfig config) {
        if (config == null) {
            return;
        }
        for (KeyedCache keyedCache : strategies.values()) {
            if (keyedCache != null) {
                keyedCache.updateConfig(config);
            }
        }
    }

    /**
     * The manager lock is held while each strategy stores the value and wakes its waiters.
     */
    public final synchronized void putValue(CacheKey k, Object v) {
        for (KeyedCache keyedCache : strategies.values()) {
            if (keyedCache != null) {
                keyedCache.put(k, v);
            }
        }
    }

    public final synchronized void updateStrategyConfig(String key, CacheConfig config) {
        if (key == null || config == null) {
            return;
        }
        KeyedCache keyedCache = strategies.get(key);
        if (keyedCache != null) {
            keyedCache.updateConfig(config);
        }
    }

    public final synchronized void addStrategy(String key, KeyedCache strategy) {
        this.strategies.put(key, strategy);
    }

    /**
     * Reports only whether some strategy's keywords accept the key, not whether a value is stored
     * for it.
     */
    public final synchronized boolean containsKey(CacheKey k) {
        if (k == null) {
            return false;
        }
        for (KeyedCache strategy : this.strategies.values()) {
            if (strategy != null && strategy.matchesKeywords(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The defaults match KeyedCache's own field defaults: enabled, 86400-second ttl, maxSize 10.
     * ratio is read only by LocationCache, as its radius field.
     */
    public static final class CacheConfig {
        private boolean enabled;
        private long ttl;
        private int maxSize;
        private double ratio;

        public CacheConfig() {
            this.enabled = true;
            this.ttl = 86400L;
            this.maxSize = 10;
            this.ratio = 0.0d;
        }

        public final void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public final void setMaxSize(int maxSize) {
            this.maxSize = maxSize;
        }

        public final void setTtl(long ttl) {
            this.ttl = ttl;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final long getTtl() {
            return this.ttl;
        }

        public final int getMaxSize() {
            return this.maxSize;
        }

        public final double getRatio() {
            return this.ratio;
        }
    }
}
