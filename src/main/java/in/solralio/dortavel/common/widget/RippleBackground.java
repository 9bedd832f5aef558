package in.solralio.dortavel.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Search backdrop: rings that grow out of the centre while the animation runs.
 */
public class RippleBackground extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator animator;
    private float rippleScale;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0x802196F3);
    }

    public void setRippleScale(float scale) {
        rippleScale = scale;
        invalidate();
    }

    public float getRippleScale() {
        return rippleScale;
    }

    public void startRippleAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rippleScale", 0f, 1f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Stops the rings and clears them.
     */
    public void resetRippleAnimation() {
        stopRippleAnimation();
        setRippleScale(0f);
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * ((rippleScale + i / 3f) % 1f), paint);
        }
    }
}
