/*
 * Maps a post item View to an ItemPostQaBinding through a single shared Function1 object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostQaBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding10 : FunctionReferenceImpl(
    1,
    ItemPostQaBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostQaBinding;",
    0
), Function1<View, ItemPostQaBinding> {
    /**
     * Delegates to the static bind, which looks up the layout's child views inside p1.
     */
    override fun invoke(p1: View): ItemPostQaBinding {
        return ItemPostQaBinding.bind(p1)
    }
}
