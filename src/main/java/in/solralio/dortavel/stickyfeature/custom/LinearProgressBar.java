/*
 * Draws a vertical progress bar from two bitmaps named in styled attributes. The background fills
 * the whole view. The progress bitmap is cropped from the top, so only its bottom fraction,
 * progress over max, is stretched over the matching bottom part of the view. Progress and max
 * survive state saving in a Bundle that wraps the superclass state.
 */
package in.solralio.dortavel.stickyfeature.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

public class LinearProgressBar extends BaseProgressBar {

	private float max;
	private final float defaultMax = 100f;
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();

	private Bitmap progressBitmap;
	private Bitmap backgroundBitmap;
	private int bitmapHeight;
	private int bitmapWidth;

	public LinearProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearProgressBar(Context context) {
		this(context, null);
	}

	public LinearProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		max = defaultMax;
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				in.solralio.dortavel.AppResources.Styleable.LinearProgressBar,
				defStyle, 0);
		loadBitmaps(a);

		a.recycle();
	}

	protected void loadBitmaps(TypedArray a) {
		// styleable index 1: background drawable, index 0: progress drawable
		int backgroundRes = a
				.getResourceId(
						1,
						1);
		int progressDrawable = a
				.getResourceId(
						0,
						1);
		progressBitmap = BitmapFactory.decodeResource(getResources(),
				progressDrawable);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				backgroundRes);
		// Width and height stay zero when the background cannot be decoded, and onDraw's source
		// rects then cover nothing.
		if (backgroundBitmap != null) {
			bitmapHeight = backgroundBitmap.getHeight();
			bitmapWidth = backgroundBitmap.getWidth();
		}
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		// Values above max wrap rather than clamp: with max 100, 130 becomes 30, while exactly 100
		// is kept.
		if (this.progress > getMax())
			this.progress = this.progress % getMax();

		invalidate();
	}

	public float getMax() {
		return max;
	}

	public void setMax(int max) {
		// Zero or negative values are ignored, which keeps the divisions in onDraw off zero.
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		srcRect.set(0, MeasureSpec.getSize(heightMeasureSpec),
				MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Reset on each draw because the progress branch below overwrites srcRect.
		srcRect.set(0, 0, bitmapWidth, bitmapHeight);
		dstRect.set(0, 0, getWidth(), getHeight());

		if (backgroundBitmap != null)
			canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, null);

		if (progressBitmap != null) {
			// adjust src rect so that we only show the fraction of the bitmap
			// that is relevant to the progress
			float progress = getProgress();
			// With a 200-pixel-high bitmap and progress 25 of 100, the crop starts at row 150,
			// keeping the bottom 50 rows.
			float progressHeight = bitmapHeight
					- (bitmapHeight * progress / getMax());
			srcRect.set(0, (int) progressHeight, bitmapWidth, bitmapHeight);

			// make the height of the progress view adjust its dimensions
			// dynamically
			float srcRectHeight = getHeight() - (progress * getHeight()
					/ getMax());
			// The view gets the same fraction: a 400-pixel-high view at 25% is filled from y 300
			// to 400.
			dstRect.set(0, (int) srcRectHeight, getWidth(), getHeight());

			canvas.drawBitmap(progressBitmap, srcRect, dstRect, null);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_instance", super.onSaveInstanceState());
		bundle.putFloat("progress", getProgress());
		bundle.putFloat("max", getMax());

		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// Max is restored before progress so that setProgress wraps against the saved max; the
			// int cast drops any fraction.
			setMax((int) bundle.getFloat("max"));
			setProgress(bundle.getFloat("progress"));
			super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		// Refreshes the cached size used for both crops; a null bitmap keeps the old size.
		this.backgroundBitmap = backgroundBitmap;
		if (backgroundBitmap != null) {
			bitmapHeight = backgroundBitmap.getHeight();
			bitmapWidth = backgroundBitmap.getWidth();
		}
		invalidate();
	}

}
