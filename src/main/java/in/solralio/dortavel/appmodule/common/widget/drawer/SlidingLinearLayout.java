/*
 * LinearLayout that can be shifted vertically by a fraction of its own height. If it has no height
 * yet, the latest fraction is stored and applied once, just before the next draw.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class SlidingLinearLayout extends LinearLayout {
    private float yFraction = 0;
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public SlidingLinearLayout(Context context) {
        super(context);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The translation is height times fraction. Example: height 800 and fraction 0.5 move the view
     * down 400 pixels; a negative fraction moves it up.
     */
    public void setYFraction(float fraction) {
        this.yFraction = fraction;
        final int height = getHeight();
        if (height == 0) {
            // Not laid out yet: apply the stored fraction before the next draw
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Unregisters first so it fires once, then applies whatever fraction was
                        // stored last, not the one passed in the first call.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        setYFraction(yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            float transY = height * fraction;
            setTranslationY(transY);
        }
    }
}
