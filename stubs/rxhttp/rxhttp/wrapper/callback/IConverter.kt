// Stand-in for RxHttp (rxhttp.wrapper.callback.IConverter), which no registry serves.
package rxhttp.wrapper.callback

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

/** Reads response bodies and writes JSON request bodies (RxHttpPlugins.setConverter). */
interface IConverter {
    fun <T> convert(body: ResponseBody, type: Type): T

    fun convert(params: Map<String, Any?>): RequestBody
}
