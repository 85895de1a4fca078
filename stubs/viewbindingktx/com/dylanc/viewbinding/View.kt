// Stand-in for ViewBindingKTX (com.dylanc.viewbinding) View extension: binds a view through the binding
// class's static bind(View) method.
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
  clazz.getMethod("bind", View::class.java).invoke(null, this) as VB
