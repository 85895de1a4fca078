/*
 * Wraps ItemPostVideoBinding.bind as a one-argument function from View to binding, held in one
 * shared object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostVideoBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments name that bind method and its signature, so changing invoke means
 * changing them too.
 */
private object CommonPostAdapterConvertBinding11 : FunctionReferenceImpl(
    1,
    ItemPostVideoBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostVideoBinding;",
    0
), Function1<View, ItemPostVideoBinding> {
    override fun invoke(p1: View): ItemPostVideoBinding {
        return ItemPostVideoBinding.bind(p1)
    }
}
