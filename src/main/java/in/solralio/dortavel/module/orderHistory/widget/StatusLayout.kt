/*
 * Draws a progress track next to the children of a LinearLayout. Each child tagged with an Int
 * status under R.string.status_int gets a marker, and consecutive markers are joined by lines. The
 * init block sets up the paints and tick bitmaps and widens the padding once so the markers have
 * room. onDraw walks the children in order, works out each marker centre from the child's laid-out
 * position, draws the marker and keeps the last two centres in currentPoint and previousPoint to
 * draw the connector. The setters only change state that later draws read.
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

class StatusLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Draws tick bitmaps and the connectors that lead into a step whose status is not 0.
     */
    private var completedPaint: Paint
    /**
     * Strokes the circle of a step with status 0 and the connectors leading into such a step.
     */
    private var pendingPaint: Paint
    private var activeTickBitmap: Bitmap?
    private var inactiveTickBitmap: Bitmap?
    private var markerPadding: Int = 0
    private var lineWidth = 0
    private var circleRadius = 0
    /**
     * Centre of the most recently drawn marker; with previousPoint it carries state from one
     * tagged child to the next within a single onDraw pass.
     */
    private val currentPoint = PointF()
    private val previousPoint = PointF()

    init {
        lineWidth = resources.getDimension(R.dimen.space_2dp).toInt()
        markerPadding = resources.getDimension(R.dimen.space_5dp).toInt()
        circleRadius = resources.getDimension(R.dimen.space_10dp).toInt()

        //Completed paint
        completedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        completedPaint.color = Color.BLUE
        completedPaint.strokeWidth = lineWidth.toFloat()

        //Pending Paint
        pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pendingPaint.color = Color.GRAY
        pendingPaint.strokeWidth = lineWidth.toFloat()
        pendingPaint.style = Paint.Style.STROKE
        // decodeResource returns null when the drawable cannot be decoded to a bitmap, so the !!
        // below would then throw during construction.
        activeTickBitmap = BitmapFactory.decodeResource(resources, R.drawable.tick_active)
        inactiveTickBitmap = BitmapFactory.decodeResource(resources, R.drawable.tick_notactive)
        // the circle radius follows the size of the tick image
        circleRadius = inactiveTickBitmap!!.width / 2
        // A ViewGroup skips onDraw by default; clearing this flag is what lets the markers draw at
        // all.
        setWillNotDraw(false)
        // leave room for the markers beside or below the children
        if (orientation == VERTICAL) {
            // Padding is added once, using the orientation read from XML; later setCircleRadius or
            // setMarkerPadding calls do not resize it. With circleRadius 12 and markerPadding 5,
            // 29 px are added on the right.
            setPadding(paddingLeft, paddingTop, paddingRight + circleRadius * 2 + markerPadding, paddingBottom)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + circleRadius * 2 + markerPadding)
        }
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = childCount
        var foundMarker = false
        for (i in 0 until count) {
            val view: View = getChildAt(i)
            // Untagged children get no marker and do not break the chain; a tag that is present
            // must be an Int or the cast below throws.
            val statusObj = view.getTag(R.string.status_int)
            if (statusObj != null) {
                val status = statusObj as Int
                val posX = view.getX()
                val posY = view.getY()
                var stdMargin = posX
                var stdMarginVert = posY
                // Vertical places the marker past the child's right edge, centred on its height;
                // horizontal places it under the bottom edge, centred on its width. A child at x
                // 0, width 200, y 0, height 60 with markerPadding 5 gives (205, 30) before the
                // radius shift.
                if (this.orientation == VERTICAL) {
                    stdMargin = posX + (view.getWidth() + markerPadding)
                    stdMarginVert = posY + (view.getHeight() / 2)
                } else {
                    stdMargin = posX + view.getWidth() / 2
                    stdMarginVert = posY + (view.getHeight() + markerPadding)
                }
                // half size of the marker along the line, where connecting lines stop
                val radius: Float
                // A custom marker view replaces the circle or tick. It is not a child, so it is
                // measured and laid out here on every draw to learn its size.
                if (view.getTag(R.string.status_marker_view) != null) {
                    val marker = view.getTag(R.string.status_marker_view) as View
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
                    // Shift so the marker's own origin lands at its top-left corner, then undo the
                    // shift so later drawing uses this layout's coordinates.
                    canvas.translate((stdMargin - halfWidth), (stdMarginVert - halfHeight))
                    marker.draw(canvas)
                    canvas.translate(-(stdMargin - halfWidth), -(stdMarginVert - halfHeight))
                } else {
                    if (this.orientation == VERTICAL) {
                        // Shifting by the radius puts the marker's near edge, not its centre,
                        // markerPadding from the child; the example centre becomes (217, 30) with
                        // circleRadius 12.
                        stdMargin += circleRadius.toFloat()
                    } else {
                        stdMarginVert += circleRadius.toFloat()
                    }
                    radius = circleRadius.toFloat()
                    val tickBmp: Bitmap?
                    // status 0 marks a pending step
                    if (status == 0)
                        tickBmp = inactiveTickBitmap
                    else
                        tickBmp = activeTickBitmap


                    if (status == 0) {
                        // Inset by half the stroke so the outer edge of the ring stays within
                        // circleRadius.
                        canvas.drawCircle(stdMargin, stdMarginVert, (circleRadius - lineWidth / 2).toFloat(), pendingPaint)
                    } else {
                        canvas.drawBitmap(tickBmp!!, stdMargin - tickBmp.width / 2, stdMarginVert - tickBmp.height / 2, completedPaint)

                    }
                }
                // Move the old centre aside before overwriting it; in the other order both points
                // would be equal and every connector would be skipped.
                previousPoint.set(currentPoint)
                currentPoint.set(stdMargin, stdMarginVert)
                // The first tagged child has nothing to join, so the flag is read before it is
                // set.
                val joinPrevious = foundMarker
                foundMarker = true
                if (joinPrevious) {
                    // Identical centres, for example before the children are laid out, would give
                    // a zero-length line, so they are skipped.
                    if (!currentPoint.equals(previousPoint.x, previousPoint.y)) {
                        // A connector takes the colour of the step it leads into.
                        val paintColor = if (status == 0) pendingPaint else completedPaint
                        if (orientation == HORIZONTAL) {
                            // Both ends are trimmed by the current marker's radius so the line
                            // runs between marker edges; centres 30 and 90 apart with radius 12
                            // give a segment from 42 to 78.
                            canvas.drawLine((previousPoint.x) + (radius), previousPoint.y, (currentPoint.x) - (radius), currentPoint.y, paintColor)
                        } else {
                            canvas.drawLine(previousPoint.x, (previousPoint.y) + radius, currentPoint.x, (currentPoint.y) - radius, paintColor)
                        }
                    }
                }
            }
        }

    }

    /**
     * None of the setters call invalidate, so changes show on the next redraw.
     */
    fun setPendingColor(pendingColor: Int) {
        pendingPaint.color = pendingColor
    }

    fun setCompletedColor(completedColor: Int) {
        completedPaint.color = completedColor
    }

    fun setLineStrokeWidth(lineStrokeWidth: Int) {
        // lineWidth also sets how far onDraw insets the pending circle.
        this.lineWidth = lineStrokeWidth
        this.completedPaint.strokeWidth = lineStrokeWidth.toFloat()
        this.pendingPaint.strokeWidth = lineStrokeWidth.toFloat()

    }

    fun setCircleRadius(circleRadius: Int) {
        // Affects only marker size and placement in onDraw; the padding reserved in init keeps its
        // original width.
        this.circleRadius = circleRadius
    }

    fun setMarkerPadding(padding: Int) {
        this.markerPadding = padding
    }
}
