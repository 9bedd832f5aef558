/*
 * Shows a page with a title, an optional subtitle and a content view that ScreenFactory builds
 * from the page's answer groups. The built CalculatorView provides the page result. A ButtonState
 * found on the built view's tag drives the bottom button through the screen listener. If any group
 * uses a selector-help UI type, a help activity opens, and a stored preference stops it from
 * opening again.
 */
package in.solralio.dortavel.calculator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.activity.SelectorCalculatorHelp;
import in.solralio.dortavel.calculator.helper.ScreenFactory;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.model.PageResult;
import in.solralio.dortavel.calculator.ui.CalculatorView;
import in.solralio.dortavel.calculator.ui.UiType;
import in.solralio.dortavel.util.PreferenceStore;

/**
 * Fragment class for the screens built by ScreenFactory
 */

public class CalculatorFragment extends ScreenFragment {
    /**
     * Null until createView builds the screen; getResult returns a default result in that case.
     */
    private CalculatorView calculatorView;
    /**
     * Read from the built view's tag; stays null when the tag is not a ButtonState, and
     * updateActionButton then does nothing.
     */
    private ButtonState config;

    public CalculatorFragment() {
    }

    public static CalculatorFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("page_data", pageData);
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initItems(Bundle bundle) {
        // do nothing
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calculator, container, false);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.mainLayout);
        TextView titleView = (TextView) linearLayout.findViewById(R.id.title);
        titleView.setText(pageData.getTitle());
        String subtitle = pageData.getSubTitle();
        // The subtitle view is only shown for a non-empty subtitle.
        if (subtitle != null && !subtitle.isEmpty()) {
            TextView subtitleView = (TextView) linearLayout.findViewById(R.id.sub_title);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }

        // The built screen gets the same listener this fragment uses.
        calculatorView = new ScreenFactory().withItems(pageData.getAnswerGroups())
            .createScreen(listener);

        View screenView = calculatorView.createView(getActivity());
        if (screenView != null) {
            Object tagObject = screenView.getTag();
            if (tagObject != null && tagObject instanceof ButtonState) {
                config = (ButtonState) tagObject;
            }
            linearLayout.addView(screenView);
        } else {
            // When no screen view is built, the inner layout holding only the title is returned
            // instead of the root.
            return linearLayout;
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean showHelp = false;
        // The check before the assignment keeps the first true result, so the loop stops after the
        // first group with one of the three selector-help UI types.
        for(AnswerGroup t : pageData.getAnswerGroups()) {
            if (showHelp) {
                break;
            }
            showHelp = t.getUiType() == UiType.UI_TYPE_SELECTOR_INVERTED_HELP.getId()
                    || t.getUiType() == UiType.UI_TYPE_REPAIR_SELECTOR_HELP.getId()
                    || t.getUiType() == UiType.UI_TYPE_SELECTOR_HELP.getId();
        }

        // The preference defaults to true and is set to false after the first launch, so the help
        // opens only once.
        if (showHelp && PreferenceStore.getBooleanOrDefault("show_selector_help", true)) {
            startActivity(new Intent(getActivity(), SelectorCalculatorHelp.class));
            PreferenceStore.putBoolean("show_selector_help", false);
        }
    }

    public PageResult getResult() {
        // Returns new PageResult(true) when no screen was built.
        return calculatorView == null
                ? new PageResult(true) : calculatorView.getResult();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateActionButton() {
        if (listener != null && config != null) {
            listener.setProgressVisibility(config.getStep());
            listener.updateBottomButton(config.getFlag(), config.getBgColor(), config.getTextColor(), config.getText());
        }
    }

    /**
     * Bottom-button settings that a built screen view carries as its tag: flag, colors and text
     * for updateBottomButton, and step for setProgressVisibility.
     */
    public static class ButtonState {
        private int flag;
        private int bgColor;
        private int textColor;
        private String text;

        private int step;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }
}
