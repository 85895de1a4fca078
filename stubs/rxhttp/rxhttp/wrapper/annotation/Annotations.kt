// Stand-in for RxHttp's annotations (rxhttp.wrapper.annotation), which no registry serves.
// RxHttp's code generator read them; here the stand-in's RxHttp reads Url.baseUrl directly.
package rxhttp.wrapper.annotation

import kotlin.reflect.KClass

/** Marks the field holding the base URL that relative request paths are joined to. */
annotation class DefaultDomain

/** Marks a field holding another base URL, under [name]. */
annotation class Domain(val name: String)

/** Marks a parser class that gets generated `toXxx()` helpers ([name] = Xxx). */
annotation class Parser(val name: String, val wrappers: Array<KClass<*>> = [])
