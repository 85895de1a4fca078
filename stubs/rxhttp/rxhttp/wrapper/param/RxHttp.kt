// Stand-in for RxHttp's generated class rxhttp.wrapper.param.RxHttp (made by rxhttp-compiler from
// the app's @DefaultDomain / @Parser), which no registry serves.
package rxhttp.wrapper.param

import com.zalreren.pethelper.net.Url

/** Starts requests. Relative paths are joined to Url.baseUrl (@DefaultDomain) when sent. */
object RxHttp {
    /** A POST whose parameters are sent as one JSON object. */
    fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(url)

    internal fun absoluteUrl(url: String): String {
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
        val domain = Url.baseUrl
        return when {
            domain.endsWith("/") && url.startsWith("/") -> domain + url.substring(1)
            domain.endsWith("/") || url.startsWith("/") -> domain + url
            else -> "$domain/$url"
        }
    }
}
