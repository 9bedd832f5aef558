/*
 * Abstract base for calculator question screens. onCreate reads the "page_data" parcelable from
 * the arguments and then calls the subclass's onInitialize. Attaching casts the host activity to
 * CalculatorListener. View creation shows questionText inside parentLayout through
 * UiUtils.showLoader, and every resume resets the host's status and NEXT button.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.listener.CalculatorListener;
import in.solralio.dortavel.calculator.model.QuotePage;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

public abstract class QuestionFragment extends BaseFragment {

    /**
     * Null when the host is not a CalculatorListener or after detach; each use is null-checked.
     */
    protected CalculatorListener calculatorListener;
    /**
     * Stored by setQuestionText and displayed once the view exists in onViewCreated.
     */
    protected String questionText;
    protected QuotePage pageData;
    private ViewGroup parentLayout;

    public abstract void onInitialize(Bundle savedInstanceState);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.pageData = getArguments().getParcelable("page_data");
        }
        onInitialize(savedInstanceState);
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        try {
            // A failed cast is only logged, so the fragment keeps running without host callbacks.
            this.calculatorListener = (CalculatorListener) getActivity();
        } catch (ClassCastException e) {
            UiUtils.logVerbose("Activity doesn't instance of OnQuestionnaireComplete. You must implement OnQuestionnaireComplete");
        }
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = (ViewGroup) view.findViewById(R.id.parentLayout);
        displayQuestion(this.questionText);
    }

    public void displayQuestion(String questionText) {
        // Null or empty text, or a call made before the view exists, shows nothing.
        if (TextUtils.isEmpty(questionText)) {
            return;
        }
        if (getView() == null) {
            return;
        }
        UiUtils.showLoader(getActivity(), questionText, MessageStyle.QUESTION, (ViewGroup) getView().findViewById(R.id.parentLayout));
    }

    public ViewGroup getParentLayout() {
        return parentLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFirstLoad runs on every resume, not only the first.
        onFirstLoad();
    }

    @Override
    public void onFirstLoad() {
        if (calculatorListener != null) {
            calculatorListener.onStatusChanged(View.VISIBLE);
            // Passes 0, the button_skip_bg and white colour resources, and the label NEXT to the
            // host.
            calculatorListener.onResultReady(0, R.color.button_skip_bg, R.color.white, "NEXT");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.calculatorListener = null;
    }
}
