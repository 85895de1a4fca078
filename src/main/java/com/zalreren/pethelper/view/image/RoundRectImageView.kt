/*
 * Draws the image view's bitmap as a centered square crop, stretched to the view's bounds and
 * clipped to a rounded rectangle. The corner radius comes from the radius styleable attribute at
 * construction or from setRadius, and onDraw reads it on every draw. Drawables that are not
 * bitmaps are drawn normally, without any clip.
 */
package com.zalreren.pethelper.view.image

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zalreren.base.R

class RoundRectImageView : AppCompatImageView {
    private val paint: Paint = Paint()
    private var radius: Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs : AttributeSet?) : this(context, attrs,  0)

    constructor(context: Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        // Iterating with getIndex visits only the attributes that were given values, so radius
        // stays 0f when the attribute is absent.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView)
        val indexCount = attr.indexCount
        if (indexCount > 0) {
            for (i in 0 until indexCount) {
                initAttr(attr.getIndex(i), attr)
            }
        }
        // The TypedArray must be recycled after use, once every attribute has been read.
        attr.recycle()
    }

    private fun dealRawBitmap(bitmap: Bitmap): Bitmap {
        var bitmap = bitmap
        val width = bitmap.width
        val height = bitmap.height
        // For example, a 400x300 bitmap gives min 300, deltaX 50 and deltaY 0, so the central
        // 300x300 square is kept.
        val min = if (width > height) height else width
        val deltaX = (width - min) / 2
        val deltaY = (height - min) / 2
        // 把原图裁成正方形
        bitmap = Bitmap.createBitmap(bitmap, deltaX, deltaY, min, min, null, false)
        return bitmap
    }

    private fun initAttr(attr: Int, typedArray: TypedArray) {
        when (attr) {
            // getDimension turns the XML dimension into pixels, so radius is always in pixels.
            R.styleable.RoundRectImageView_radius -> radius = typedArray.getDimension(attr, 0f)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        val drawble = drawable
        if (drawble !is BitmapDrawable) {
            // With no bitmap drawable, fall back to default drawing without any clip.
            super.onDraw(canvas)
            return
        }
        val bitmapDrawable = drawble as BitmapDrawable
        val rawBitmap = bitmapDrawable.bitmap
        // 裁成正方形
        val bitmap = dealRawBitmap(rawBitmap)
        val path = Path()
        // 裁出一个长宽与imageView一致的矩形
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // 给这个矩形添加圆角
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // 在原画布上裁切出一个圆角矩形的区域，之后绘制都只会绘制在这个区域
        canvas.clipPath(path, Region.Op.INTERSECT)
        // 在这个区域画正方形图片，图片会在圆角范围内绘制，而四个角圆角之外的地方不绘制
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        // dst covers the whole view, so the square source is stretched to the view's aspect ratio
        // and a non-square view distorts the image.
        val dst = Rect(0, 0, width, height)
        // Clears any earlier paint settings before the bitmap is drawn.
        paint.reset()
        canvas.drawBitmap(bitmap, src, dst, paint)
    }

    /**
     * The value is in pixels and is only used at the next onDraw.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
