/*
 * Search box with a clear button, a title line and a ListView of RecentSearch items that shares
 * one list with its adapter. The hosting Context has to implement both SearchListener and
 * SearchViewListener, since the constructor casts it to each and a mismatch throws
 * ClassCastException. Typed text is trimmed and debounced: each change cancels the pending Timer
 * and schedules SearchListener.onSearch 900 ms later, while emptying the field calls
 * onSearchClosed at once. addResults appends to the shared list, showSearch rebuilds the adapter
 * over it, and refreshEmptyState and updateTitle switch the title between recent and default.
 */
package in.solralio.dortavel.appmodule.resource.search.view;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;
import com.squareup.picasso.Picasso;

import in.solralio.dortavel.appmodule.listener.SearchListener;
import in.solralio.dortavel.appmodule.resource.search.RecentSearch;
import in.solralio.dortavel.appmodule.resource.search.SearchItemClickListener;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomSearchView extends RelativeLayout implements View.OnClickListener,PhotoSources {

	private ListView resultList;

	private EditText searchInput;

	private final TextView titleView;
	private final ImageView clearButton;

	private SearchListener searchCallback;
	/**
	 * Backing list for every SearchResultAdapter built here; item clicks index into it directly,
	 * so its order must match the adapter's rows.
	 */
	private ArrayList<RecentSearch> items;
	private SearchViewListener viewListener;
	/**
	 * Last trimmed text a search was scheduled for; it starts empty, so an empty field right after
	 * construction schedules nothing.
	 */
	private String lastQuery = "";
	private SearchItemClickListener recentItemListener;

	private Context context;

	public CustomSearchView(Context context) {
		this(context, null);
	}

	public CustomSearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.searchbox, this);
		this.context = context;

		resultList = (ListView) findViewById(R.id.lv_results);
		searchInput = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.iv_clear);
		titleView = (TextView) findViewById(R.id.search_title);
		
		searchCallback = (SearchListener) context;
		clearButton.setOnClickListener(this);
		items = new ArrayList<RecentSearch>();
		viewListener=(SearchViewListener) context;
		//Attach adapter
		setAdapter(new SearchResultAdapter(context, items, searchInput));
		

		// Animates visibility changes of the children of search_root over 300 ms; the version
		// check skips this where LayoutTransition does not exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			RelativeLayout container = (RelativeLayout) findViewById(R.id.search_root);
			LayoutTransition layoutTransition = new LayoutTransition();
			layoutTransition.setDuration(300);
			container.setLayoutTransition(layoutTransition);
		}

		searchInput.addTextChangedListener(new SearchTextWatcher());
	}
	
	public void setRecentItemClickListener(SearchItemClickListener listener) {
		recentItemListener = listener;
	}
	
	private void updateTitle() {
		if(context != null) {
			// Unlike refreshEmptyState, this always makes the list visible, even when items is
			// empty.
			titleView.setText(context.getString(items.size() > 0 ? R.string.title_recent_search: R.string.title_search_default));
		}
		resultList.setVisibility(View.VISIBLE);
	}

	public void setAdapter(ArrayAdapter<RecentSearch> adapter) {
		resultList.setAdapter(adapter);
		
		resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Hides the keyboard as soon as the user starts dragging the list, and only when
				// the view sits in an Activity.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					if(context instanceof Activity) {
						AppUtils.hideKeyboard((Activity)context);
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}

	public interface SearchViewListener {

		public void onClear();

	}

	@Override
	public void onClick(View view) {

		clearSearch();

	}
	public void hideResults() {
		resultList.setVisibility(View.GONE);
	}

	public void setTitle(String title) {
		if (title != null && !title.isEmpty())
			titleView.setText(title);
	}

	public void setHintText(String text) {
		if (text != null && !text.isEmpty())
			searchInput.setHint(text);
	}

	public void setSearchVisible(boolean visible) {
		if (visible)
			showSearch(true);

	}

	private void showSearch(Boolean showKeyboard) {

		searchInput.setVisibility(VISIBLE);
		searchInput.requestFocus();
		
		resultList.setVisibility(View.VISIBLE);
		// A fresh adapter over the same items list shows anything addResults appended since the
		// previous adapter was set.
		setAdapter(new SearchResultAdapter(context, items, searchInput));

		resultList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				if(recentItemListener != null) {
					recentItemListener.onItemSelected(items.get(pos));
				}
			}
		});

		refreshEmptyState();

		if (showKeyboard) {
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

			// This toggles rather than only opens, so a keyboard already showing may be closed;
			// SHOW_FORCED keeps an opened keyboard up until it is hidden explicitly, as the scroll
			// listener does.
			inputMethodManager.toggleSoftInputFromWindow(getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		}

	}

	public void refreshEmptyState() {
		
		Context context = titleView.getContext();
		
		if (items.size() == 0 ) {
			if(context != null)
			titleView.setText(context.getString(R.string.title_search_default));
			resultList.setVisibility(View.GONE);
		} else {
			resultList.setVisibility(View.VISIBLE);
			if(context != null && items.size() > 0) {
				titleView.setText(context.getString(R.string.title_recent_search));
			}
		}
	}

	public void setSearchString(String query) {
		// Clearing then appending leaves the cursor after the new text, and each edit runs the
		// watcher: setSearchString("phone") after "abc" first sees "", hiding the clear button and
		// calling onSearchClosed, then sees "phone", which cancels the empty search just scheduled
		// and schedules one for "phone".
		searchInput.setText("");
		searchInput.append(query);

	}

	public void addResults(ArrayList<RecentSearch> result) {
		// Null or empty input leaves the list as it is.
		if (result != null && !result.isEmpty()){
			items.addAll(result);
			
		}
	}

	public class SearchResultAdapter extends ArrayAdapter<RecentSearch> {

		public SearchResultAdapter(Context context, ArrayList<RecentSearch> users, EditText searchInput) {
			super(context, 0, users);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			RecentSearch recentSearch = getItem(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.search_recycler_child, parent, false);
			}

			// Lookup view for data population
			TextView textView = (TextView) convertView.findViewById(R.id.tv_search_result);

			// Populate the data into the template view using the data object
			textView.setText(recentSearch.getTitle());
			String uri = recentSearch.getImageUri();

			ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_product_image);
			if (uri != null && !uri.isEmpty()) {
				ImageLoader.loadUrl(uri).showPlaceholder(R.mipmap.empty_image).intoView(imageView);
			} else {
				Picasso.with(getContext()).cancelRequest(imageView);
				imageView.setImageResource(R.mipmap.empty_image);
			}
			return convertView;
		}

	}

	public void clearSearch() {
		// Goes through the text watcher first, so with text present onSearchClosed fires and a
		// search for "" is scheduled before onClear runs.
		setSearchString("");
		viewListener.onClear();
		if(context != null)
		titleView.setText(context.getString(items.size() > 0 ? R.string.title_recent_search: R.string.title_search_default));
	}
	
	// Debounces typing: a search runs only after the text has been unchanged for the delay.
	private class SearchTextWatcher implements TextWatcher {
		
		/**
		 * Replaced on every schedule because a cancelled Timer cannot accept new tasks.
		 */
		private Timer searchTimer = new Timer();
		private final long delayMillis = 900;
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Reads the field, trimmed, so leading or trailing spaces neither show the clear
			// button nor start a new search.
			String value = searchInput.getText().toString().trim();
			if (value.length() > 0) {
				clearButton.setVisibility(VISIBLE);
			} else {
				clearButton.setVisibility(GONE);
				updateTitle();
				searchCallback.onSearchClosed();
			}
			// Typing a, ab, abc with under 900 ms between keys cancels the first two timers, so
			// onSearch runs once, with "abc", 900 ms after the last key.
			if (!value.equals(lastQuery)) {
				if (searchTimer != null) {
					searchTimer.cancel();
				}
				lastQuery = value;
				scheduleSearch(value);
			}
			
		}
		
		private void scheduleSearch(final String query) {
			
			searchTimer = new Timer();
			
			searchTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					// Runs on the Timer's own background thread, not the UI thread, so any view
					// updates in the listener need to be posted to the main thread.
					searchCallback.onSearch(query);
				}
			}, delayMillis);
		}

	}

}
