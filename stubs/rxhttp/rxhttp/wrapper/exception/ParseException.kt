// Stand-in for RxHttp (rxhttp.wrapper.exception.ParseException), which no registry serves.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/**
 * Thrown by a parser when the body is readable but reports a failure: [errorCode] and the
 * message come from the body; the message also names the request's URL.
 */
class ParseException(val errorCode: String, message: String?, response: Response?) :
    IOException(message) {
    private val requestUrl = response?.request?.url

    override fun toString() = "${javaClass.name}: code=$errorCode, $message, url=$requestUrl"
}
