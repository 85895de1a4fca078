package com.zalreren.common.view.emoji

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ViewFaceItemBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * Items are asset-relative paths such as "stickers/type1/x.png".
 */
class StickerAdapter(private val stickerBlock: (path: String) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_face_item) {
    override fun convert(holder: BaseViewHolder, path: String) {
        holder.getBinding(ViewFaceItemBinding::bind).apply {
            // The android_asset URL prefix lets Glide read straight from the app's assets.
            Glide.with(context).load("file:///android_asset/$path").into(image)
            image.invoke {
                // The callback gets the relative path, not the URL.
                stickerBlock(path)
            }
        }
    }
}
