/*
 * Draws a circular progress ring: a stroked track, an optional filled inner disc, a thin outer
 * circle and a gradient arc whose sweep follows a percentage. The constructor reads colours,
 * widths and start angle from XML attributes. onSizeChanged then replaces the XML centre and
 * radius values with ones derived from the view width. onDraw paints all layers with one shared
 * Paint, and setProgress stores a value and schedules a redraw.
 */
package in.solralio.dortavel.common.widget.round_progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.AppResources;

public class CircleRoadProgress extends View {
    private final Paint paint = new Paint(7);
    /**
     * Bound to the looper of the thread that constructs the view; setProgress posts its redraw
     * through it.
     */
    public Handler handler = new Handler();
    private float trackWidth;
    private float centerX;
    private float centerY;
    private float trackRadius;
    private int trackColor;
    private float innerStrokeWidth;
    private float innerRadius;
    private int innerColor;
    private float outerStrokeWidth;
    private float outerRadius;
    private int outerColor;
    private float arcWidth;
    private float startAngle;
    private float progress;
    private int gradientStartColor;
    private boolean showInnerCircle;

    public CircleRoadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so an odd width of 109 gives a centre of 54, not 54.5.
        this.centerX = w / 2;
        this.centerY = h / 2;
        // The stroke is centred on the radius, so subtracting half its width keeps it inside the
        // view: width 108 and trackWidth 20 give radius 44, with the stroke spanning 34 to 54.
        trackRadius = w / 2 - trackWidth / 2;
        outerRadius = w / 2 - outerStrokeWidth / 2;
        // Puts the inner disc's edge at the track's inner edge plus half the inner stroke: 44 - 10
        // + 0.5 = 34.5 with the defaults.
        innerRadius = trackRadius - trackWidth / 2 + innerStrokeWidth / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawProgressArc leaves a gradient shader on the shared paint; without clearing it, the
        // next frame's circles would be painted with that gradient instead of their solid colours.
        paint.setShader(null);
        drawTrack(paint, canvas);
        if (showInnerCircle) {
            drawInnerCircle(paint, canvas);
        }
        drawOuterCircle(paint, canvas);
        // Drawn last so the arc sits on top of the track and circles.
        drawProgressArc(paint, canvas);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, AppResources.Styleable.CircleRoadProgressWidget);
        // The centre and radius values read here only last until the first onSizeChanged
        // overwrites them.
        centerX = array.getFloat(0, (float) 54.0);
        centerY = array.getFloat(1, (float) 54.0);
        trackColor = array.getColor(2, Color.parseColor("#575757"));
        trackWidth = array.getFloat(3, (float) 20.0);
        trackRadius = array.getFloat(4, (float) 42.0);
        innerColor = array.getColor(6, Color.parseColor("#ffffff"));
        innerStrokeWidth = array.getFloat(7, (float) 1.0);
        innerRadius = array.getFloat(8, (float) 42.0);
        outerColor = array.getColor(9, Color.parseColor("#ffffff"));
        outerStrokeWidth = array.getFloat(10, (float) 1.0);
        outerRadius = array.getFloat(11, (float) 42.0);
        gradientStartColor = array.getColor(12, Color.parseColor("#f5d600"));
        arcWidth = array.getFloat(13, (float) 3.0);
        showInnerCircle = array.getBoolean(5, false);
        startAngle = array.getFloat(16, (float) 270.0);
        array.recycle();
    }

    private void drawTrack(Paint paint, Canvas canvas) {
        paint.setDither(true);
        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(trackWidth);
        canvas.drawCircle(centerX, centerY, trackRadius, paint);
    }

    private void drawInnerCircle(Paint paint, Canvas canvas) {
        paint.setDither(true);
        paint.setColor(innerColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(innerStrokeWidth);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
    }

    private void drawOuterCircle(Paint paint, Canvas canvas) {
        paint.setDither(true);
        paint.setColor(outerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outerStrokeWidth);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
    }

    private void drawProgressArc(Paint paint, Canvas canvas) {
        // The gradient runs from (width/4, 0) to (0, height) and mirrors beyond those points,
        // blending the configured start colour into the theme yellow.
        paint.setShader(new LinearGradient(getWidth() / 4, 0, 0, getHeight(),
                gradientStartColor, getResources().getColor(R.color.theme_color_yellow),
                Shader.TileMode.MIRROR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        // Square bounds starting at the track's inset from the center
        RectF arc = new RectF();
        // Uses trackRadius so the arc lies along the middle of the track stroke.
        arc.set(centerX - trackRadius, centerY - trackRadius, centerX + trackRadius, centerY + trackRadius);
        // progress is a percentage: 25 gives 90 degrees and 100 a full ring. The sweep starts at
        // startAngle, where the default of 270 is the top because canvas angles run clockwise from
        // three o'clock.
        float arcAngle = 360 * progress * (float) 0.01;
        canvas.drawArc(arc, startAngle, arcAngle, false, paint);

    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The redraw is posted rather than called directly, so it runs on the handler's thread
        // even when setProgress is called from another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }
}
