/*
 * Animates a view's height by writing a new value into its layout params on each animation frame
 * and then requesting a layout, so the parent re-measures and redraws it at that height.
 */
package in.solralio.dortavel.calculator.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    private final int heightDelta;
    private int startHeight;
    private View view;

    public HeightAnimation(View v, int targetHeight, int startHeight) {
        this.view = v;
        // The targetHeight argument is stored as an amount added to startHeight: start 100 and
        // targetHeight 50 reach 150 at interpolatedTime 1, and 125 at 0.5.
        this.heightDelta = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation framework that this animation changes the view's
        // bounds.
        return true;
    }
}
