// Stand-in for RxHttp (rxhttp.wrapper.exception.HttpStatusCodeException), which no registry serves.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** Thrown when the server answers with a status outside 200..299; [result] is the error body. */
class HttpStatusCodeException(response: Response) : IOException("${response.code} ${response.message}") {
    val statusCode: Int = response.code
    val result: String? = response.body?.string()
}
