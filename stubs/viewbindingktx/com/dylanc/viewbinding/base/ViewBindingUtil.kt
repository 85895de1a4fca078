// Stand-in for ViewBindingKTX (com.dylanc.viewbinding) ViewBindingUtil: inflates the ViewBinding named by the
// generic type argument of the owner's class through the binding's static inflate methods.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

  @JvmStatic
  fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
    invoke(genericOwner, arrayOf(LayoutInflater::class.java), arrayOf(layoutInflater))

  @JvmStatic
  fun <VB : ViewBinding> inflateWithGeneric(
    genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
  ): VB = invoke(
    genericOwner,
    arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
    arrayOf(layoutInflater, parent, attachToParent)
  )

  @Suppress("UNCHECKED_CAST")
  private fun <VB : ViewBinding> invoke(owner: Any, types: Array<Class<*>>, args: Array<Any?>): VB {
    val bindingClass = findBindingClass(owner.javaClass)
      ?: throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    return bindingClass.getMethod("inflate", *types).invoke(null, *args) as VB
  }

  // Walks from the owner's own class up, taking the first ViewBinding class given as a type argument.
  private fun findBindingClass(start: Class<*>): Class<*>? {
    var clazz: Class<*>? = start
    while (clazz != null && clazz != Any::class.java) {
      val type = clazz.genericSuperclass
      if (type is ParameterizedType) {
        type.actualTypeArguments.forEach {
          if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
        }
      }
      clazz = clazz.superclass
    }
    return null
  }
}
