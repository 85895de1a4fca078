/*
 * Converts a post item View into ItemPostRepostTweetBinding, and a single object instance serves
 * every caller.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostTweetBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding3 : FunctionReferenceImpl(
    1,
    ItemPostRepostTweetBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostTweetBinding;",
    0
), Function1<View, ItemPostRepostTweetBinding> {
    /**
     * Each call builds a binding over p1's existing child views, and nothing is cached between
     * calls here.
     */
    override fun invoke(p1: View): ItemPostRepostTweetBinding {
        return ItemPostRepostTweetBinding.bind(p1)
    }
}
