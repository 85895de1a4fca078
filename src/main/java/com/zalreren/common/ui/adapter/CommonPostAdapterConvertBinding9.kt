/*
 * Exposes ItemPostTweetBinding.bind as one shared View-to-binding Function1 object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostTweetBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name "bind" and the descriptor string must keep matching the call in invoke, because they
 * describe that referenced method.
 */
private object CommonPostAdapterConvertBinding9 : FunctionReferenceImpl(
    1,
    ItemPostTweetBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostTweetBinding;",
    0
), Function1<View, ItemPostTweetBinding> {
    override fun invoke(p1: View): ItemPostTweetBinding {
        return ItemPostTweetBinding.bind(p1)
    }
}
