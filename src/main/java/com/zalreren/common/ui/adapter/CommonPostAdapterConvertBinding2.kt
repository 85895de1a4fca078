/*
 * Provides one shared Function1 that binds a post item View to ItemPostRepostNoteBinding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostNoteBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor string spells out bind taking a View and returning this binding type, and it must
 * match invoke's call.
 */
private object CommonPostAdapterConvertBinding2 : FunctionReferenceImpl(
    1,
    ItemPostRepostNoteBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostNoteBinding;",
    0
), Function1<View, ItemPostRepostNoteBinding> {
    override fun invoke(p1: View): ItemPostRepostNoteBinding {
        return ItemPostRepostNoteBinding.bind(p1)
    }
}
