/*
 * Turns an inflated post item View into ItemPostNoteBinding through a singleton Function1.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostNoteBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding8 : FunctionReferenceImpl(
    1,
    ItemPostNoteBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostNoteBinding;",
    0
), Function1<View, ItemPostNoteBinding> {
    /**
     * Arity 1 in the constructor call matches this single View parameter of invoke.
     */
    override fun invoke(p1: View): ItemPostNoteBinding {
        return ItemPostNoteBinding.bind(p1)
    }
}
