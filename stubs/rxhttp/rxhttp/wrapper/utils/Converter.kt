// Stand-in for RxHttp (rxhttp.wrapper.utils Converter functions), which no registry serves.
package rxhttp.wrapper.utils

import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

/** Reads the body as `rawType<types...>`, e.g. `convertTo(BaseResponse::class, T)`. */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convert(if (types.isEmpty()) rawType.java else Types.newParameterizedType(rawType.java, *types))

/** Reads the body as [type] with the configured converter; a non-2xx status throws. */
internal fun <R> Response.convert(type: Type): R {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val body = body ?: throw IOException("$code response has no body")
    return RxHttpPlugins.converter.convert(body, type)
}
