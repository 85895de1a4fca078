// Stand-in for the helpers rxhttp-compiler generates from the app's @Parser(name = "Response")
// ResponseParser, which no registry serves.
package rxhttp

import com.zalreren.pethelper.net.ResponseParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttpJsonParam

/** The request, its reply read by the app's ResponseParser as T. */
inline fun <reified T> RxHttpJsonParam.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})

/** Same as [toResponse]. */
inline fun <reified T> RxHttpJsonParam.toAwaitResponse(): Await<T> = toResponse()
