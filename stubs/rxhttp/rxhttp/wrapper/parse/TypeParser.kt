// Stand-in for RxHttp (rxhttp.wrapper.parse.TypeParser), which no registry serves.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * A parser that knows the type it yields: given to the constructor, or read from the type
 * argument a subclass passes (`class X : ResponseParser<Foo>()`, `object : ResponseParser<Foo>() {}`).
 */
abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    protected constructor() {
        types = arrayOf(typeArgument(javaClass))
    }

    protected constructor(type: Type) {
        types = arrayOf(type)
    }

    private companion object {
        /** Walks up from [start] to TypeParser, resolving type variables on the way. */
        fun typeArgument(start: Class<*>): Type {
            var bindings = emptyMap<TypeVariable<*>, Type>()
            var current: Class<*> = start
            while (true) {
                val superClass = current.superclass ?: break
                val args = (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                    ?.map { if (it is TypeVariable<*>) bindings[it] ?: it else it } ?: emptyList()
                if (superClass == TypeParser::class.java) {
                    val type = args.firstOrNull()
                    if (type != null && type !is TypeVariable<*>) return type
                    break
                }
                bindings = superClass.typeParameters.zip(args).toMap()
                current = superClass
            }
            throw IllegalStateException("${start.name} must pass its type argument to TypeParser")
        }
    }
}
