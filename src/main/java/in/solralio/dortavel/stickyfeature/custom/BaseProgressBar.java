/*
 * Gives custom progress views a shared float progress field and passes all four standard View
 * constructors through. Subclasses define how progress is read and set.
 */
package in.solralio.dortavel.stickyfeature.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

abstract public class BaseProgressBar extends View {
	float progress = 0;

	public BaseProgressBar(Context context) {
		super(context);
	}

	public BaseProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The four-argument View constructor exists only from API 21.
	 */
	@TargetApi(21)
	public BaseProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	abstract public float getProgress();

	abstract public void setProgress(float progress);
}
