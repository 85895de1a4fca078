/*
 * Exposes ItemPostRepostQaBinding.bind as a shared View-to-binding Function1 object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostQaBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl receives the owner class, the name "bind" and its JVM signature, with
 * arity 1 for the single View argument.
 */
private object CommonPostAdapterConvertBinding4 : FunctionReferenceImpl(
    1,
    ItemPostRepostQaBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostQaBinding;",
    0
), Function1<View, ItemPostRepostQaBinding> {
    override fun invoke(p1: View): ItemPostRepostQaBinding {
        return ItemPostRepostQaBinding.bind(p1)
    }
}
