/*
 * Draws a smoothed line chart with a filled area under it, a dot at each entry, horizontal grid
 * lines and a draggable marker. setData builds a ChartData and posts prepareChart, which sets the
 * padding, builds the line and fill paths through a vertical flip matrix, samples the line once
 * per unit of length, and sets the gradients. onDraw paints these layers in a fixed order.
 * Dragging slides the marker along the sampled points and converts its screen position back to
 * data values for the marker view. setMarkerView has to be called before the data is prepared,
 * because buildPaths updates the marker without checking it.
 */
package in.solralio.dortavel.calculator.graph;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChartView extends ViewGroup {

    private ChartData chartData;
    private BaseMarkerView markerView;
    /**
     * Screen position of the marker dot. It stays null until the paths are built, and while it is
     * null both drawMarker and the drag handling do nothing.
     */
    private float[] markerPoint;
    private boolean drawMarkerValue;
    private Paint markerPaint = new Paint();

    /**
     * Points along linePath, one per unit of its length, sorted by X so onTouchEvent can
     * binary-search them.
     */
    private ArrayList<float[]> sampledPoints;
    /**
     * Flips Y so that normalized 0 sits at the bottom of the view; inverseMatrix is applied to
     * touch positions in toNormalized.
     */
    private Matrix matrix;
    private Matrix inverseMatrix;
    /**
     * prevPoint, curPoint and nextPoint form a sliding window of three points that appendCurve
     * uses to work out the tangent at the middle point.
     */
    private ControlPoint prevPoint;
    private ControlPoint curPoint;
    private ControlPoint nextPoint;
    /**
     * Counts down the entries still to be appended, so appendCurve can tell when it has received
     * the last point.
     */
    private int remainingCount;


    private Paint linePaint = new Paint();
    private Paint fillPaint = new Paint();

    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF bounds = new RectF();
    private RectF padding = new RectF();
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    /**
     * Last touch position, used to measure the drag distance between events.
     */
    private ControlPoint touchPoint = new ControlPoint();

    public ChartView(Context context) {
        super(context);
        initPaints();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @TargetApi(21)
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    private void initPaints() {
        setBackgroundColor(Color.WHITE);
        setDrawMarkerValue(false);
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.space_5dp));
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.space_13dp));

        gridPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.graph_line_color));
        // A ViewGroup skips onDraw by default, and this call makes it draw.
        setWillNotDraw(false);
    }

    /**
     * Runs from the Runnable posted by setData, so getWidth and getHeight already hold the
     * laid-out size. The padding is applied before the flip, so padding.bottom ends up as room at
     * the top of the screen; with the marker enabled it is the marker's height plus its gap, which
     * leaves space for a marker drawn above the highest point.
     */
    private void prepareChart(ChartData data) {
        bounds.set(0, 0, getWidth(), getHeight());

        final float paddingX = getResources().getDimension(R.dimen.space_24dp);
        final float paddingY = getResources().getDimension(R.dimen.space_15dp);
        float paddingBottom = paddingY;
        if (chartData.isMarkerEnabled()) {
            // The marker has to be measured and laid out here so that getYOffset reads a real
            // height.
            markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            paddingBottom = -markerView.getYOffset();
        }
        padding.set(paddingX, paddingY, paddingX, paddingBottom);

        buildPaths(data);

        final RectF boundsF = new RectF();
        // The line gradient runs diagonally across the bounds of the fill path, while the fill
        // gradient runs only from top to bottom.
        fillPath.computeBounds(boundsF, false);
        final LinearGradient linearGradient = new LinearGradient(boundsF.left, boundsF.top, boundsF.right, boundsF.bottom
                , AppUtils.getColorCompat(getContext(),R.color.graph_path_gradient_color_1), AppUtils.getColorCompat(getContext(),R.color.graph_path_gradient_color_0), Shader.TileMode.CLAMP);
        final LinearGradient fillPathGradient = new LinearGradient(boundsF.left, boundsF.top, boundsF.left, boundsF.bottom
                , AppUtils.getColorCompat(getContext(),R.color.graph_gradient_color_1)
                , AppUtils.getColorCompat(getContext(),R.color.graph_gradient_color_0), Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        fillPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.graph_bg));
        fillPaint.setShader(fillPathGradient);
    }

    /**
     * Builds both paths in screen space. The fill path starts at the bottom-left corner of the
     * view, runs level to the first entry, follows the same curves as the line, runs level to the
     * right edge and drops to the bottom-right corner before closing. The line gets the same level
     * lead-in from the left edge and lead-out to the right edge.
     */
    private void buildPaths(final ChartData data) {

        final List<ChartEntry> entries = data.getEntries();

        matrix = new Matrix();
        // The pre-calls apply the scale first and then the translate, so y becomes height - y;
        // with a height of 200, normalized 0 lands at 200.
        matrix.preTranslate(0, getHeight());
        matrix.preScale(1f, -1f);//flip vertically, because the YCoordinates are from top to bottom
        inverseMatrix = new Matrix();
        matrix.invert(inverseMatrix);

        this.linePath.reset();
        fillPath.reset();

        float[] firstPoint = new float[]{0, 0};
        firstPoint = toScreen(firstPoint, matrix, bounds, null);
        fillPath.moveTo(firstPoint[0], firstPoint[1]);
        // setData already rejects empty lists, so in practice the paths always get built past this
        // point.
        if (entries == null || entries.isEmpty()) {
            return;
        }

        final ChartEntry secondPo = entries.get(0);
        float[] secondPoint = data.toPoint(secondPo);
        secondPoint = toScreen(secondPoint, matrix, bounds, padding);
        this.linePath.moveTo(0, secondPoint[1]);
        this.linePath.lineTo(secondPoint[0], secondPoint[1]);

        fillPath.lineTo(0, secondPoint[1]);
        fillPath.lineTo(secondPoint[0], secondPoint[1]);

        // Starts at the total count. The first entry is used here without a decrement, so
        // appendCurve brings the count down to 1 exactly when it receives the last entry.
        remainingCount = entries.size();
        prevPoint = new ControlPoint(secondPoint);
        curPoint = null;
        nextPoint = null;
        // The marker starts on the first entry and moves only when markerIndex lies between 1 and
        // size - 1; an index of 0 or one out of range keeps it on the first entry.
        markerPoint = new float[]{secondPoint[0], secondPoint[1]};
        markerView.updateMarker(new ChartEntry(secondPo));
        postInvalidate();
        float[] point = secondPoint;
        for (int i = 1, size = entries.size(); i < size; i++) {
            final ChartEntry firstPoint1 = entries.get(i);
            point = data.toPoint(firstPoint1);
            point = toScreen(point, matrix, bounds, padding);
            if (chartData != null && chartData.getMarkerIndex() == i) {
                markerPoint = new float[]{point[0], point[1]};
                markerView.updateMarker(new ChartEntry(firstPoint1));
                postInvalidate();
            }
            appendCurve(linePath, fillPath, point);
        }

        // The last entry's Y sets the height of the level lead-out to the right edge.
        final float endPointY = point[1];

        // Normalized (1, 0) without padding maps to the bottom-right corner of the view.
        secondPoint = new float[]{1, 0};
        secondPoint = toScreen(secondPoint, matrix, bounds, null);
        linePath.lineTo(secondPoint[0], endPointY);

        fillPath.lineTo(secondPoint[0], endPointY);
        fillPath.lineTo(secondPoint[0], secondPoint[1]);

        fillPath.close();

        // Samples the line at each whole unit of its length; a path 600 pixels long yields 600
        // points.
        final PathMeasure pathMeasure = new PathMeasure(linePath, false);
        final int length = (int) pathMeasure.getLength();
        final float[] posOut = {0, 0};
        sampledPoints = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            pathMeasure.getPosTan(i, posOut, null);
            sampledPoints.add(new float[]{posOut[0], posOut[1]});
        }
        // Sorting by X lets onTouchEvent binary-search for the point under the finger.
        Collections.sort(sampledPoints, xComparator);

    }

    /**
     * Orders by the X difference truncated to int, so points whose X values are less than 1 apart
     * compare equal; e.g. 10.2 and 10.9 give (int) -0.7 = 0. Because of this, binarySearch in
     * onTouchEvent can match a sampled point without an exact X.
     */
    private Comparator<float[]> xComparator = new Comparator<float[]>() {
        @Override
        public int compare(float[] lhs, float[] rhs) {
            return (int) (lhs[0] - rhs[0]);
        }
    };

    /**
     * Scales a 0..1 point into the bounds shrunk by the padding, then applies the matrix,
     * overwriting and returning the array it is given. E.g. with height 200 and 15 pixels of
     * padding at top and bottom, y 0 becomes 0 * 170 + 15 = 15, and the flip turns it into 185.
     */
    private float[] toScreen(final float[] point, final Matrix matrix, final RectF bounds, final RectF padding) {
        float x = point[0];
        float y = point[1];
        RectF currBounds = new RectF(bounds);
        if (padding != null) {
            currBounds.left += padding.left;
            currBounds.top += padding.top;
            currBounds.right -= padding.right;
            currBounds.bottom -= padding.bottom;
        }
        x = x * currBounds.width() + currBounds.left;
        y = y * currBounds.height() + currBounds.top;
        point[0] = x;
        point[1] = y;
        matrix.mapPoints(point);
        return point;
    }

    /**
     * Reverses toScreen by applying the matrix first and then removing the padding and the
     * scaling; with the same numbers, a screen Y of 185 flips back to 15 and gives (15 - 15) / 170
     * = 0.
     */
    private float[] toNormalized(final float[] point, final Matrix matrix, final RectF bounds, final RectF padding) {
        matrix.mapPoints(point);
        float x = point[0];
        float y = point[1];
        RectF currBounds = new RectF(bounds);
        if (padding != null) {
            currBounds.left += padding.left;
            currBounds.top += padding.top;
            currBounds.right -= padding.right;
            currBounds.bottom -= padding.bottom;
        }
        x = (x - currBounds.left) / currBounds.width();
        y = (y - currBounds.top) / currBounds.height();
        point[0] = x;
        point[1] = y;
        return point;
    }


    /**
     * Adds one cubic segment per call and runs one point behind: each call draws the segment that
     * ends at the middle point of the window. The middle point's control offset is the gap between
     * its two neighbours divided by CURVE_SMOOTHNESS; e.g. neighbours at X 100 and 200 give an X
     * offset of 20. The first call only records its point unless it is also the last one, and the
     * call for the last point also draws the final segment to it.
     */
    protected void appendCurve(Path path, Path fillPath, float[] point) {
        // remainingCount is only used to detect the last point
        remainingCount--;
        if (curPoint == null) {
            //only two points are available
            curPoint = new ControlPoint(point);
            curPoint.controlDx = (curPoint.x - prevPoint.x) / CURVE_SMOOTHNESS;
            curPoint.controlDy = (curPoint.y - prevPoint.y) / CURVE_SMOOTHNESS;
            // With exactly two entries no later point will come, so the single segment is drawn
            // right away.
            if (remainingCount == 1) {
                path.cubicTo(prevPoint.x + prevPoint.controlDx, prevPoint.y + prevPoint.controlDy, curPoint.x - curPoint.controlDx,
                        curPoint.y - curPoint.controlDy, curPoint.x, curPoint.y);
                fillPath.cubicTo(prevPoint.x + prevPoint.controlDx, prevPoint.y + prevPoint.controlDy, curPoint.x - curPoint.controlDx,
                        curPoint.y - curPoint.controlDy, curPoint.x, curPoint.y);
            }
            return;
        } else if (nextPoint == null) {
            nextPoint = new ControlPoint(point);
        } else {
            prevPoint = curPoint;
            curPoint = nextPoint;
            nextPoint = new ControlPoint(point);
        }
        //at least 3 points
        curPoint.controlDx = (nextPoint.x - prevPoint.x) / CURVE_SMOOTHNESS;
        curPoint.controlDy = (nextPoint.y - prevPoint.y) / CURVE_SMOOTHNESS;

        path.cubicTo(prevPoint.x + prevPoint.controlDx, prevPoint.y + prevPoint.controlDy, curPoint.x - curPoint.controlDx,
                curPoint.y - curPoint.controlDy, curPoint.x, curPoint.y);

        fillPath.cubicTo(prevPoint.x + prevPoint.controlDx, prevPoint.y + prevPoint.controlDy, curPoint.x - curPoint.controlDx,
                curPoint.y - curPoint.controlDy, curPoint.x, curPoint.y);

        //if the appended point is the last one
        if (remainingCount == 1) {
            // The last point has no following neighbour, so its tangent comes only from the point
            // before it.
            nextPoint.controlDx = (nextPoint.x - curPoint.x) / CURVE_SMOOTHNESS;
            nextPoint.controlDy = (nextPoint.y - curPoint.y) / CURVE_SMOOTHNESS;
            path.cubicTo(curPoint.x + curPoint.controlDx, curPoint.y + curPoint.controlDy, nextPoint.x - nextPoint.controlDx,
                    nextPoint.y - nextPoint.controlDy, nextPoint.x, nextPoint.y);
            fillPath.cubicTo(curPoint.x + curPoint.controlDx, curPoint.y + curPoint.controlDy, nextPoint.x - nextPoint.controlDx,
                    nextPoint.y - nextPoint.controlDy, nextPoint.x, nextPoint.y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is laid out over the same rectangle this view received from its parent.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dimension uses the spec's size when it is exact, is capped by it when it is
        // at-most, falls back to the 60dp dimension when unspecified, and never goes below the
        // suggested minimum.
        final int defHeightSize = (int) getResources().getDimension(R.dimen.space_60dp);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(defHeightSize, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(defHeightSize, heightMeasureSpec)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event stores the start position. Each move of at least 5 pixels shifts the
        // marker's X by the drag distance, snaps it to a sampled point at that X and converts the
        // point back to data values for the marker. Returning true keeps the rest of the gesture
        // coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - touchPoint.x;
            // Small moves return before touchPoint is updated, so they add up until the 5-pixel
            // threshold is crossed.
            if (Math.abs(dx) < 5 || markerPoint == null) {
                return true;
            }
            float markerXPos = markerPoint[0] + dx;
            float yPos = event.getY();
            if (!sampledPoints.isEmpty()) {
                int i = Collections.binarySearch(sampledPoints, new float[]{markerXPos, yPos}, xComparator);
                // If no sampled point matches, the marker stays where it is, but touchPoint still
                // moves to the current position.
                if (i >= 0) {
                    markerPoint = sampledPoints.get(i);

                    float[] normalizedPoint = new float[]{markerPoint[0], markerPoint[1]};
                    normalizedPoint = toNormalized(normalizedPoint, inverseMatrix, bounds,
                            padding);
                    final float[] dataPoint = chartData.toDataPoint(normalizedPoint);
                    final ChartEntry entry = chartData.findEntryAt(dataPoint[0]);
                    // With labels on, the marker shows the interpolated X and Y together with the
                    // label of the entry at the floored X, or an empty label if there is none.
                    // Otherwise it gets the entry itself, which may be null; MarkerView ignores a
                    // null entry.
                    if (chartData.hasLabels()) {
                        markerView.updateMarker(new ChartEntry(dataPoint[0], dataPoint[1], entry != null ? entry.getLabel() : ""));
                    } else {
                        markerView.updateMarker(entry);
                    }
                    invalidate();
                }
            }

            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layers are painted in this order (grid, fill, line, dots, marker), so each one is
        // drawn over the ones before it.
        drawGrid(canvas);
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);
        drawPoints(canvas);
        drawMarker(canvas);

    }

    private void drawMarker(Canvas canvas) {
        if (markerPoint != null) {
            markerPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.graph_marker_dark));
            final float pointSize = getResources().getDimension(R.dimen.space_15dp);
            canvas.drawCircle(markerPoint[0], markerPoint[1], pointSize, markerPaint);
            markerPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.graph_marker_light));
            canvas.drawCircle(markerPoint[0], markerPoint[1], getResources().getDimension(R.dimen.space_8dp), markerPaint);
            if (chartData != null && chartData.isMarkerEnabled()) {
                drawMarkerAt(canvas, markerPoint[0], markerPoint[1]);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        final float width = getWidth();
        // Draws a line every 30dp, starting at the top edge and stopping before the bottom.
        for (float i = 0, height = getHeight(); i < height; i += getResources().getDimension(R.dimen.space_30dp)) {
            canvas.drawLine(0, i, width, i, gridPaint);
        }
    }

    /**
     * Does nothing until buildPaths has set the matrix. Each dot is three circles: a dark one
     * shifted up 1dp, a white one of the same size over it, and a smaller colored center.
     */
    private void drawPoints(Canvas canvas) {
        if (matrix != null) {
            final List<ChartEntry> entries = chartData.getEntries();
            if (entries != null) {
                for (final ChartEntry entry : entries) {
                    float[] point = chartData.toPoint(entry);
                    point = toScreen(point, matrix, bounds, padding);
                    markerPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.graph_marker_dark));
                    final float pointSize = getResources().getDimension(R.dimen.space_8dp);
                    canvas.drawCircle(point[0], point[1] - getResources().getDimension(R.dimen.space_1dp), pointSize, markerPaint);
                    markerPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.white));
                    canvas.drawCircle(point[0], point[1], pointSize, markerPaint);
                    markerPaint.setColor(AppUtils.getColorCompat(getContext(),R.color.port_curve_dot_color));
                    canvas.drawCircle(point[0], point[1], getResources().getDimension(R.dimen.space_5dp), markerPaint);
                    if (isDrawMarkerValue()) {
                        canvas.drawText(String.format("(%s, %s)", entry.getX(), entry.getY()), point[0], point[1], labelPaint);
                    }
                }
            }
        }
    }

    /**
     * Draws the MarkerView at the specified position.
     */
    private void drawMarkerAt(Canvas canvas, float posX, float posY) {
        // position the marker
        markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView
                .getMeasuredHeight());
        // Picks the alignment from the marker's half width. If a marker centered on posX would run
        // past the right edge, it is aligned RIGHT with the overflow as its displacement; if it
        // would run past the left edge, LEFT with the shortfall; otherwise it is centered. E.g. a
        // view 400 wide, a marker 100 wide and posX 380 give 400 - (380 + 50) = -30, so RIGHT with
        // 30.
        if (getWidth() - (posX + (markerView.getWidth() >> 1)) <= 0) {
            markerView.setAlignment(BaseMarkerView.Alignment.RIGHT,
                    Math.abs(getWidth() - (posX + (markerView.getWidth() >> 1))));
        } else if (posX < markerView.getWidth() >> 1) {
            markerView.setAlignment(BaseMarkerView.Alignment.LEFT,
                    Math.abs(posX - (markerView.getWidth() >> 1)));
        } else {
            markerView.setAlignment(BaseMarkerView.Alignment.MEDIUM, 0);
        }
        markerView.drawAt(canvas, posX, posY);
    }

    /**
     * A null or empty list is ignored and any earlier data stays in place. The last flag becomes
     * the label setting in ChartData. Preparation is posted so that it runs once the view has a
     * size.
     */
    public void setData(List<ChartEntry> entries, int markerIndex, boolean enableMarker, boolean x) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        this.chartData = new ChartData(entries, markerIndex, enableMarker, x);
        post(new Runnable() {
            @Override
            public void run() {
                prepareChart(chartData);

            }
        });
    }


    /**
     * Divisor for the control offsets; larger values make the offsets shorter and the curves
     * tighter.
     */
    private static final int CURVE_SMOOTHNESS = 5;

    public void setMarkerView(BaseMarkerView markerView) {
        this.markerView = markerView;
    }

    /**
     * A Utility structure used to render the curves better
     */
    private static class ControlPoint {
        /**
         * A point's position plus its control offset: the curve leaves the point toward +offset
         * and enters it from -offset.
         */
        float x;
        float y;
        float controlDx;
        float controlDy;

        public ControlPoint() {
            //do nothing
        }

        public ControlPoint(float[] point) {
            this.x = point[0];
            this.y = point[1];
        }
    }

    public boolean isDrawMarkerValue() {
        return drawMarkerValue;
    }

    public void setDrawMarkerValue(boolean drawMarkerValue) {
        this.drawMarkerValue = drawMarkerValue;
    }
}
