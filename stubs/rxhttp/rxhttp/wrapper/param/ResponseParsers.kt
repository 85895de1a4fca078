// Stand-in for the helper rxhttp-compiler generates (under this package in older versions) from
// the app's @Parser(name = "Response") ResponseParser, which no registry serves.
package rxhttp.wrapper.param

import com.zalreren.pethelper.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/** The request, its reply read by the app's ResponseParser as T. */
inline fun <reified T> RxHttpJsonParam.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
