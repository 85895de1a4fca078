/*
 * Gives a shared Function1 that builds an ItemPostSystemBinding from a post item View already
 * inflated from the matching layout.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostSystemBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding12 : FunctionReferenceImpl(
    1,
    ItemPostSystemBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostSystemBinding;",
    0
), Function1<View, ItemPostSystemBinding> {
    /**
     * bind fails if p lacks a required child view of that layout.
     */
    override fun invoke(p: View): ItemPostSystemBinding {
        return ItemPostSystemBinding.bind(p)
    }
}
