/*
 * Checks the cache round trip through a CacheManager with one KeyedCache registered under the
 * keyword "regeo": a lookup misses, a put stores the value, and the same key then hits with that
 * value. A key whose text starts with another keyword ("poi") gets a null result from findValue
 * and is not reported as contained.
 */
package com.amap.api.col.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job SI4: the bundled map cache answers a key only after it was stored, and only for its keywords. */
public class MapCacheJobsTest {

    @Test
    public void cacheAnswersAStoredKeyAndIgnoresKeysOfOtherKeywords() {
        CacheManager cache = new CacheManager();
        cache.addStrategy("regeo", new KeyedCache("regeo"));
        CacheManager.CacheKey key = new CacheManager.CacheKey();
        key.key = "regeo?location=120.15,30.28";

        // Before any put, the test expects a result object that is a miss, not null, because the
        // key belongs to a registered keyword.
        assertFalse(cache.findValue(key).hit);
        cache.putValue(key, "杭州市");
        CacheManager.CacheResult found = cache.findValue(key);
        assertTrue(found.hit);
        assertEquals("杭州市", found.value);

        CacheManager.CacheKey other = new CacheManager.CacheKey();
        other.key = "poi?keywords=宠物医院";
        // Here the whole result is expected to be null, unlike the miss above, since no strategy
        // is registered for this key's keyword.
        assertNull(cache.findValue(other));
        assertFalse(cache.containsKey(other));
    }
}
