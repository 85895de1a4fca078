/*
 * Click handler for the like view. On each click it builds a fresh LikeClickAction from the stored
 * item, adapter and footer binding, then hands that action to loginOperate.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.LayoutPostFootBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.pethelper.util.ext.loginOperate

internal class LikeViewClickListener(
    private val item: AttentionBean,
    private val adapter: AttentionAdapter,
    private val binding: LayoutPostFootBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        loginOperate(LikeClickAction(item, adapter, binding))
    }
}
