/*
 * Stand-in for the ArcProgress widget of the circleprogress library (com.github.lzyzsd), which no
 * served registry has: a plain View that keeps the progress value the booster home animates
 * (ObjectAnimator sets it through setProgress by the property name "progress"). Like the widget it
 * stands for, it asks for a 100dp square when its size is left to it (wrap_content).
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private int progress;
    private final int minSize = Math.round(100 * getResources().getDisplayMetrics().density);

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
