/*
 * A quiz page that asks the user to press volume down and volume up, ticking a mark and showing a
 * message for each press. After setup it reports the first question's default value as an
 * unconfirmed answer and labels the action button SKIP. Once both presses have been seen, in
 * either order, proceedIfBothPressed relabels the button NEXT and reports the question's minimum
 * value as a confirmed answer. onVolumeDown and onVolumeUp are public, so the caller that turns
 * key events into these calls lives outside this class.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.QuotePage;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

import java.util.List;

public class VolumeFragment extends QuestionFragment {
    private ImageView tickLeft;
    private ImageView tickRight;
    private RelativeLayout parentLayout;
    private CalculatorModel item;
    /**
     * Each flag is set by its own press and cleared only after a confirmed answer is reported.
     */
    private boolean upPressed;
    private boolean downPressed;

    /**
     * A null page gives a null fragment, so callers must check the result; the page is stored in
     * the arguments under "page_data".
     */
    public static VolumeFragment newInstance(QuotePage pageData) {
        if (pageData == null) {
            return null;
        }
        final Bundle args = new Bundle();
        args.putParcelable("page_data", pageData);
        final VolumeFragment fragment = new VolumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // Only the first question is used; with a null or empty list, item stays null and a
        // completed press pair never reports an answer.
        final List<CalculatorModel> models = pageData.getQuestions();
        if (models != null && !models.isEmpty()) {
            item = models.get(0);
            if (item != null) {
                final QuoteOption option = new QuoteOption();
                // The default value is the initial answer, sent with false, while a completed
                // press pair sends the minimum value with true.
                option.setId(item.getDefaultValue());
                calculatorListener.onItemUpdated(item.getImageUrl(), option, false);
            }
        }
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // Before any press the action button reads SKIP; proceedIfBothPressed later changes it to
        // NEXT.
        if (calculatorListener != null) {
            calculatorListener.onStatusChanged(0);
            calculatorListener.onResultReady(0, R.color.button_skip_bg, R.color.white, "SKIP");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volume,
                container, false);
        // These views are used by the press handlers, so a press must not arrive before createView
        // has run.
        tickLeft = (ImageView) view.findViewById(R.id.iv_tick_left);
        tickRight = (ImageView) view.findViewById(R.id.iv_tick_right);
        parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textVolumeTitle = (TextView) view.findViewById(R.id.textVolumeTitle);
        // When the title or subtitle is null or empty, the text from the layout stays in place.
        if (!TextUtils.isEmpty(pageData.getTitle())) textVolumeTitle.setText(pageData.getTitle());
        TextView textVolumeSubTitle = (TextView) view.findViewById(R.id.textVolumeSubTitle);
        if (!TextUtils.isEmpty(pageData.getSubtitle())) textVolumeSubTitle.setText(pageData.getSubtitle());
    }

    public void onVolumeDown() {
        downPressed = true;
        // A repeated press only sets the flag and the tick again and shows the message again; the
        // order of the two presses does not matter.
        tickLeft.setImageResource(R.mipmap.tick_active);
        UiUtils.showLoader(getActivity(), "Volume Down", MessageStyle.SUCCESS, parentLayout);
        proceedIfBothPressed();
    }

    public void onVolumeUp() {
        upPressed = true;
        tickRight.setImageResource(R.mipmap.tick_active);
        UiUtils.showLoader(getActivity(), "Volume Up", MessageStyle.SUCCESS, parentLayout);
        proceedIfBothPressed();
    }

    /**
     * Runs after every press. The flags are cleared only after a report is sent, so if calculatorListener
     * or item is null they stay set and each later press tries again. Example: down then up sends
     * once; a second down alone sends nothing.
     */
    private void proceedIfBothPressed() {
        if (upPressed && downPressed) {
            if (calculatorListener != null) {
                calculatorListener.onStatusChanged(0);
                calculatorListener.onResultReady(0, R.color.button_skip_bg, R.color.white, "NEXT");
                if (item != null) {
                    QuoteOption option = new QuoteOption();
                    option.setId(item.getMinValue());
                    calculatorListener.onItemUpdated(item.getImageUrl(), option, true);

                    downPressed = false;
                    upPressed = false;

                }
            }
        }
    }

}
