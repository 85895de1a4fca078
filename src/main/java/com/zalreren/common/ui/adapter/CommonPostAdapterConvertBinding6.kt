/*
 * Wraps ItemPostRepostDeleteBinding.bind as a shared one-argument function from View to binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostRepostDeleteBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner class, name and descriptor passed here describe exactly the method invoke calls, so
 * all three change together with it.
 */
private object CommonPostAdapterConvertBinding6 : FunctionReferenceImpl(
    1,
    ItemPostRepostDeleteBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalreren/common/databinding/ItemPostRepostDeleteBinding;",
    0
), Function1<View, ItemPostRepostDeleteBinding> {
    override fun invoke(p1: View): ItemPostRepostDeleteBinding {
        return ItemPostRepostDeleteBinding.bind(p1)
    }
}
