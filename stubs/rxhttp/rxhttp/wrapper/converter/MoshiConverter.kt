// Stand-in for RxHttp's converter-moshi (rxhttp.wrapper.converter.MoshiConverter), which no
// registry serves.
package rxhttp.wrapper.converter

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter

class MoshiConverter private constructor(private val moshi: Moshi) : IConverter {

    override fun <T> convert(body: ResponseBody, type: Type): T =
        body.use { moshi.adapter<T>(type).fromJson(it.source()) as T }

    override fun convert(params: Map<String, Any?>): RequestBody =
        moshi.adapter(Any::class.java).toJson(params).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): MoshiConverter = MoshiConverter(Moshi.Builder().build())
    }
}
