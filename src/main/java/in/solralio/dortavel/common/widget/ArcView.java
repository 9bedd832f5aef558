/*
 * Draws one arc, stroked and then filled, inside the view's bounds minus padding and stroke width.
 * The constructor reads colors, stroke width, angles, orientation and alignment from attributes,
 * and the setters change the same fields and the two Paint objects that onDraw uses. In EDGE
 * alignment, onDraw shifts the canvas by half the view size toward the orientation side, so the
 * arc's centre sits on that edge.
 */
package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import in.solralio.dortavel.AppResources;

/**
 * <p/>
 * This Class draws a arc.
 * <p/>
 * You can
 * - Set the {@link #align} of {@link ArcView}
 * - Set the {@link #orientation} of {@link ArcView}. When aligned to an edge, the arc is shifted toward this side.
 * - Set the {@link #padding} of {@link ArcView}
 * - Set the {@link #strokeWidth} of {@link ArcView}
 * - Set the {@link #strokeColor} of {@link ArcView}
 * - Set the {@link #fillColor} of {@link ArcView}
 * - Set the {@link #startAngle} of {@link ArcView}
 * - Set the {@link #sweepAngle} of {@link ArcView}
 */
public class ArcView extends View {

    public enum Align {
        CENTER,
        EDGE;

        /**
         * 0 gives CENTER and 1 gives EDGE; any other number also falls back to CENTER.
         */
        public static Align fromValue(int value) {
            switch (value) {
                case 0:
                    return CENTER;
                case 1:
                    return EDGE;
                default:
                    return CENTER;
            }
        }
    }

    public enum Orientation {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;

        /**
         * 0 to 3 map to LEFT, RIGHT, TOP and BOTTOM; other values fall back to TOP, though the
         * attribute default passed from readAttributes is 0, which is LEFT.
         */
        public static Orientation fromValue(int value) {
            switch (value) {
                case 0:
                    return LEFT;
                case 1:
                    return RIGHT;
                case 2:
                    return TOP;
                case 3:
                    return BOTTOM;
                default:
                    return TOP;
            }
        }
    }

    private Align align;
    private Orientation orientation;
    private int strokeColor;
    private int fillColor;
    private int strokeWidth;
    private int startAngle;
    private int sweepAngle;
    private float padding;

    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    private RectF bounds;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view built without attributes keeps this red fill; with attributes, readAttributes
        // overwrites it, defaulting to white.
        fillColor = 0xffff0000;
        init(context, attrs);
    }

    public ArcView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        bounds = new RectF();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs nothing is read, so stroke color, stroke width and both angles stay 0,
        // and align stays null, which onDraw treats as not EDGE.
        if (attrs != null) {

            // The platform padding attribute is queried in its own one-element array, so index 0
            // of padingAttr refers to it.
            final int[] attrsArray = new int[] { android.R.attr.padding };

            TypedArray padingAttr = getContext().obtainStyledAttributes(attrs,
                    attrsArray);
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    AppResources.Styleable.ArcView);
            // The indexes follow the order of the ArcView styleable array: 3 stroke color, 2 fill,
            // 4 stroke width, 0 orientation, 1 align, 5 start angle, 6 sweep angle.
            strokeColor = typedArray.getColor(
                    3,
                    Color.parseColor("#000000"));
            fillColor = typedArray.getColor(
                    2,
                    Color.parseColor("#ffffff"));
            strokeWidth = typedArray.getDimensionPixelSize(
                    4, 1);
            orientation = Orientation.fromValue(typedArray.getInt(
                    0, 0));
            align = Align.fromValue(typedArray.getInt(
                    1, 0));
            startAngle = typedArray.getInt(
                    5, 0);
            sweepAngle = typedArray.getInt(
                    6, 180);

            if (padingAttr.hasValue(0)) {
                padding = (float) padingAttr.getDimensionPixelOffset(0, 0);
            } else {
                padding = 0;
            }
            typedArray.recycle();
            padingAttr.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int width = getWidth();
        int height = getHeight();

        // Insetting by the stroke width as well as the padding keeps the stroke inside the view;
        // for a 200x100 view with padding 10 and stroke 4 the oval spans (14,14) to (186,86).
        float offset = padding + strokeWidth;
        bounds.set(offset, offset, width - offset , height - offset);
        // In the example above, RIGHT moves the oval centre from x=100 to x=200, leaving only its
        // left half on screen; save and restore keep this shift from outlasting the draw.
        if (align == Align.EDGE) {
            switch (orientation) {
                case LEFT:
                    canvas.translate(-(width / 2), 0);
                    break;
                case RIGHT:
                    canvas.translate(width / 2, 0);
                    break;
                case TOP:
                    canvas.translate(0, -(height / 2));
                    break;
                case BOTTOM:
                    canvas.translate(0, (height / 2));
                    break;
            }
        }
        // Angles are in degrees, with 0 at three o'clock and positive sweep clockwise, so the
        // defaults 0 and 180 draw the lower half. With useCenter false, the fill covers the area
        // between the arc and its chord and is painted over the stroke.
        canvas.drawArc(bounds, startAngle, sweepAngle, false, strokePaint);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, fillPaint);
        canvas.restore();
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The stroke width and colors are also copied into their Paint objects, while padding and the
     * angles are read straight from the fields in onDraw.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

}
