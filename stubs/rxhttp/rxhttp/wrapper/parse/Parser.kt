// Stand-in for RxHttp (rxhttp.wrapper.parse.Parser), which no registry serves.
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

/** Turns an OkHttp response into the value a request awaits. */
interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
