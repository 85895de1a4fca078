/*
 * A bounded, time-expiring cache that accepts only keys whose key string contains one of its
 * keywords, and that coordinates concurrent loads of the same key. A get that misses marks the key
 * in pending, and later getters of that key wait until a put stores it. put stores the value,
 * clears the mark and wakes one waiter. cacheLock guards stored entries and pendingLock guards
 * pending marks. cacheLock may be taken while pendingLock is held, never the reverse.
 * containsEntry, getEntry and removeEntry are overridable so a subclass can change key matching.
 */
package com.amap.api.col.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

class KeyedCache {
    private ArrayList<String> keywords;
    private boolean enabled = true;
    private long ttlSeconds = 86400;
    private int maxSize = 10;
    /**
     * Start of the current ttl window. Expiry drops the whole cache at once rather than single
     * entries.
     */
    private long lastClear = 0;
    private final LinkedHashMap<CacheManager.CacheKey, Object> cache = new LinkedHashMap<>();
    private final Object cacheLock = new Object();
    private final LinkedHashMap<CacheManager.CacheKey, Object> pending = new LinkedHashMap<>();
    private final Object pendingLock = new Object();

    public KeyedCache(String... keywords) {
        this.keywords = new ArrayList<>();
        setKeywords(keywords);
    }

    /**
     * When size has reached maxSize, the first non-null key in insertion order is removed before
     * the new put. Example: with maxSize 10 and 10 entries, the oldest goes and the put brings the
     * size back to 10. Removal goes through removeEntry, so subclass matching applies.
     */
    private void evictIfFull() {
        int currentSize = this.cache.size();
        if (currentSize <= 0 || currentSize < this.maxSize) {
            return;
        }
        CacheManager.CacheKey target = null;
        Set<CacheManager.CacheKey> keys = this.cache.keySet();
        Iterator<CacheManager.CacheKey> it = keys.iterator();
        while (true) {
            if (it.hasNext()) {
                CacheManager.CacheKey o = it.next();
                if (o != null) {
                    target = o;
                    break;
                }
            } else {
                break;
            }
        }
        removeEntry(this.cache, target);
    }

    /**
     * Null keywords are skipped. The cache and its clock are reset.
     */
    private void setKeywords(String[] keywords) {
        this.lastClear = System.currentTimeMillis();
        this.cache.clear();
        this.keywords.clear();
        for (String k : keywords) {
            if (k != null) {
                this.keywords.add(k);
            }
        }
    }

    private void expireIfStale() {
        long now = System.currentTimeMillis();
        // Whole seconds since the last clear. Example with ttlSeconds 86400: at 86401 s every
        // entry is dropped and the window restarts.
        long timeDiff = (now - this.lastClear) / 1000;
        if (timeDiff > this.ttlSeconds) {
            this.cache.clear();
            this.lastClear = now;
        }
    }

    private void putIntoCache(CacheManager.CacheKey key, Object value) {
        synchronized (this.cacheLock) {
            evictIfFull();
            expireIfStale();
            this.cache.put(key, value);
        }
    }

    public boolean containsEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return false;
        }
        return cache.containsKey(key);
    }

    public Object getEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Substring test: keyword "abc" accepts key "xabcx". An empty keyword list or a null key
     * string accepts nothing.
     */
    public final boolean matchesKeywords(CacheManager.CacheKey key) {
        if (key == null || key.key == null) {
            return false;
        }
        Iterator<String> it = this.keywords.iterator();
        while (it.hasNext()) {
            String keyword = it.next();
            if (keyword != null && key.key.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public Object removeEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return null;
        }
        return cache.remove(key);
    }

    /**
     * Returns null when disabled, for a null key, or when no keyword matches, which lets
     * CacheManager try the next strategy. A stored entry returns hit true. Otherwise the first
     * caller marks the key pending and returns at once with hit false, expecting to load and put
     * it. Later callers wait for that put, then return what is stored, still with hit false.
     */
    public final CacheManager.CacheResult get(CacheManager.CacheKey key) {
        if (!this.enabled || key == null) {
            return null;
        }
        if (!matchesKeywords(key)) {
            return null;
        }
        synchronized (this.cacheLock) {
            expireIfStale();
            if (containsEntry(this.cache, key)) {
                return new CacheManager.CacheResult(getEntry(this.cache, key), true);
            }
        }
        synchronized (this.pendingLock) {
            if (containsEntry(this.pending, key)) {
                // wait until the pending load for this key has been stored
                while (!isCached(key) && containsEntry(this.pending, key)) {
                    try {
                        this.pendingLock.wait(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            } else {
                // Only the key's presence matters; the null value is a placeholder.
                this.pending.put(key, null);
            }
        }
        synchronized (this.cacheLock) {
            return new CacheManager.CacheResult(getEntry(this.cache, key), false);
        }
    }

    private boolean isCached(CacheManager.CacheKey key) {
        synchronized (this.cacheLock) {
            return containsEntry(this.cache, key);
        }
    }

    /**
     * Keywords and stored entries stay as they are. A new maxSize takes effect on the next put,
     * and a new ttl on the next access.
     */
    public void updateConfig(CacheManager.CacheConfig config) {
        if (config != null) {
            this.enabled = config.isEnabled();
            this.ttlSeconds = config.getTtl();
            this.maxSize = config.getMaxSize();
        }
    }

    public final void put(CacheManager.CacheKey k, Object v) {
        if (!this.enabled || k == null) {
            return;
        }
        if (!matchesKeywords(k)) {
            return;
        }
        // The value is stored before the pending mark is cleared, so a woken waiter finds it in
        // the cache.
        putIntoCache(k, v);
        synchronized (this.pendingLock) {
            removeEntry(this.pending, k);
            this.pendingLock.notify();
        }
    }
}
