/*
 * Animates a view's height linearly with the animation's progress, writing the layout height on
 * every frame and requesting a layout so each change is drawn.
 */
package in.solralio.dortavel.calculator.b;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewHeightAnimation extends Animation{
    private View view;
    private final int heightDelta;
    private int startHeight;

    public ViewHeightAnimation(View view, int heightDelta, int startHeight) {
        this.view = view;
        this.heightDelta = heightDelta;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight+ heightDelta * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
