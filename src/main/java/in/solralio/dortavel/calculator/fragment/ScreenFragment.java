/*
 * Base class for questionnaire screens. Its final onCreate reads PageData from the "page_data"
 * argument and then calls the subclass's initItems. On attach, listener becomes the host activity
 * cast to CalculatorCallbacks; on detach it is cleared. Each onResume calls updateActionButton,
 * which subclasses override to set the bottom button. onViewCreated caches parentLayout and shows
 * any title as a dialog.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public abstract class ScreenFragment extends BaseFragment {

    protected PageData pageData;
    protected CalculatorCallbacks listener;

    private ViewGroup contentContainer;
    protected String title;

    public abstract void initItems(Bundle savedInstanceState);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageData = getArguments().getParcelable("page_data");
        }
        initItems(savedInstanceState);
    }

    @Override
    protected void onActivityAttached(Activity oAttachingActivity) {
        super.onActivityAttached(oAttachingActivity);
        try {
            // A host that does not implement CalculatorCallbacks only causes a log line, and
            // listener stays null.
            listener = (CalculatorCallbacks) getActivity();
        } catch (ClassCastException cce) {
            AppUtils.logVerbose("Activity doesn't instance of OnQuestionnaireComplete. You must implement OnQuestionnaireComplete");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentContainer = (ViewGroup) view.findViewById(R.id.parentLayout);
        // The title appears only if setTitle ran before the view was created.
        showMessage2(title);
    }

    public void showMessage2(String msg) {
        // Shows nothing for a null or empty message, or when there is no view yet.
        if (!TextUtils.isEmpty(msg) && getView() != null) {
            AppUtils.showDialog(getActivity(), msg,
                    ThemeColors.accentColor, (ViewGroup) getView().findViewById(R.id.parentLayout));
        }
    }
    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the super call on every resume, so a subclass override sets the button each
        // time the screen returns.
        updateActionButton();
    }

    public void updateActionButton() {
        if (listener != null) {
            listener.setProgressVisibility(View.VISIBLE);
            listener.updateBottomButton(0, R.color.theme_color_yellow, R.color.white, "NEXT");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that delayed callbacks, such as the headset submit, do not reach an activity
        // that is gone.
        listener = null;
    }
}
