/*
 * Runs the touch-calibration question of a questionnaire, in the same way as the dead-pixel
 * screen. initItems reports the default answer of the first answer group. The start button
 * launches TouchCalibrationActivity with request code 10101. An integer "result" of 100 or more
 * then reports the positive answer, and anything lower reports the negative one. The bottom button
 * offers SKIP.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.activity.TouchCalibrationActivity;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;

import java.util.List;

public class TouchCalibrationFragment extends ScreenFragment implements View.OnClickListener {

    private AnswerGroup item;
    public TouchCalibrationFragment() {}

    /**
     * Returns null for null page data; otherwise the data goes under "page_data" for
     * ScreenFragment.onCreate to read.
     */
    public static TouchCalibrationFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putParcelable("page_data", pageData);
        TouchCalibrationFragment fragment = new TouchCalibrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        List<AnswerGroup> items = pageData.getAnswerGroups();
        if (items != null && !items.isEmpty()) {
            // Only the first answer group is used.
            item = items.get(0);
            ActionRequest actionRequest = new ActionRequest();
            actionRequest.setAnswer(item.getDefaultAnswer());
            // listener has no null check here, so the host must already be attached as a
            // CalculatorCallbacks when onCreate runs initItems.
            listener.onAnswerSelected(item.getQuestionId(), actionRequest, false);
        }
    }

    @Override
    public void updateActionButton() {
        // ScreenFragment.onResume calls this, so the screen shows SKIP in skip colors instead of
        // NEXT.
        if (listener != null) {
            listener.setProgressVisibility(View.VISIBLE);
            listener.updateBottomButton(0, R.color.button_skip_bg, R.color.white, "SKIP");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_screen_touch, viewGroup, false);
        ((Button) view.findViewById(R.id.btn_start)).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            // The request code must match the check in onActivityResult.
            startActivityForResult(new Intent(getActivity(), TouchCalibrationActivity.class), 10101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled activity or null data leaves the default answer reported in initItems.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra reads as 0 and therefore gives the negative answer.
            int result = data.getIntExtra("result", 0);
            if (listener != null && item != null) {
                ActionRequest actionRequest = new ActionRequest();
                // The pass threshold is 100: a result of 100 gives the positive answer and 99
                // gives the negative one.
                actionRequest.setAnswer(result >= 100 ? item.getPositiveAnswer() : item.getNegativeAnswer());
                listener.onAnswerSelected(item.getQuestionId(), actionRequest, true);
            }
        }
    }
}
