// Stand-in for RxHttp's default converter (rxhttp.wrapper.converter.GsonConverter), which no
// registry serves. Used until RxHttpPlugins.setConverter is called.
package rxhttp.wrapper.converter

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.utils.GsonUtil

internal object GsonConverter : IConverter {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    override fun <T> convert(body: ResponseBody, type: Type): T =
        body.use { GsonUtil.fromJson(it.string(), type) }

    override fun convert(params: Map<String, Any?>): RequestBody =
        GsonUtil.gson.toJson(params).toRequestBody(JSON)
}
