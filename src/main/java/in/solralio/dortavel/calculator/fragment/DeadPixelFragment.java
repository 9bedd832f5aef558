/*
 * Runs the dead-pixel question of a questionnaire. When the fragment is created, initItems takes
 * the first answer group from the page data and reports its default answer to the host, passing
 * false as the last argument. The start button launches DeadPixelDetectActivity with request code
 * 10101. When that activity returns RESULT_OK with data, the boolean "result" extra chooses the
 * group's positive or negative answer, which is reported for the same question with true as the
 * last argument.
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

import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;

import java.util.List;

public class DeadPixelFragment extends ScreenFragment implements View.OnClickListener {

    private AnswerGroup item;

    public DeadPixelFragment() {
        // Required empty public constructor
    }

    /**
     * Returns null for null page data, so callers must check the result. Otherwise the data goes
     * under "page_data", the key that ScreenFragment.onCreate reads back into pageData before it
     * calls initItems.
     */
    public static DeadPixelFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putParcelable("page_data", pageData);
        DeadPixelFragment fragment = new DeadPixelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        List<AnswerGroup> items = pageData.getAnswerGroups();
        if (items != null && !items.isEmpty()) {
            // Only the first answer group is used; any later groups are ignored.
            item = items.get(0);
            ActionRequest actionRequest = new ActionRequest();
            actionRequest.setAnswer(item.getDefaultAnswer());
            // listener has no null check here, so the host must already be attached as a
            // CalculatorCallbacks when onCreate runs initItems.
            listener.onAnswerSelected(item.getQuestionId(), actionRequest, false);
        }
    }

    @Override
    protected void onActivityAttached(Activity oAttachingActivity) {
        // The super call sets listener from the host activity and leaves it null when the cast
        // fails, which the check below covers.
        super.onActivityAttached(oAttachingActivity);
        if (listener != null) {
            listener.setProgressVisibility(View.VISIBLE);
            // This class does not override updateActionButton, so ScreenFragment.onResume later
            // applies the default NEXT button on top of this setup.
            listener.updateBottomButton(0, -1, -1, null);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_screen_health, viewGroup, false);
        ((Button) view.findViewById(R.id.btn_start)).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            // The request code must match the check in onActivityResult.
            startActivityForResult(new Intent(getActivity(), DeadPixelDetectActivity.class), 10101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled activity or a null intent changes nothing, so the default answer reported in
        // initItems stays. A missing "result" extra reads as false and gives the negative answer.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK && data != null) {
            boolean result = data.getBooleanExtra("result", false);
            // item is null when the page data had no answer groups, so no answer can be built.
            if (listener != null && item != null) {
                ActionRequest actionRequest = new ActionRequest();
                actionRequest.setAnswer(result ? item.getPositiveAnswer() : item.getNegativeAnswer());
                listener.onAnswerSelected(item.getQuestionId(), actionRequest, true);
            }
        }
    }
}
