/*
 * Turns an inflated post item View into its ItemPostRepostArticleBinding through one shared
 * Function1 object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostArticleBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the name and the JVM signature describe the bind method that invoke calls, so keep them
 * matching.
 */
private object CommonPostAdapterConvertBinding1 : FunctionReferenceImpl(
    1,
    ItemPostRepostArticleBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostArticleBinding;",
    0
), Function1<View, ItemPostRepostArticleBinding> {
    override fun invoke(p1: View): ItemPostRepostArticleBinding {
        return ItemPostRepostArticleBinding.bind(p1)
    }
}
