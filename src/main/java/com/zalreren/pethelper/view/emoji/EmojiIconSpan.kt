package com.zalreren.pethelper.view.emoji

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/**
 * 表情图片 span：把 drawable 画成 size×size，竖直方向按 textSize 与文字居中。
 * resourceId is kept for callers that pass one; the drawable given is what is drawn.
 */
class EmojiIconSpan(
    private val context: Context,
    private val resourceId: Int,
    private val emojiDrawable: Drawable,
    private val size: Int,
    alignment: Int,
    private val textSize: Int
) : DynamicDrawableSpan(alignment) {

    override fun getDrawable(): Drawable {
        emojiDrawable.setBounds(0, 0, size, size)
        return emojiDrawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // The emoji is centred on the text line between top and bottom.
        val transY = top + (bottom - top - d.bounds.height()) / 2f
        canvas.translate(x, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
