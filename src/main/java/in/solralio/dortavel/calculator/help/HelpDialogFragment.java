/*
 * Shows a cancelable, untitled, dimmed dialog with a ViewPager over the sub-options of a
 * QuoteOption passed in the arguments under "data". onCreateView inflates the layout, wires the
 * pager and its two arrow images, then adjusts the dialog window. Arrow visibility is worked out
 * in three places from the current page index and the list size: once at setup, after each arrow
 * tap, and on every page selection. The adapter is attached last, after all listeners are in
 * place.
 */
package in.solralio.dortavel.calculator.help;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.master.VariationValue;

import java.util.List;

public class HelpDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means no parent layout params are applied to the inflated view, which is why
        // the InflateParams lint warning is suppressed.
        View view = inflater.inflate(R.layout.question_help_dialog, null);
        setupPager(view);
        setCancelable(true);
        // getDialog can be null when the fragment is not shown as a dialog, so the window calls
        // are guarded; requestFeature has to run before the window's content is set, or Android
        // throws.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setStyle(STYLE_NO_TITLE, 0);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return view;
    }

    private void setupPager(View view) {
        // Callers must supply arguments holding a QuoteOption under "data"; if that entry is
        // absent, nothing is wired and the pager gets no adapter.
        Bundle bundle = getArguments();
        QuoteOption quoteOption = bundle.getParcelable("data");
        if (quoteOption != null) {
            List<VariationValue> sourceList = quoteOption.getSubOptions();
            ViewPager pager = view.findViewById(R.id.vp_pages);
            ImageView leftArrow = view.findViewById(R.id.ic_left_arrow);
            ImageView rightArrow = view.findViewById(R.id.ic_right_arrow);
            // With zero or one page both arrows stay hidden. Otherwise the index is read before
            // any adapter is set, so it starts at 0 and only the right arrow shows.
            if (sourceList.size() <= 1) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            } else {
                int currentItem = pager.getCurrentItem();
                if (currentItem == 0) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else if (currentItem == sourceList.size() - 1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);
                }
            }

            // Steps back one page unless already on the first. For example, with 3 pages on index
            // 2, prevItem becomes 1 and both arrows show; from index 1 it becomes 0, so the left
            // arrow hides.
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int prevItem = pager.getCurrentItem();
                    if (prevItem > 0) {
                        --prevItem;
                        pager.setCurrentItem(prevItem);
                    } else if (prevItem == 0) {
                        pager.setCurrentItem(prevItem);
                    }

                    if (prevItem == 0) {
                        leftArrow.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.VISIBLE);
                    } else if (sourceList.size() <= 1) {
                        leftArrow.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.GONE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Steps forward one page. With 3 pages, going from index 0 to 1 shows both arrows, and
            // going from 1 to 2 (the last index) hides the right arrow.
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nextItem = pager.getCurrentItem();
                    ++nextItem;
                    pager.setCurrentItem(nextItem);
                    if (nextItem == sourceList.size() - 1) {
                        leftArrow.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.GONE);
                    } else if (sourceList.size() <= 1) {
                        leftArrow.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.GONE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Keeps the arrows in step when the user swipes rather than taps. Index 0 hides the
            // left arrow, the last index hides the right, and any page between shows both.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        leftArrow.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.VISIBLE);
                    } else if (position == sourceList.size() - 1) {
                        leftArrow.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.GONE);
                    } else if (sourceList.size() <= 1) {
                        leftArrow.setVisibility(View.GONE);
                        rightArrow.setVisibility(View.GONE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                }

                // Needed only to satisfy the listener interface; scroll state and offsets are not
                // used.
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });

            // Built from the same sourceList that the arrow checks use, so the page count and the
            // last index match what the listeners compare against.
            pager.setAdapter(new HelpPagerAdapter(getContext(), sourceList));
        }
    }
}
