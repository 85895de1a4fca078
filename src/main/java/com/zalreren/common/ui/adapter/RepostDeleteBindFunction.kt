/*
 * Wraps ItemAttRepostDeleteBinding.bind as a (View) -> binding function for views that are already
 * inflated.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostDeleteBinding

private object RepostDeleteBindFunction : (View) -> ItemAttRepostDeleteBinding {
    override fun invoke(view: View): ItemAttRepostDeleteBinding = ItemAttRepostDeleteBinding.bind(view)
}
