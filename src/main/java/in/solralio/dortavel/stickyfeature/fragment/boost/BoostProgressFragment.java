/*
 * Shows the boost in progress and then a result card for the memory freed. newInstance stores the
 * app list and a DIRECT flag set when the list is null. onViewCreated then either jumps straight
 * to completion or calls setupAnimations. That method kills each enabled app's process, sums their
 * timestamp values into totalBytes, animates the progress bar from 0 to 100, and records the apps
 * in ProcessStore 2 s later. Completion swaps the icon, animates, and after a delay shows the done
 * layout built from totalBytes.
 */
package in.solralio.dortavel.stickyfeature.fragment.boost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.stickyfeature.AppProcessKiller;
import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;
import in.solralio.dortavel.stickyfeature.b.AppItem;
import in.solralio.dortavel.stickyfeature.b.ParcelItem;
import in.solralio.dortavel.stickyfeature.custom.BaseProgressBar;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.stickyfeature.f.ProcessStore;
import in.solralio.dortavel.stickyfeature.fragment.DoneFragment;
import in.solralio.dortavel.util.FileSizeFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress Indicator for Phone Boost Layout
 */
public class BoostProgressFragment extends DoneFragment {

	/**
	 * Stays 0 in the DIRECT case, because only setupAnimations assigns it.
	 */
	private long totalBytes;
	/**
	 * Kept so onStop can cancel a running progress animation.
	 */
	private Animator progressAnimator;

	/**
	 * @param list selected processes, or null to show the result directly
	 * @return instance of BoostProgressFragment
	 */
	public static BoostProgressFragment newInstance(ArrayList<AppItem> list) {

		BoostProgressFragment fragment = new BoostProgressFragment();
		Bundle bundle = new Bundle();
		// The list may be null, and the DIRECT flag records that case.
		bundle.putSerializable("APP_PROCESS_LIST", list);
		bundle.putBoolean("DIRECT", list == null);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.sf_fragment_progress, container,false);
		inflateCustomView(inflater, container, view,
				R.layout.sf_progress_view_phoneboost);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// DIRECT skips killing and animation and goes straight to the completed state.
		doneFlag = getArguments().getBoolean("DIRECT");
		if (doneFlag) {
			setCompletedText();
		} else {
			setupAnimations();
		}
	}

	/**
	 * Animates the progress of the given bar from 0 to the given end value.
	 * 
	 * @param baseProgressBar
	 *            view to animate.
	 */
	private void animateProgress(BaseProgressBar baseProgressBar, float end) {
		// getString needs the fragment attached, so nothing animates once it is detached.
		if (isAdded()) {
			// ObjectAnimator drives the bar through the setter named by this string resource, from
			// 0 to end.
			progressAnimator = ObjectAnimator.ofFloat(baseProgressBar,
					getString(R.string.progress), 0, end);
			progressAnimator.setDuration(1500);
			progressAnimator.setInterpolator(new LinearInterpolator());
			progressAnimator.start();
			// Adding the listener right after start still catches the end, since the animation
			// ends on a later frame.
			progressAnimator.addListener(new AnimatorEndListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					setCompletedText();
				}
			});
		}
	}

	@Override
	protected void setCompletedText() {
		centerImage.setImageResource(R.mipmap.ic_phoneboost_complete);
		animateCompletion();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The result is shown only if the fragment is still attached when the delayed
				// runnable fires.
				if (getActivity() != null && isAdded())
					showResult();
			}
		};

		// Waits for two completion animation lengths plus 200 ms; with an animDuration of 300 that
		// is 800 ms.
		int delay = 2 * animDuration + 200; // delay before showing result
		new Handler().postDelayed(runnable, delay);
	}

	private void showResult() {

		// totalBytes is converted to status text and a number for the result card.
		ScanStatus scanState = FileSizeFactory.toFileSize(totalBytes);
		showDoneLayout(new ParcelItem(R.string.phone_nboost, scanState
				.getStatus(), scanState.getProgress()));// show result
	}

	private void showDoneLayout(ParcelItem item) {
		showResults(item, R.id.sfCompleteDonePhoneboostLayout);
		animateTransition();
	}

	/**
	 * Setup process for progress-bar and callback
	 */
	public void setupAnimations() {

		// Kill background apps
		AppProcessKiller processKiller = new AppProcessKiller(getContext());
		// Non-null here, since newInstance only sets DIRECT to false when the list is non-null.
		final List<AppItem> items = (ArrayList<AppItem>) getArguments()
				.getSerializable("APP_PROCESS_LIST");
		long freeMem = 0;
		if (items != null) {
			// Only enabled apps are killed and counted; the loop runs from the last item to the
			// first.
			for (int i = items.size() - 1; i >= 0; i--) {
				if (items.get(i).enabled) {
					freeMem += items.get(i).timestamp;
					processKiller.killProcess(items.get(i).name);
				}
			}
		}

		totalBytes = freeMem;

		animateProgress(customView, 100f);

		// The apps are recorded 2 s after the kills start, while the progress animation is still
		// running.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				clearCaches(items); // Clear Caches
			}

		}, 2000);
	}

	/**
	 * Records every item in the list, enabled or not, into ProcessStore on a background thread;
	 * items must be non-null.
	 */
	private void clearCaches(final List<AppItem> items) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				for (int i = 0; i < items.size(); i++) {
					ProcessStore.getInstance(DortavelApp.appContext).addProcess(
							items.get(i).name);
				}

				return null;
			}
		}.execute();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancelling an Animator also calls onAnimationEnd, so setCompletedText still runs; its
		// delayed runnable checks isAdded before showing the result.
		if (progressAnimator != null && progressAnimator.isRunning()) {
			progressAnimator.cancel();
		}

	}

	@Override
	public boolean onBackPressed() {
		// Pops back to and including the "StickyHomeFragment.TAG" entry, then defers to the base
		// handling.
		getActivity().getSupportFragmentManager().popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		return super.onBackPressed();
	}
}
