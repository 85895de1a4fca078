// Stand-in for RxHttp (rxhttp.RxHttpPlugins), which no registry serves.
package rxhttp

import android.util.Log
import java.io.File
import okhttp3.OkHttpClient
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.cahce.CacheStore
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter

/** Global setup: the OkHttpClient every request goes through, the converter and the cache. */
object RxHttpPlugins {
    internal var okClient = OkHttpClient()
        private set
    internal var converter: IConverter = GsonConverter
        private set
    internal var cache: CacheStore? = null
        private set
    internal var cacheMode = CacheMode.ONLY_NETWORK
        private set
    internal var excludeCacheKeys = emptySet<String>()
        private set
    private var debug = false
    private var onlyTagged = false

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins = apply { okClient = client }

    /** Logs each request and its response when [debug]; with [onlyTagged], only tagged ones (none are). */
    fun setDebug(debug: Boolean, onlyTagged: Boolean): RxHttpPlugins = apply {
        this.debug = debug
        this.onlyTagged = onlyTagged
    }

    fun setConverter(converter: IConverter): RxHttpPlugins = apply { this.converter = converter }

    /** Caches results in [dir] (at most [maxSize] bytes), each valid for [validTime] ms. */
    fun setCache(dir: File, maxSize: Long, mode: CacheMode, validTime: Long): RxHttpPlugins = apply {
        cache = CacheStore(dir, maxSize, validTime)
        cacheMode = mode
    }

    /** Parameters left out of the cache key (they change on every request). */
    fun setExcludeCacheKeys(vararg keys: String): RxHttpPlugins = apply { excludeCacheKeys = keys.toSet() }

    internal fun log(message: () -> String) {
        if (debug && !onlyTagged) Log.d("RxHttp", message())
    }
}
