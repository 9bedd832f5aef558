/*
 * Lays out step views in a LinearLayout and draws a status track beside them: a marker for each
 * child added through addStep or addStepWithMarker, and a line joining each marker to the previous
 * one. Both add methods tag the child with its status int, and optionally a marker view, and then
 * call updatePadding to move the children clear of the markers. onDraw walks the children in order
 * and skips any child without a status tag. For each tagged child it derives a marker centre from
 * the child's position, draws the marker there, and links that centre to the prior one. Status 0
 * is drawn as pending and any other value as completed.
 */
package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solralio.dortavel.R;

public class StatusLayout2 extends LinearLayout {

    private int lineWidth;
    private int markerPadding;
    /**
     * Padding that updatePadding last added on top of what initialize added. It starts at 0, so
     * the first call only adds.
     */
    private int reservedPadding;
    /**
     * Half the pending bitmap's width unless setCircleRadius overrides it. It places marker
     * centres, sizes the pending circle and sets how far lines stop short of a plain marker.
     */
    private int circleRadius;
    private Bitmap completedBitmap;
    private Bitmap pendingBitmap;
    private Paint completedPaint;
    private Paint pendingPaint;

    /**
     * Points between which line is to be drawn.
     */
    private PointF currentPoint = new PointF(),
            previousPoint = new PointF();


    /**
     * The orientation that initialize checks is the one super read from attrs. A later
     * setOrientation does not move the padding that was already reserved.
     */
    public StatusLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        lineWidth = (int) getResources().getDimension(R.dimen.space_2dp);
        markerPadding = (int) getResources().getDimension(R.dimen.space_5dp);


        completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completedPaint.setColor(Color.BLUE);
        completedPaint.setStrokeWidth(lineWidth);

        pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pendingPaint.setColor(Color.GRAY);
        pendingPaint.setStrokeWidth(lineWidth);
        // STROKE draws pending steps as rings. completedPaint keeps the default fill and is used
        // for the completed bitmap and completed lines.
        pendingPaint.setStyle(Paint.Style.STROKE);

        Resources resources = getResources();
        completedBitmap = BitmapFactory.decodeResource(resources, R.drawable.process_done);
        pendingBitmap = BitmapFactory.decodeResource(resources, R.drawable.process_pending);
        // Only circles use this radius; the completed bitmap is drawn at its own decoded size.
        circleRadius = pendingBitmap.getWidth() / 2;

        // A ViewGroup skips onDraw unless this flag is cleared, so without it no markers or lines
        // would appear.
        setWillNotDraw(false);

        // When vertical, space is reserved on the left, where markers are drawn. updatePadding
        // adds its room on the left too.
        if (getOrientation() == LinearLayout.VERTICAL) {
            int paddingLeft = getPaddingLeft() + circleRadius * 2 + markerPadding;
            setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            int paddingBottom = getPaddingBottom() + circleRadius * 2 + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
        }
        invalidate();
    }


    /**
     * The status is stored as a boxed Integer, which onDraw unboxes. 0 means pending; any other
     * value means completed.
     */
    public void addStep(final View child, int completed) {
        child.setTag(R.string.status_int, completed);
        addView(child);
        updatePadding();
    }


    /**
     * The marker view is never added as a child. It is measured, laid out and drawn onto this
     * layout's canvas by hand.
     */
    public void addStepWithMarker(final View child, View markerView, int isCompleted) {
        child.setTag(R.string.status_marker_view, markerView);
        child.setTag(R.string.status_int, isCompleted);
        addView(child);
        updatePadding();
    }


    /**
     * Reserves room for the largest marker view. The amount replaces what the previous call added,
     * and includes markerPadding even when no step has a marker.
     */
    private void updatePadding() {

        int maxHeight = 0,
                maxWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            Object tag = child.getTag(R.string.status_int);
            if (null == tag) {
                continue;
            }
            View markerView = (View) child.getTag(R.string.status_marker_view);
            if (markerView != null) {
                // UNSPECIFIED lets the marker take its natural size. The layout call is what makes
                // getWidth and getHeight return that size.
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                if (maxHeight < markerView.getHeight()) {
                    maxHeight = markerView.getHeight();
                }
                if (maxWidth < markerView.getWidth()) {
                    maxWidth = markerView.getWidth();
                }
            }
        }

        if (getOrientation() == LinearLayout.VERTICAL) {
            // Example: markerPadding 5 and a first marker 40 wide add 45 to the left padding and
            // set reservedPadding to 45. A later marker 60 wide gives left - 45 + 65, a net change
            // of +20.
            int paddingLeft = getPaddingLeft() - reservedPadding + maxWidth + markerPadding;
            reservedPadding = maxWidth + markerPadding;
            setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            int paddingBottom = getPaddingBottom() - reservedPadding + maxHeight + markerPadding;
            reservedPadding = maxHeight + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tagged = 0;


        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            Object tag = child.getTag(R.string.status_int);

            if (tag == null) {
                continue;
            }

            // A status tag that is not an Integer fails here with a ClassCastException.
            int completed = (int) tag;

            float left, top;
            float cordX = (float) 0.0;
            float cordY = (float) 0.0;

            left = child.getX();
            top = child.getY();

            if (getOrientation() == LinearLayout.VERTICAL) {
                // Example with circleRadius 12, markerPadding 5 and child x 40: cordX = 40 - 34 =
                // 6. Adding circleRadius below puts the circle centre at 18.
                double shiftedX = left - ((circleRadius + markerPadding) * 2);
                cordX = (float) shiftedX;
                double shiftedY = top + ((markerPadding * 2) +
                        (getPaddingTop() + getPaddingBottom()) -
                        (circleRadius * 0.25));
                cordY = (float) shiftedY;
            } else {
                // Horizontal markers sit centred under the child, markerPadding below its bottom
                // edge.
                cordX = left + child.getWidth() / 2;
                cordY = top + (child.getHeight() + markerPadding);
            }

            View markerView = (View) child.getTag(R.string.status_marker_view);

            float spaceBetweenPoints;

            if (markerView != null) {
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                int halfMarkerWidth = markerView.getWidth() / 2;
                int halfMarkerHeight = markerView.getHeight() / 2;
                if (getOrientation() == LinearLayout.VERTICAL) {
                    cordX += halfMarkerWidth;
                    // spaceBetweenPoints is half the marker's extent along the line, so lines stop
                    // at the marker's edge.
                    spaceBetweenPoints = halfMarkerHeight;
                } else {
                    cordY += halfMarkerHeight;
                    spaceBetweenPoints = halfMarkerWidth;
                }
                // Offsetting by half the marker's size centres the marker on (cordX, cordY).
                float translationX = cordX - halfMarkerWidth;
                float translationY = cordY - halfMarkerHeight;
                canvas.translate(translationX, translationY); // set translation with respect to the marker's width and height
                markerView.draw(canvas);
                canvas.translate(-translationX, -translationY); // revert the canvas translation, otherwise
                // everything drawn afterwards will be translated

            } else {

                if (getOrientation() == LinearLayout.VERTICAL) {
                    cordX += circleRadius;
                } else {
                    cordY += circleRadius;
                }

                spaceBetweenPoints = circleRadius;

                Bitmap bitmap = completed == 0 ? pendingBitmap : completedBitmap;

                if (completed == 0) {
                    // Shrinking the radius by half the stroke keeps the ring inside circleRadius.
                    // With radius 12 and lineWidth 2, the ring is drawn at 11 and covers 10 to 12.
                    canvas.drawCircle(cordX, cordY, circleRadius - lineWidth / 2, pendingPaint);
                } else {
                    float translationX = cordX - bitmap.getWidth() / 2;
                    float translationY = cordY - bitmap.getHeight() / 2;
                    canvas.drawBitmap(bitmap, translationX, translationY, completedPaint);
                }
            }

            // The points persist across children and across draws. No line is drawn for the first
            // tagged child, or when a marker lands exactly on the previous one.
            previousPoint.set(currentPoint);
            currentPoint.set(cordX, cordY);
            if (tagged++ == 0 || currentPoint.equals(previousPoint.x, previousPoint.y)) {
                continue;
            }
            // The segment takes the colour of the later step, so a line into a pending step is
            // grey.
            Paint paint = (completed == 0) ? pendingPaint : completedPaint;
            if (getOrientation() == LinearLayout.HORIZONTAL) {
                // Both ends are trimmed by the current child's spaceBetweenPoints. When the two
                // steps have markers of different sizes, the previous end uses the later marker's
                // size.
                canvas.drawLine(previousPoint.x + spaceBetweenPoints, previousPoint.y, currentPoint.x - spaceBetweenPoints, currentPoint.y, paint);
            } else {
                canvas.drawLine(previousPoint.x, previousPoint.y + spaceBetweenPoints, currentPoint.x, currentPoint.y - spaceBetweenPoints, paint);
            }
        }
    }

    /**
     * These setters neither invalidate nor recompute padding, so changes show on the next draw.
     */
    public void setMarkerPadding(int padding) {
        this.markerPadding = padding;
    }

    public void setPendingColor(int color){
        pendingPaint.setColor(color);
    }

    public void setCompletedColor(int color){
        completedPaint.setColor(color);
    }

    /**
     * The completed bitmap keeps its decoded size, so after this call completed and pending
     * markers can differ in size.
     */
    public void setCircleRadius(int circleRadius){
        this.circleRadius = circleRadius;
    }

    /**
     * lineWidth also sets the pending circle's drawn radius in onDraw, so a thicker stroke makes
     * that ring's centre line smaller.
     */
    public void setLineStrokeWidth(int strokeWidth){
        lineWidth = strokeWidth;
        completedPaint.setStrokeWidth(strokeWidth);
        pendingPaint.setStrokeWidth(strokeWidth);
    }
}
