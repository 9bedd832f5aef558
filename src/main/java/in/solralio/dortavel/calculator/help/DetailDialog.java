/*
 * Shows help pages in a dialog, one page per variation option of the ActionRequest passed as the
 * "data" argument, in a ViewPager with left and right arrow images. setupPager reads the options
 * and sets the starting arrow visibility. It makes each arrow click move the pager by one page and
 * adds a page-change listener that recomputes visibility; the adapter is attached last. Arrow
 * rule: the left arrow is hidden on the first page, the right arrow on the last, and both are
 * hidden when there are 0 or 1 options.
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

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.master.VariationOption;

import java.util.List;

public class DetailDialog extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @SuppressLint("InflateParams") @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the root's own layout params are not applied from a container;
    // the SuppressLint above silences that warning.
    View view = inflater.inflate(R.layout.question_help_dialog, null);
    setupPager(view);
    setCancelable(true);
    Dialog dialog = getDialog();
    // getDialog() is null when the fragment is not shown as a dialog, and the window may be
    // absent, so the window changes are guarded.
    if (dialog != null && dialog.getWindow() != null) {
      // A window feature has to be requested before the dialog's content is set, which is why it
      // is done while the view is still being created.
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      setStyle(STYLE_NO_TITLE, 0);
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    return view;
  }

  private void setupPager(View view) {
    // Requires an arguments bundle; if it holds no "data" parcel, the pager gets no adapter and
    // the arrows keep their layout defaults.
    ActionRequest request = getArguments().getParcelable("data");
    if (request != null) {
      final List<VariationOption> options = request.getVariations();
      final ViewPager pager = (ViewPager) view.findViewById(R.id.vp_pages);
      final ImageView leftArrow = (ImageView) view.findViewById(R.id.ic_left_arrow);
      final ImageView rightArrow = (ImageView) view.findViewById(R.id.ic_right_arrow);
      if (options.size() <= 1) {
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
      } else {
        // No adapter is set yet at this point, so the current item is 0 and the first branch runs;
        // with 3 options the left arrow is hidden and the right one shown.
        int  current = pager.getCurrentItem();
        if (current == 0) {
          leftArrow.setVisibility(View.GONE);
          rightArrow.setVisibility(View.VISIBLE);
        } else if(current == options.size() - 1){
          leftArrow.setVisibility(View.VISIBLE);
          rightArrow.setVisibility(View.GONE);
        }
      }
      leftArrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // At position 0 the same page is set again, so the pager stays put but the visibility
          // update below still runs for the new position.
          int currentPosition = pager.getCurrentItem();
          if (currentPosition > 0) {
            currentPosition --;
            pager.setCurrentItem(currentPosition);
          } else if (currentPosition == 0){
            pager.setCurrentItem(currentPosition);
          }
          // Example with 3 options: a click on page 2 moves to page 1, which is not 0, so both
          // arrows show.
          if (currentPosition == 0) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
          } else {
            if (options.size() <= 1) {
              leftArrow.setVisibility(View.GONE);
              rightArrow.setVisibility(View.GONE);
            } else {
              leftArrow.setVisibility(View.VISIBLE);
              rightArrow.setVisibility(View.VISIBLE);
            }
          }
        }
      });
      rightArrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int currentPosition = pager.getCurrentItem();
          // The target is one past the current page; with 3 options, a click on page 1 targets 2,
          // which equals size-1, so the right arrow is hidden.
          pager.setCurrentItem(currentPosition + 1);
          if (currentPosition + 1 == options.size() -1) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
          } else {
            if (options.size() <= 1) {
              leftArrow.setVisibility(View.GONE);
              rightArrow.setVisibility(View.GONE);
            } else {
              leftArrow.setVisibility(View.VISIBLE);
              rightArrow.setVisibility(View.VISIBLE);
            }
          }
        }
      });
      // Swipes and the arrow calls to setCurrentItem both change the page, and this listener
      // applies the same first/last rule, so the arrows end up consistent either way.
      pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          if (position == 0) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
          } else if (position == options.size() - 1) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
          } else {
            if (options.size() <= 1) {
              leftArrow.setVisibility(View.GONE);
              rightArrow.setVisibility(View.GONE);
            } else {
              leftArrow.setVisibility(View.VISIBLE);
              rightArrow.setVisibility(View.VISIBLE);
            }
          }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      });

      pager.setAdapter(new HelpPagerAdapter(getContext(), options));
    }
  }
}
