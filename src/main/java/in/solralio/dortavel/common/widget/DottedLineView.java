/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor turns the styled dash length, gap, stroke width, color and orientation into a Paint
 * with a dash path effect, and onDraw reuses that Paint.
 */
package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;
import in.solralio.dortavel.AppResources;

public class DottedLineView extends View {

	public static int HORIZONTAL = 0;
	public static int VERTICAL = 1;
	
	private Paint dashPaint;
	private int orientation;

	public DottedLineView(Context context) {
		this(context, null);
	}

	public DottedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, AppResources.Styleable.DottedLineView, 0, 0);

		int gapBetweenDashes;
		int dashLength;
		int strokeWidth;
		int dashColor;

		// Defaults are a 5px gap, a 5px dash, a 3px stroke and black; the finally block recycles
		// the TypedArray even if a read throws.
		try {
			gapBetweenDashes = typedArray
					.getDimensionPixelSize(
							2,
							5);
			dashLength = typedArray.getDimensionPixelSize(
					1, 5);
			strokeWidth = typedArray
					.getDimensionPixelSize(
							3,
							3);
			dashColor = typedArray.getColor(
					0,
					Color.BLACK);
            orientation = typedArray.getInt(4,
                    HORIZONTAL);

		} finally {
			typedArray.recycle();
		}

		dashPaint = new Paint();
		dashPaint.setAntiAlias(true);
		dashPaint.setColor(dashColor);
		dashPaint.setStyle(Style.STROKE);
		dashPaint.setStrokeWidth(strokeWidth);
		// The dash pattern starts at phase 0 and alternates dashLength drawn with gapBetweenDashes
		// skipped, so the defaults repeat every 10px.
		dashPaint.setPathEffect(new DashPathEffect(new float[] { dashLength,
				gapBetweenDashes }, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
        // Any orientation other than HORIZONTAL draws the vertical line through the horizontal
        // centre.
        if (orientation == HORIZONTAL) {
            float y = getHeight() * 0.5f;
            canvas.drawLine(0.f, y, getWidth(), y, dashPaint);
        } else {
            float x = getWidth() * 0.5f;
            canvas.drawLine(x, 0.f, x, getHeight(), dashPaint);
        }
	}
}
