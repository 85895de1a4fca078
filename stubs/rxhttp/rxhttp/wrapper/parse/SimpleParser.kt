// Stand-in for RxHttp (rxhttp.wrapper.parse.SimpleParser), which no registry serves.
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.convert

/** Converts the whole response body to T with the configured converter. */
open class SimpleParser<T> protected constructor() : TypeParser<T>() {
    override fun onParse(response: Response): T = response.convert(types[0])
}
