/*
 * A KeyedCache whose tagged keys match by location. A lookup with a non-null tag finds a stored
 * entry with an equal key string whose LocationKey tag lies within the lookup tag's radius.
 * Untagged lookups fall back to exact key equality. The same rule applies to contains, get and
 * remove, so eviction and clearing pending marks also match by distance. The radius field takes
 * CacheConfig's ratio on updateConfig, but matching uses the radius carried in each lookup
 * LocationKey.
 */
package com.amap.api.col.util;

import com.amap.api.services.core.LatLonPoint;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

final class LocationCache extends KeyedCache {
    /**
     * Set only through updateConfig and read through getRadius; the matching methods do not use
     * it.
     */
    private double radius = 0.0d;

    public LocationCache(String... keywords) {
        super(keywords);
        this.radius = 0.0d;
    }

    /**
     * equals and hashCode are not overridden, so outside the radius search two LocationKeys are
     * equal only when they are the same object.
     */
    public static final class LocationKey {
        public LatLonPoint point = null;
        public double radius = 0.0d;

        public LocationKey(double lat, double lng, double accuracy) {
            this.point = new LatLonPoint(lat, lng);
            this.radius = accuracy;
        }

        /**
         * The test is asymmetric: distance is measured from this key's point to the argument's
         * point and compared with the argument's radius. Example: a lookup with radius 50 and a
         * point 30 away, as GeoUtils.distance measures it, matches, but with radius 20 it does
         * not. The argument must be exactly a LocationKey.
         */
        public final boolean isWithinRadius(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || LocationKey.class != obj.getClass()) {
                return false;
            }
            LocationKey locationKey = (LocationKey) obj;
            if (this.point == locationKey.point) {
                return true;
            }
            LatLonPoint latLonPoint = this.point;
            return latLonPoint != null && GeoUtils.distance(latLonPoint, locationKey.point) <= locationKey.radius;
        }
    }

    public final double getRadius() {
        return this.radius;
    }

    @Override // com.amap.api.col.util.KeyedCache
    public final void updateConfig(CacheManager.CacheConfig config) {
        super.updateConfig(config);
        if (config != null) {
            this.radius = config.getRatio();
        }
    }

    @Override // com.amap.api.col.util.KeyedCache
    public final boolean containsEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return false;
        }
        if (key.tag == null) {
            return super.containsEntry(cache, key);
        }
        // A linear scan over stored keys; the first match in insertion order wins.
        for (CacheManager.CacheKey cacheKey : cache.keySet()) {
            if (cacheKey != null && cacheKey.key != null && cacheKey.key.equals(key.key)) {
                Object tag = cacheKey.tag;
                if (tag instanceof LocationKey) {
                    if (((LocationKey) tag).isWithinRadius(key.tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // com.amap.api.col.util.KeyedCache
    public final Object getEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return null;
        }
        if (key.tag == null) {
            return super.getEntry(cache, key);
        }
        // Scans in the same order as containsEntry, so both pick the same stored key for a given
        // lookup.
        for (CacheManager.CacheKey cacheKey : cache.keySet()) {
            if (cacheKey != null && cacheKey.key != null && cacheKey.key.equals(key.key)) {
                Object tag = cacheKey.tag;
                if (tag instanceof LocationKey) {
                    if (((LocationKey) tag).isWithinRadius(key.tag)) {
                        return cache.get(cacheKey);
                    }
                }
            }
        }
        return null;
    }

    @Override // com.amap.api.col.util.KeyedCache
    public final Object removeEntry(LinkedHashMap<CacheManager.CacheKey, Object> cache, CacheManager.CacheKey key) {
        if (cache == null || key == null) {
            return null;
        }
        if (key.tag == null) {
            return super.removeEntry(cache, key);
        }
        // Only the first matching stored key is removed, so one call drops at most one entry.
        CacheManager.CacheKey rk = null;
        Set<CacheManager.CacheKey> keys = cache.keySet();
        Iterator<CacheManager.CacheKey> it = keys.iterator();
        while (true) {
            if (it.hasNext()) {
                CacheManager.CacheKey o = it.next();
                if (o != null && o.key != null && o.key.equals(key.key)){
                    Object tag = o.tag;
                    if (tag instanceof LocationKey) {
                        if (((LocationKey) tag).isWithinRadius(key.tag)) {
                            rk = o;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        if (rk != null) {
            return cache.remove(rk);
        }
        return null;
    }
}
