/*
 * Stand-in for the ArcProgress widget of the circleprogress library (com.github.lzyzsd), which no
 * served registry has: a plain View that keeps the progress value the booster home animates
 * (ObjectAnimator sets it through setProgress by the property name "progress").
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private int progress;

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
