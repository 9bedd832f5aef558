/*
 * Lists the running apps found by a background scan and lets the user choose which ones to boost.
 * startScan builds a loader from AppProcessKiller, and its listener drives the screen: onStart
 * hides the button and attaches an empty adapter, onProgress adds and re-sorts each app while
 * growing the animated layout, and onFinished shows the size total and the app count. totalSize is
 * shared by the scan callbacks and the selection listener, which recomputes it from the enabled
 * items. The scan is cancelled in onStop/onDestroy and restarted in onStart if it was cancelled
 * before it finished.
 */
package in.solralio.dortavel.stickyfeature.fragment.boost;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.StickyFeatureEvent;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.stickyfeature.AppProcessKiller;
import in.solralio.dortavel.stickyfeature.adapter.StorageAdapter;
import in.solralio.dortavel.stickyfeature.b.AppItem;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.stickyfeature.fragment.BoostFragment;
import in.solralio.dortavel.util.FileSizeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Phone Boost Fragment which deals with displaying running apps and triggering
 * progress animations.
 */
public class BoostAppListFragment extends BoostFragment {
	/**
	 * Created by setupAppList from the scan's onStart callback, so it stays null until the scan
	 * has started.
	 */
	private StorageAdapter adapter;
	/**
	 * Sum of the timestamp values of the listed apps; onProgress adds to it and getSelectedApps
	 * overwrites it with the total for the enabled apps only.
	 */
	private long totalSize;
	/**
	 * Set once onFinished runs, and it stops onStart from rescanning after a completed scan.
	 */
	private boolean scanFinished = false;

	private AppProcessKiller.RunningAppsLoader scanTask;
	/**
	 * Set only by cancelScan, and only when the task was still running.
	 */
	private boolean scanCancelled = false;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater
				.inflate(R.layout.sf_fragment_boost, container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (navigator != null)
			navigator.setTitle(getResources().getString(R.string.phone_boost));

		// A new scan starts each time the view is created.
		startScan();

	}

	@Override
	protected void updateContent() {
		/* Content to be displayed at appropriate places in the base layout */
		bottomButton.setText(R.string.phone_boost_btn_text);
		fileTypeTextView.setText(getResources().getString(R.string.phone_nboost));
		icon.setImageResource(R.mipmap.ic_phoneboost_white);
	}

	@Override
	protected void onBottomButtonClick() {
		/* Callbacks for speed boost button click */
		EventTracker.trackStickyFeature(getActivity(),
				StickyFeatureEvent.FeatureType.SPEED_BOOSTER);

		// The cast requires adapter.getItems() to return an ArrayList, otherwise it throws
		// ClassCastException.
		ArrayList<AppItem> items = getSelectedApps((ArrayList<AppItem>) adapter
				.getItems()); // retrieve selected items

		// With nothing selected, a toast is shown instead of navigating.
		if (items.size() > 0) {
			// The same tag is popped inclusively in onBackPressed, which returns past this entry.
			navigator.showFragment(BoostProgressFragment.newInstance(items),
					true, "StickyHomeFragment.TAG");
		} else {
			Toast.makeText(getContext(), R.string.select_app_text,
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Besides filtering, this resets totalSize to the sum of timestamp over the enabled items.
	 * Example: timestamps 100 (enabled), 50 (disabled) and 30 (enabled) return two items and set
	 * totalSize to 130.
	 */
	private ArrayList<AppItem> getSelectedApps(ArrayList<AppItem> items) {
		totalSize = 0;
		ArrayList<AppItem> appItems = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).enabled) {
				appItems.add(items.get(i));
				totalSize += items.get(i).timestamp;
			}
		}
		return appItems;
	}

	/**
	 * Despite its name, this only schedules navigation after 1000 ms to a BoostProgressFragment
	 * built with a null list, which that fragment treats as DIRECT and shows its result without
	 * killing anything.
	 */
	public void setupClickListeners() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				// Move to next layout if no data is available.

				if (BoostAppListFragment.this.navigator != null) {
					// navigator is checked when the runnable fires, since the fragment may have
					// been detached during the delay.
					BoostAppListFragment.this.navigator.showFragment(
							BoostProgressFragment.newInstance(null), true,
							"StickyHomeFragment.TAG");
				}
			}
		}, 1000);
	}

	private void startScan() {
		// Cleared so that a later cancelScan is the only thing that marks this run as cancelled.
		scanCancelled = false;
		scanTask = new AppProcessKiller(getContext())
				.createTask(new AppProcessKiller.RunningAppsListener() {
					@Override
					public void onStart() {
						bottomButton.setVisibility(View.GONE);
						stripTextView.setText(R.string.scanning_device);
						// A fresh empty adapter, so a restarted scan does not keep the apps from
						// an earlier run.
						setupAppList(null);
					}

					@Override
					public void onProgress(int scale, int delay, AppItem item) {
                        // Running total that onFinished converts for display.
                        totalSize += item.timestamp;
						adapter.addItem(item);
						// The list is re-sorted after every insertion, so the order holds while
						// items stream in.
						adapter.sortItems(StorageAdapter.sizeComparator);
                        // A value of -1 in either scale or delay skips the scale animation for
                        // this item.
                        if (scale != -1 && delay != -1)
						animateScaleTo(animLayout.getScaleX(), scale, delay);

						// The button appears with the first reported app; before that it is hidden
						// by onStart.
						if (bottomButton.getVisibility() == View.GONE
								|| bottomButton.getVisibility() == View.INVISIBLE) {

							bottomButton.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFinished(List<AppItem> items) {

						// The layout is animated back to scale 1 over 1 ms when the scan ends.
						animateScaleTo(animLayout.getScaleX(), 1, 1);
						// The accumulated total is converted for display: the status text goes to
						// the suffix and the number is animated by animateSizeText.
						ScanStatus scanState = FileSizeFactory
								.toFileSize(totalSize);
						suffixTextView.setText(scanState.getStatus());
						animateSizeText(scanState);// animate size text view

						// The count comes from the list passed to onFinished, not from the
						// adapter.
						if (items.size() > 0) {
							recyclerView.setVisibility(View.VISIBLE);
							stripTextView.setText(String.format(
									Locale.getDefault(), "%d%s", items.size(),
									getContext().getString(R.string._apps)));
						} else {
							// With no apps found, the list is hidden and the user is moved on
							// automatically after one second.
							recyclerView.setVisibility(View.GONE);
							stripTextView.setText(R.string.already_boosted);
							setupClickListeners();
						}

						if (!scanFinished)
							scanFinished = true;
					}
				});
		scanTask.execute();
	}

	/**
	 * Called with null at scan start, so the adapter begins empty and is filled by onProgress.
	 */
	private void setupAppList(List<AppItem> items) {

		adapter = new StorageAdapter(getContext(), items);
		// Each selection change recomputes the selected count and totalSize, then rewrites the
		// strip, suffix and large number.
		adapter.setListener(new StorageAdapter.SelectionListener() {
			@Override
			public void onSelectionChanged() {
				// On selection change in adapter list

				int selectedCount = getSelectedApps(
						(ArrayList<AppItem>) adapter.getItems()).size();

				String strSelectedCount;
				// The strip uses three wordings: none, one, or the count followed by the apps
				// string.
				if (selectedCount == 0)
					strSelectedCount = getContext().getString(
							R.string.no_app_selected);
				else if (selectedCount == 1)
					strSelectedCount = getContext()
							.getString(R.string.one_app);
				else
					strSelectedCount = String.format(Locale.getDefault(),
							"%d%s", selectedCount,
							getContext().getString(R.string._apps));

				stripTextView.setText(strSelectedCount);

				ScanStatus scanStatus = FileSizeFactory.toFileSize(totalSize);
				suffixTextView.setText(scanStatus.getStatus());
				// One decimal place in the en-IN locale, so a progress of 12.345 is shown as
				// "12.3".
				largeTextView.setText(String.format(new Locale("en", "IN"),
						"%.1f", scanStatus.getProgress()));
			}
		});

        recyclerView.setAdapter(adapter);
	}

	private void animateSizeText(ScanStatus scanStatus) {
		// Counts the large number up from 0 to the final value over 1.5 s.
		ValueAnimator animator = ValueAnimator.ofFloat(0, scanStatus
				.getProgress());
		animator.setDuration(1500);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				largeTextView.setText(String.format(new Locale("en", "IN"),
						"%.1f", (float) valueAnimator.getAnimatedValue()));

			}
		});
		animator.start();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restarts only a scan that was interrupted; totalSize is zeroed first because onProgress
		// adds to it.
		if (scanCancelled && !scanFinished) {
			totalSize = 0;
			startScan();
		}
	}

	@Override
	public void onStop() {
		// Cancelling on stop means a backgrounded screen rescans in onStart instead of receiving
		// callbacks while stopped.
		cancelScan();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		cancelScan();
		super.onDestroy();
	}

	/**
	 * The listener is detached before cancel(true) so the task delivers no further callbacks to
	 * this fragment's views.
	 */
	private void cancelScan() {
		if (scanTask != null && scanTask.isRunning()) {
			scanTask.setListener(null);
			scanTask.cancel(true);
			scanCancelled = true;
		}
	}

	@Override
	public boolean onBackPressed() {
		// Pops back to and including the entry tagged "StickyHomeFragment.TAG", then defers to the
		// base handling.
		getActivity().getSupportFragmentManager().popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		return super.onBackPressed();
	}
}
