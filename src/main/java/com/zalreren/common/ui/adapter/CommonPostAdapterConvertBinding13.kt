/*
 * Turns a post item View into an ItemPostInsertBinding through a singleton Function1 instance.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostInsertBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1 and invoke's single View parameter, and the name and signature
 * identify the bind method.
 */
private object CommonPostAdapterConvertBinding13 : FunctionReferenceImpl(
    1,
    ItemPostInsertBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostInsertBinding;",
    0
), Function1<View, ItemPostInsertBinding> {
    override fun invoke(p1: View): ItemPostInsertBinding {
        return ItemPostInsertBinding.bind(p1)
    }
}
