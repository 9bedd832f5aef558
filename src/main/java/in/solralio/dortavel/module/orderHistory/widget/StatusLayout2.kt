/*
 * Draws a step track for the tagged children of a LinearLayout, with markers in a strip to the
 * left of the children when vertical and below them when horizontal. The init block builds the
 * paints and tick bitmaps, takes the circle radius from the bitmap width and reserves padding once
 * for the strip. onDraw visits the children in order, derives each marker centre from the child's
 * position plus that padding, draws a custom marker view, a stroked circle or a tick, and links it
 * to the previous centre. State set through the setters takes effect on the following draws.
 */
package `in`.solralio.dortavel.module.orderHistory.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import `in`.solralio.dortavel.R

class StatusLayout2(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Draws ticks and the connectors into steps whose status is not 0.
     */
    private var completedPaint: Paint
    /**
     * Strokes pending circles and the connectors into steps with status 0.
     */
    private var pendingPaint: Paint
    private var activeTickBitmap: Bitmap?
    private var inactiveTickBitmap: Bitmap?
    private var markerPadding: Int = 0
    private var lineWidth = 0
    private var circleRadius = 0
    /**
     * Last marker centre; together with previousPoint it links each tagged child to the one drawn
     * before it during a single pass.
     */
    private val currentPoint = PointF()
    private val previousPoint = PointF()

    init {
        lineWidth = resources.getDimension(R.dimen.space_2dp).toInt()
        markerPadding = resources.getDimension(R.dimen.space_5dp).toInt()

        //Completed paint
        completedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        completedPaint.color = Color.BLUE
        completedPaint.strokeWidth = lineWidth.toFloat()

        //Pending Paint
        pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pendingPaint.color = Color.GRAY
        pendingPaint.strokeWidth = lineWidth.toFloat()
        pendingPaint.style = Paint.Style.STROKE
        // A null result from decodeResource makes the !! below throw while the view is being
        // built.
        activeTickBitmap = BitmapFactory.decodeResource(resources, R.drawable.tick_active)
        inactiveTickBitmap = BitmapFactory.decodeResource(resources, R.drawable.tick_notactive)
        // the circle radius follows the size of the tick image
        circleRadius = inactiveTickBitmap!!.width / 2
        // Without this, the ViewGroup would never call onDraw.
        setWillNotDraw(false)
        // leave room for the markers beside or below the children
        if (orientation == VERTICAL) {
            // Vertical reserves a left strip of one diameter plus twice markerPadding;
            // circleRadius 12 and markerPadding 5 reserve 34 px. onDraw's vertical x offset
            // subtracts the same amount from the child's x.
            setPadding(paddingLeft + circleRadius * 2 + markerPadding * 2, paddingTop, paddingRight, paddingBottom)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + circleRadius * 2 + markerPadding)
        }
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val childCount = this.childCount
        var hasPrevious = false
        for (i in 0 until childCount) {
            val v: View = getChildAt(i)
            // Children without this tag are skipped and leave the chain intact; a present tag must
            // be an Int for the cast to succeed.
            val statusObj = v.getTag(R.string.status_int)
            if (statusObj != null) {
                val status = statusObj as Int
                val posX = v.getX()
                val posY = v.getY()
                var stdMargin = posX
                var stdMarginVert = posY
                if (this.orientation == VERTICAL) {
                    // Steps back across the reserved strip; onDraw then adds circleRadius, so a
                    // child at x 34 with circleRadius 12 and markerPadding 5 gets its centre at 34
                    // - 34 + 12 = 12.
                    stdMargin = (posX - (((circleRadius + markerPadding) * 2)))
                    // The vertical y is a fixed offset from the child's top built from the layout
                    // padding, not from the child's height. With paddings of 10 and 10,
                    // markerPadding 5 and circleRadius 12 it is 10 + 10 + 10 - 3 = 27.
                    stdMarginVert = posY + (paddingTop + markerPadding * 2 + paddingBottom - circleRadius * 0.25).toFloat()
                } else {
                    // Horizontal places the centre under the middle of the child, markerPadding
                    // below its bottom edge.
                    stdMargin = posX + v.getWidth() / 2
                    stdMarginVert = posY + (v.getHeight() + markerPadding)
                }
                // half size of the marker along the line, where connecting lines stop
                val radius: Float
                // A custom marker view is not a child, so it is measured without limits and laid
                // out at the origin on every draw just to get its size.
                if (v.getTag(R.string.status_marker_view) != null) {
                    val marker = v.getTag(R.string.status_marker_view) as View
                    marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight())
                    val halfWidth = marker.getWidth() / 2
                    val halfHeight = marker.getHeight() / 2
                    if (this.orientation == VERTICAL) {
                        stdMargin += halfWidth.toFloat()
                        radius = halfHeight.toFloat()
                    } else {
                        stdMarginVert += halfHeight.toFloat()
                        radius = halfWidth.toFloat()
                    }
                    // Move the canvas so the marker draws centred on the computed point, then move
                    // it back for the rest of the pass.
                    canvas.translate((stdMargin - halfWidth), (stdMarginVert - halfHeight))
                    marker.draw(canvas)
                    canvas.translate(-(stdMargin - halfWidth), -(stdMarginVert - halfHeight))
                } else {
                    // Only the coordinate across the line gets the radius shift, so the marker's
                    // edge rather than its centre lies at the computed offset.
                    if (this.orientation == VERTICAL) {
                        stdMargin += circleRadius.toFloat()
                    } else {
                        stdMarginVert += circleRadius.toFloat()
                    }
                    val r = circleRadius
                    radius = r.toFloat()
                    val tickBmp: Bitmap?
                    // status 0 marks a pending step
                    tickBmp = if (status == 0) inactiveTickBitmap else activeTickBitmap
                    if (status == 0) {
                        // Insetting by half the stroke keeps the outer edge of the ring within r.
                        canvas.drawCircle(stdMargin, stdMarginVert, (r - lineWidth / 2).toFloat(), pendingPaint)
                    } else {
                        // Centres the bitmap on the marker point; the paint only supplies drawing
                        // settings.
                        canvas.drawBitmap(tickBmp!!, stdMargin - tickBmp.getWidth() / 2, stdMarginVert - tickBmp.getHeight() / 2, completedPaint)
                    }
                }
                // Save the old centre before replacing it, or both points would match and no
                // connector would ever be drawn.
                previousPoint.set(currentPoint)
                currentPoint.set(stdMargin, stdMarginVert)
                // Read before setting, so the first tagged child draws no connector.
                val drawConnector = hasPrevious
                hasPrevious = true
                if (drawConnector) {
                    // Skips zero-length lines, such as when children have not been laid out yet.
                    if (!currentPoint.equals(previousPoint.x, previousPoint.y)) {
                        // The colour follows the status of the step the line leads into.
                        val p4Color: Paint? = if (status == 0) pendingPaint else completedPaint
                        if (orientation == HORIZONTAL) {
                            if (p4Color != null) {
                                // Both ends are trimmed by this marker's radius; centres 30 and 90
                                // apart with radius 12 give a segment from 42 to 78.
                                canvas.drawLine((previousPoint.x) + (radius), previousPoint.y, (currentPoint.x) - (radius), currentPoint.y, p4Color)
                            }
                        } else {
                            if (p4Color != null) {
                                canvas.drawLine(previousPoint.x, (previousPoint.y) + radius, currentPoint.x, (currentPoint.y) - radius, p4Color)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The setters do not invalidate, so changes appear only when the view next redraws.
     */
    fun setPendingColor(pendingColor: Int) {
        pendingPaint.color = pendingColor
    }

    fun setCompletedColor(completedColor: Int) {
        completedPaint.color = completedColor
    }

    fun setLineStrokeWidth(lineStrokeWidth: Int) {
        // onDraw also uses lineWidth to inset the pending circle.
        this.lineWidth = lineStrokeWidth
        this.completedPaint.setStrokeWidth(lineStrokeWidth.toFloat())
        this.pendingPaint.setStrokeWidth(lineStrokeWidth.toFloat())
    }

    fun setCircleRadius(circleRadius: Int) {
        // onDraw's vertical offset uses the new value at once, while the left strip keeps the
        // width reserved in init.
        this.circleRadius = circleRadius
    }

    fun setMarkerPadding(padding: Int) {
        // Also feeds both vertical offsets in onDraw, while the padding from init stays unchanged.
        this.markerPadding = padding
    }
}
