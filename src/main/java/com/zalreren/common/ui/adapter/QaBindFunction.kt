/*
 * Turns an inflated view into its ItemAttQaBinding through the generated static bind method.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttQaBinding

private object QaBindFunction : (View) -> ItemAttQaBinding {
    override fun invoke(view: View): ItemAttQaBinding = ItemAttQaBinding.bind(view)
}
