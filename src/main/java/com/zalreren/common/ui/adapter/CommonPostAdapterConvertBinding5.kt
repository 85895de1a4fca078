/*
 * Supplies a shared Function1 mapping an inflated post item View to ItemPostRepostVideoBinding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostVideoBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding5 : FunctionReferenceImpl(
    1,
    ItemPostRepostVideoBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostVideoBinding;",
    0
), Function1<View, ItemPostRepostVideoBinding> {
    /**
     * p1 must be the root of the matching layout, because bind reads its child views rather than
     * inflating new ones.
     */
    override fun invoke(p1: View): ItemPostRepostVideoBinding {
        return ItemPostRepostVideoBinding.bind(p1)
    }
}
