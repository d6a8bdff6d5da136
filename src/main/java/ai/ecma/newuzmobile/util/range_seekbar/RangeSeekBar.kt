/*
 * Draws a range picker with two draggable thumbs. Both thumbs hold values in min..max, and x and
 * progressAt convert between a value and a pixel, keeping a margin of one thumb radius at each
 * end. A touch takes the nearer thumb and moves it on each event. Every change goes through set,
 * which clamps the values, redraws and reports to the listener. Changes made through setProgress
 * are reported with isFromUser false.
 */
package ai.ecma.newuzmobile.util.range_seekbar

import ai.ecma.newuzmobile.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The listener is told of every value change, and of the start and end of each drag.
 */
interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}

/** A bar with two thumbs over [min, max]; the left thumb never passes the right one. */
class RangeSeekBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Holds only a thumb's value; the thumb's pixel position is computed from it at draw time.
     */
    class SeekBar {
        var progress = 0f
    }

    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()
    var min = 0f
    var max = 100f
    private var listener: OnRangeChangedListener? = null
    private var dragging: SeekBar? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 10dp in pixels. It is both the thumb radius and the margin at each end of the track.
     */
    private val radius = 10 * resources.displayMetrics.density

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar).apply {
            min = getFloat(R.styleable.RangeSeekBar_rsb_min, min)
            max = getFloat(R.styleable.RangeSeekBar_rsb_max, max)
            recycle()
        }
        // The right thumb starts at max, so the first range reaches the right end of the bar.
        rightSeekBar.progress = max
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        this.listener = listener
    }

    fun setProgress(leftValue: Float, rightValue: Float) = set(leftValue, rightValue, false)

    private fun set(leftValue: Float, rightValue: Float, fromUser: Boolean) {
        // The right value is clamped first, so the left value can then be clamped below it. With
        // min 0 and max 100, set(80, 50) gives right 50 and left 50.
        rightSeekBar.progress = rightValue.coerceIn(min, max)
        leftSeekBar.progress = leftValue.coerceIn(min, rightSeekBar.progress)
        invalidate()
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, fromUser)
    }

    /**
     * Maps a value to a pixel. With width 220, radius 10, min 0 and max 100, a progress of 50
     * lands at 10 + 200 * 0.5 = 110.
     */
    private fun x(progress: Float) = radius + (width - 2 * radius) * (progress - min) / (max - min)

    /**
     * This is the inverse of x. A touch beyond the track gives a value outside min..max, and set
     * then clamps it.
     */
    private fun progressAt(x: Float) = min + (x - radius) / (width - 2 * radius) * (max - min)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie, the left one unless both are at the left end.
                val toLeft = abs(event.x - x(leftSeekBar.progress))
                val toRight = abs(event.x - x(rightSeekBar.progress))
                // With both thumbs at min, the left thumb could not move at all, so the right
                // thumb is taken and the user can pull them apart.
                val left = toLeft < toRight || (toLeft == toRight && leftSeekBar.progress > min)
                dragging = if (left) leftSeekBar else rightSeekBar
                listener?.onStartTrackingTouch(this, left)
                // Stops a scrolling parent from taking over the gesture in the middle of a drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final position is applied before the stop callback, so the listener already
                // has the last value.
                move(event.x)
                listener?.onStopTrackingTouch(this, dragging === leftSeekBar)
                dragging = null
            }
        }
        // Returning true claims the whole gesture, so the move and up events keep arriving.
        return true
    }

    private fun move(x: Float) {
        val value = progressAt(x)
        // If no thumb was taken, nothing moves.
        when (dragging) {
            // A dragged thumb stops at the other thumb instead of crossing it.
            leftSeekBar -> set(value.coerceAtMost(rightSeekBar.progress), rightSeekBar.progress, true)
            rightSeekBar -> set(leftSeekBar.progress, value.coerceAtLeast(leftSeekBar.progress), true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        // The lines are drawn at a third of the radius in thickness.
        paint.strokeWidth = radius / 3
        paint.color = Color.LTGRAY
        canvas.drawLine(radius, y, width - radius, y, paint)
        paint.color = Color.DKGRAY
        // The chosen range is drawn in dark grey over the grey track, and then both thumbs are
        // drawn on top.
        canvas.drawLine(x(leftSeekBar.progress), y, x(rightSeekBar.progress), y, paint)
        canvas.drawCircle(x(leftSeekBar.progress), y, radius, paint)
        canvas.drawCircle(x(rightSeekBar.progress), y, radius, paint)
    }
}
