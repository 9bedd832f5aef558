/*
 * Lays out children in a row or column and draws a status marker beside each child that carries a
 * status tag, joining consecutive markers with lines. addStatusView and addStatusViewWithMarker
 * store the status and an optional marker view as tags, and updatePadding widens the right
 * (vertical) or bottom (horizontal) padding to fit the largest marker view. onDraw walks the
 * children in order, draws each marker view or a circle (pending paint for status 0, completed
 * paint otherwise) and links it to the previous marker. The setters change only fields or paints
 * and call neither invalidate nor updatePadding.
 */
package in.solralio.dortavel.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solralio.dortavel.R;

public class StatusLayout extends LinearLayout
{
    /**
     * Colour and stroke for circles and lines of any status other than 0; blue by default.
     */
    private Paint completedPaint;
    /**
     * Used for status 0, both for the circle and for the line leading into that child; grey by
     * default.
     */
    private Paint pendingPaint;
    private int circleRadius;
    /**
     * Gap between a child's edge and its marker; also counted in the padding reserved for markers.
     */
    private int markerPadding;
    /**
     * Share of the right or bottom padding that updatePadding last added, kept so the next call
     * can replace it instead of stacking on top of it.
     */
    private int statusPadding;

    /**
     * Marker centres reused across children and frames, so onDraw allocates no points.
     */
    private PointF previousPoint = new PointF();
    private PointF currentPoint = new PointF();

    public StatusLayout(Context context) {
        super(context);
        init();
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Reserves room for a default circle on the marker side: twice the radius plus the gap, e.g.
     * 2*20 + 10 = 50 px if the dimensions resolve to 20 and 10. Orientation is read here, after
     * super applied the XML attributes, so a later setOrientation does not move this padding, and
     * updatePadding never subtracts it.
     */
    private void init(){
        int lineStrokeWidth = (int) getResources().getDimension(R.dimen.space_5dp);
        markerPadding = (int) getResources().getDimension(R.dimen.space_5dp);
        circleRadius = (int) getResources().getDimension(R.dimen.space_10dp);

        completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completedPaint.setColor(Color.BLUE);
        completedPaint.setStrokeWidth(lineStrokeWidth);

        pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pendingPaint.setColor(Color.GRAY);
        pendingPaint.setStrokeWidth(lineStrokeWidth);

        // ViewGroups skip onDraw by default; without this the markers and lines would not be
        // drawn.
        setWillNotDraw(false);

        if(getOrientation() == VERTICAL){
            int rightPadding = getPaddingRight() + (circleRadius << 1) + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
        }
        else{
            int bottomPadding = getPaddingBottom() + (circleRadius << 1) + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding);
        }

        invalidate();
    }

    public void addStatusView(View view, int status){
        view.setTag(R.string.status_int, status);
        addView(view);
        updatePadding();
    }

    /**
     * The marker view is stored only as a tag, not added as a child, so this class measures, lays
     * out and draws it itself.
     */
    public void addStatusViewWithMarker(View view, View markerView, int status){
        view.setTag(R.string.status_int, status);
        view.setTag(R.string.status_marker_view, markerView);
        addView(view);
        updatePadding();
    }

    /**
     * Finds the largest marker view width and height over the children with both tags and swaps
     * the previous marker share of the padding for the new one. Example, vertical: right padding
     * 50, statusPadding 0, widest marker 30, markerPadding 10 gives 90 and statusPadding 40; a
     * later call with widest 36 gives 90 - 40 + 46 = 96.
     */
    private void updatePadding(){
        int maxWidth = 0, maxHeight = 0;
        for(int i = 0; i < getChildCount(); i++){
            View view = getChildAt(i);
            // Children without a marker view are drawn as circles, whose room init already
            // reserved.
            if(view.getTag(R.string.status_int) == null || (view.getTag(R.string.status_marker_view)) == null)
                continue;
            View markerView = (View) view.getTag(R.string.status_marker_view);
            // UNSPECIFIED lets the marker take its natural size, and the layout call makes
            // getWidth and getHeight report that size.
            markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            if(maxHeight < markerView.getHeight()){
                maxHeight = markerView.getHeight();
            }
            if(maxWidth < markerView.getWidth()){
                maxWidth = markerView.getWidth();
            }
        }

        if(getOrientation() == VERTICAL){
            // Uses the old statusPadding before the next line overwrites it; swapping the two
            // would remove the wrong amount.
            int rightPadding = getPaddingRight() - statusPadding + maxWidth + markerPadding;
            statusPadding = maxWidth + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
        }
        else{
            int bottomPadding = getPaddingBottom() - statusPadding + maxHeight + markerPadding;
            statusPadding = maxHeight + markerPadding;
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        boolean markerDrawn = false;
        for(int i = 0; i < getChildCount(); i++){
            View view = getChildAt(i);
            // Children without a status tag get no marker and are left out of the line chain, so
            // the line runs from the previous tagged child to the next one.
            Object tag = view.getTag(R.string.status_int);
            if(tag == null)
                continue;
            int status = (Integer) tag;
            // Positions are in this layout's coordinates and include any translation of the child.
            float currX = view.getX(),currY = view.getY();
            int radiusOffset = 0;
            // Anchor point: markerPadding past the child's right edge at mid-height (vertical), or
            // markerPadding below its bottom edge at mid-width (horizontal).
            if(getOrientation() == VERTICAL){
                currX += view.getWidth() + markerPadding;
                currY += view.getHeight()/2;
            }
            else{
                currX += view.getWidth()/2;
                currY += view.getHeight() + markerPadding;
            }

            if(view.getTag(R.string.status_marker_view) != null){
                View markerView = (View) view.getTag(R.string.status_marker_view);
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                // The centre moves half the marker's size away from the anchor so its near edge
                // touches it; radiusOffset is half its extent along the line direction, so lines
                // stop at its edge. Example, vertical, marker 40x24: currX += 20, radiusOffset 12,
                // drawn with top-left at (currX - 20, currY - 12).
                int widthOffset = markerView.getWidth()/2;
                int heightOffset = markerView.getHeight()/2;
                radiusOffset = widthOffset;
                if(getOrientation() == VERTICAL){
                    currX += widthOffset;
                    radiusOffset = heightOffset;
                }
                else{
                    currY += heightOffset;
                }
                float leftMargin = currX - widthOffset;
                float topMargin = currY - heightOffset;
                // The marker was laid out at the origin, so the canvas is moved to its spot and
                // moved back for the following children.
                canvas.translate(leftMargin, topMargin);
                markerView.draw(canvas);
                canvas.translate(-leftMargin, -topMargin);
            }
            else{
                // The circle centre sits one radius past the anchor, the same rule as for marker
                // views.
                if(getOrientation() == VERTICAL) {
                    currX += circleRadius;
                }
                else{
                    currY += circleRadius;
                }
                radiusOffset = circleRadius;
                canvas.drawCircle(currX, currY, radiusOffset, status == 0 ? pendingPaint : completedPaint);
            }
            // remember the previous marker centre before storing the current one
            previousPoint.set(currentPoint);
            currentPoint.set(currX, currY);
            // Before the first marker of this pass, previousPoint still holds values from earlier
            // children or frames, so this flag stops a line being drawn from them.
            boolean firstMarker = !markerDrawn;
            markerDrawn = true;

            // if first marker or if view coordinates are same then don't draw line
            if(firstMarker || currentPoint.equals(previousPoint.x, previousPoint.y)){
                continue;
            }

            // The line into a child takes that child's status colour, so a line ending at a
            // pending child is drawn pending.
            Paint paint = status == 0 ? pendingPaint : completedPaint;
            // Both ends are trimmed by the current child's radiusOffset; horizontal layouts trim
            // along x, vertical ones along y.
            if(this.getOrientation() == HORIZONTAL) {
                canvas.drawLine(previousPoint.x + radiusOffset, previousPoint.y, currentPoint.x - radiusOffset, currentPoint.y, paint);
            }
            else{
                canvas.drawLine(previousPoint.x, previousPoint.y + radiusOffset, currentPoint.x, currentPoint.y - radiusOffset, paint);
            }

        }
    }

    /**
     * Read by onDraw and updatePadding; the padding init reserved keeps the old value.
     */
    public void setMarkerPadding(int markerPadding) {
        this.markerPadding = markerPadding;
    }

    public void setPendingColor(int color){
        pendingPaint.setColor(color);
    }

    public void setCompletedColor(int color){
        completedPaint.setColor(color);
    }

    /**
     * Takes effect on the next draw; the padding init reserved for circles still uses the radius
     * from construction.
     */
    public void setCircleRadius(int radius){
        this.circleRadius = radius;
    }

    public void setLineStrokeWidth(int lineStrokeWidth){
        completedPaint.setStrokeWidth(lineStrokeWidth);
        pendingPaint.setStrokeWidth(lineStrokeWidth);
    }

}
