/*
 * Maps a post item View to ItemPostArticleBinding through one shared Function1 object.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostArticleBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private object CommonPostAdapterConvertBinding7 : FunctionReferenceImpl(
    1,
    ItemPostArticleBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostArticleBinding;",
    0
), Function1<View, ItemPostArticleBinding> {
    /**
     * Delegates straight to the static bind, and the result holds p1 as its root plus references
     * to its child views.
     */
    override fun invoke(p1: View): ItemPostArticleBinding {
        return ItemPostArticleBinding.bind(p1)
    }
}
