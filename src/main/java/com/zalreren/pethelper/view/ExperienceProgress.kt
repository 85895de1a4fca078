/*
 * Draws a horizontal level track for experience points, with seven circles spaced by the weights
 * in percent, each labelled with its threshold above and its level name below. setCurProgress
 * finds the level segment the points fall in, turns the overshoot into a pixel length in
 * areaLength, and invalidates. onDraw then paints the passed circles and the filled part of the
 * line orange and the rest white. Positions come from the screen width, and onMeasure sets a fixed
 * size whatever the parent's specs.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalreren.base.R
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.screenWidth

class ExperienceProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Experience thresholds, one per circle: 0 and then each level's max, so value and des both
     * hold seven entries and must stay the same size.
     */
    private val value = arrayOf(
        0,
        LevelOp.LV1.max,
        LevelOp.LV2.max,
        LevelOp.LV3.max,
        LevelOp.LV4.max,
        LevelOp.LV5.max,
        LevelOp.LV6.max
    )
    private val des = arrayOf(
        LevelOp.LV1.lv,
        LevelOp.LV2.lv,
        LevelOp.LV3.lv,
        LevelOp.LV4.lv,
        LevelOp.LV5.lv,
        LevelOp.LV6.lv,
        LevelOp.LV7.lv
    )
    /**
     * Index of the first threshold above the current points; circles before it are drawn orange,
     * and 7 means every threshold has been passed.
     */
    private var selIndex = 0
    private val exceptLine = 30f
    private val lineY = getDp2px(25)
    private val valueY = getDp2px(10)
    private val lvY = getDp2px(50)
    private var areaLength = 0f
    /**
     * Relative lengths of the six gaps between circles; they sum to 22.5, so the first gap takes
     * 2/22.5 of widths.
     */
    private val percent = arrayOf(2f, 2.5f, 3f, 4f, 5f, 6f)
    private var curProgress = 0
    private val radio = 12f
    private val whiteRadio = 8f
    private val marginLR = getDp2px(32)
    private val widths = screenWidth - marginLR - radio - exceptLine
    private val linePaint: Paint
    private val circlePaint: Paint
    private val circleWhitePaint: Paint
    private val textPaint: Paint

    /**
     * Pixel length that a full segment adds to the orange fill: the segment's share of widths,
     * less the radius corrections.
     */
    fun calAreaLengthByPercent(position: Int) =
        (widths * percent[position] - radio) / percent.sum() - radio * 2

    /**
     * Left edge of the circle at position: widths times the weights before it, divided by 22.5, so
     * 0 gives 0 and 6 gives widths.
     */
    fun calCirclePointX(position: Int) =
        widths * percent.copyOfRange(0, position).sum() / percent.sum()

    init {
        linePaint = Paint()
        linePaint.color = context.getCol(R.color.white)
        linePaint.strokeWidth = 8f
        linePaint.isAntiAlias = true
        circlePaint = Paint()
        circlePaint.color = context.getCol(R.color.white)
        circlePaint.strokeWidth = 8f
        circlePaint.isAntiAlias = true
        circleWhitePaint = Paint()
        circleWhitePaint.color = context.getCol(R.color.white)
        circleWhitePaint.strokeWidth = 8f
        circleWhitePaint.isAntiAlias = true
        textPaint = Paint()
        textPaint.color = context.getCol(R.color.white)
        textPaint.textSize = getDp2px(10)
        textPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw line
        canvas.drawLine(widths, lineY, widths + exceptLine, lineY, linePaint)
        // draw curprogress line
        if (selIndex == 0) {
            canvas.drawLine(radio, lineY, widths, lineY, linePaint)
        } else {
            // The fill ends at the left edge of the segment's lower circle plus the proportional
            // overshoot.
            val circlePointX =
                calCirclePointX(selIndex - 1) + areaLength
            linePaint.color = context.getCol(R.color.accent_orange)
            canvas.drawLine(radio * 2, lineY, circlePointX + radio * 2, lineY, linePaint)
            // Resets to white because linePaint is shared with the tail line, which is drawn first
            // on the next frame.
            linePaint.color = context.getCol(R.color.white)
            canvas.drawLine(circlePointX + radio * 2, lineY, widths, lineY, linePaint)
        }
        var index = 0
        value.forEach {
            if (index < selIndex) {
                circlePaint.color = context.getCol(R.color.accent_orange)
            } else {
                circlePaint.color = context.getCol(R.color.white)
            }
            val circlePointX = calCirclePointX(index)
            canvas.drawCircle(circlePointX + radio, lineY, radio, circlePaint)
            canvas.drawCircle(circlePointX + radio, lineY, whiteRadio, circleWhitePaint)
            // Edge labels align inward so the first and last texts stay inside the view.
            if (index == 0) {
                textPaint.textAlign = Paint.Align.LEFT
            } else if (index < value.size - 1) {
                textPaint.textAlign = Paint.Align.CENTER
            } else {
                textPaint.textAlign = Paint.Align.RIGHT
            }
            canvas.drawText(value[index].toString(), circlePointX + radio, valueY, textPaint)
            canvas.drawText(des[index], circlePointX + radio, lvY, textPaint)
            index++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.setMeasuredDimension((screenWidth - marginLR).toInt(), getDp2pxToInt(80))
    }

    fun setCurProgress(curProgress: Int) {
        this.curProgress = curProgress
        var i = 0
        selIndex = -1
        while (i < value.size) {
            if (value[i] > curProgress) {
                selIndex = i
                break
            }
            i++
        }
        // Points at or above the last threshold turn every circle orange and add no partial fill.
        if (selIndex == -1) {
            selIndex = value.size
            areaLength = 0f
            invalidate()
            return
        }
        // Linear share of the segment: with bounds 100 and 300 and 200 points, areaLength is half
        // of calAreaLengthByPercent(selIndex - 1).
        areaLength =
            (curProgress - value[selIndex - 1]) * calAreaLengthByPercent(selIndex - 1) / (value[selIndex] - value[selIndex - 1])
        invalidate()
    }
}
