/*
 * Shows the selected entry's label and value over a bubble path painted in onDraw, with an arrow
 * whose tip sits at the bottom edge. ChartView calls setAlignment before drawAt. getXOffset then
 * shifts the view to keep it inside the chart, and getDisplacement moves the arrow the opposite
 * way so its tip stays over the chart point. updateMarker notifies an optional listener, which
 * also formats the value when set.
 */
package in.solralio.dortavel.calculator.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

public class MarkerView extends BaseMarkerView {

    private TextView labelView;
    private MarkerListener listener;
    private TextView valueView;
    /**
     * halfWidth and bottomY are set in onSizeChanged and read by drawBubble.
     */
    private float halfWidth;
    private float bottomY;
    private Alignment alignment = Alignment.LEFT;
    private float displacement;
    private Paint bubblePaint;
    private int arrowHalfWidth;
    /**
     * Height of the arrow below the bubble body.
     */
    private int bottomMargin;
    /**
     * Space between the arrow tip and the chart point, used in getYOffset.
     */
    private int verticalGap;

    public MarkerView(Context context, int layoutResId) {
        super(context, layoutResId);
        initViews();
    }

    /**
     * Must run after the super constructor has inflated the layout, because it looks up the two
     * text views by id.
     */
    public void initViews() {
        arrowHalfWidth = (int) getResources().getDimension(R.dimen.space_5dp);
        bottomMargin = (int) getResources().getDimension(R.dimen.space_10dp);
        verticalGap = (int) getResources().getDimension(R.dimen.space_10dp);
        labelView = (TextView) findViewById(R.id.tv_marker_label);
        valueView = (TextView) findViewById(R.id.tv_maker_value);
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(Color.parseColor("#C17FA8"));
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setDither(true);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setPathEffect(new CornerPathEffect(6.0f));

    }

    public void setMarkerListener(MarkerListener listener) {
        this.listener = listener;
    }

    public void setShowMarkerLabel(boolean show) {
        if (labelView != null) {
            labelView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowMarkerValue(boolean show) {
        if (valueView != null) {
            valueView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateMarker(ChartEntry entry) {
        // A null entry is ignored, which happens when ChartView finds no entry at the dragged X.
        if (entry == null) {
            return;
        }
        if (listener != null) {
            listener.onMarkerSelected(entry);
        }
        if (labelView.getVisibility() == View.VISIBLE) {
            String label = entry.getLabel();
            // Long labels keep only their last three characters; e.g. "March" is shown as "rch".
            if (label.length() > 3) {
                label = label.substring(label.length() - 3, label.length());
            }
            labelView.setText(label);
        }
        // A listener, when set, formats Y; otherwise the value text is the plain float as a
        // string.
        final String valueStr = this.listener != null ? this.listener.formatValue(entry.getY()) : String.valueOf(entry.getY());
        valueView.setText(valueStr);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.halfWidth = getWidth() >> 1;
        this.bottomY = getHeight() - bottomMargin;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubble(canvas);
    }

    Path bubblePath = new Path();

    /**
     * Traces a rectangle from the top down to bottomY, with a triangular arrow whose tip sits at
     * the bottom edge at x; the corner effect rounds the joins. E.g. a width of 120, zero
     * displacement and an arrow half width of 5 pixels put the tip at 60 and its base from 55 to
     * 65.
     */
    private void drawBubble(Canvas canvas) {
        final float x = halfWidth + getDisplacement();
        this.bubblePath.reset();
        bubblePath.moveTo(x, getHeight());
        bubblePath.lineTo(x + arrowHalfWidth, bottomY);
        bubblePath.lineTo(getWidth(), bottomY);
        bubblePath.lineTo(getWidth(), 0);
        bubblePath.lineTo(0, 0);
        bubblePath.lineTo(0, bottomY);
        bubblePath.lineTo(x - arrowHalfWidth, bottomY);
        bubblePath.lineTo(x, getHeight());
        bubblePath.close();
        canvas.drawPath(this.bubblePath, bubblePaint);
    }

    /**
     * Centers the view on the point, then shifts it right by the displacement for LEFT or left for
     * RIGHT. E.g. width 100, LEFT and displacement 30 give -50 + 30 = -20.
     */
    @Override
    public int getXOffset() {
        int x = 0;
        switch (alignment) {
            case LEFT:
                x = (int) ((-getWidth() >> 1) + displacement);
                break;
            case RIGHT:
                x = (int) ((-getWidth() >> 1) - displacement);
                break;
            case MEDIUM:
                x = -getWidth() >> 1;
                break;
        }
        return x;
    }

    /**
     * Moves the arrow opposite to the view's shift so the tip stays over the point; for LEFT with
     * 30, the view moves right by 30 and the arrow moves back left by 30.
     */
    public int getDisplacement() {
        int x = 0;
        switch (alignment) {
            case LEFT:
                x = -(int) displacement;
                break;
            case RIGHT:
                x = (int) displacement;
                break;
            case MEDIUM:
                break;
        }
        return x;
    }

    /**
     * Returns minus the view's height plus the 10dp gap; ChartView negates this value to get its
     * padding when the marker is enabled.
     */
    @Override
    public int getYOffset() {
        // put this view directly above the pointMarker
        return -(getHeight() + verticalGap);
    }

    @Override
    public void setAlignment(Alignment alignment, float displacement) {
        this.alignment = alignment;
        this.displacement = displacement;
    }

    /**
     * Callbacks for selection and value formatting; the string from formatValue goes straight into
     * the value text.
     */
    public interface MarkerListener {
        void onMarkerSelected(ChartEntry entry);

        String formatValue(float valueInUnits);
    }
}
