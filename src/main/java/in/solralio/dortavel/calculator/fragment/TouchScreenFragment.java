/*
 * Presents one quote-calculator question page answered by a touch check run in another activity.
 * The fragment is built from a parcelled QuotePage and takes the page's first question as its
 * item. At initialization it reports that item's default value. On first load it shows a SKIP
 * result button. The start button launches TouchCalibrationActivity for a result, and the returned
 * integer score becomes the item's minimum or maximum value, which is sent to calculatorListener.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.activity.TouchCalibrationActivity;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.QuotePage;

import java.util.List;

public class TouchScreenFragment extends QuestionFragment implements View.OnClickListener {


    /**
     * First question of the page; stays null when the page has no questions, and onActivityResult
     * then sends no update.
     */
    private CalculatorModel item;

    /**
     * A null page yields null; otherwise the page is stored in the arguments under "page_data".
     */
    public static TouchScreenFragment newInstance(QuotePage page) {
        if (page == null)
            return null;
        Bundle bdl = new Bundle();
        bdl.putParcelable("page_data", page);
        TouchScreenFragment fra = new TouchScreenFragment();
        fra.setArguments(bdl);
        return fra;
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
        List<CalculatorModel> list = pageData.getQuestions();
        if (list == null || list.isEmpty())
            return;
        // Only the first question is used, and its default value is reported with the last flag
        // false.
        item = list.get(0);
        QuoteOption op = new QuoteOption();
        op.setId(item.getDefaultValue());
        calculatorListener.onItemUpdated(item.getImageUrl(),op, false);
    }

    @Override
    public void onFirstLoad() {
        if (calculatorListener != null) {
            calculatorListener.onStatusChanged(0);
            // Sets status 0 and a result button with the skip background colour, white text and
            // the label "SKIP", so the user can move on without running the check.
            calculatorListener.onResultReady(0, R.color.button_skip_bg, R.color.white, "SKIP");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_screen_touch, container, false);
        Button btnStart = (Button) v.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textTitle = (TextView) view.findViewById(R.id.textTouchTitle);
        TextView textSubTitle = (TextView) view.findViewById(R.id.textTouchSubTitle);

        // Title and subtitle replace the layout text only when the page supplies non-empty values.
        if (!TextUtils.isEmpty(pageData.getTitle())) {
            textTitle.setText(pageData.getTitle());
        }

        if (!TextUtils.isEmpty(pageData.getSubtitle())) {
            textSubTitle.setText(pageData.getSubtitle());
        }
    }

    @Override
    public void onClick(View trigger) {
        if (trigger.getId() == R.id.btn_start) {
            Intent intent = new Intent(this.getActivity(), TouchCalibrationActivity.class);
            // Request code 10101 must match the check in onActivityResult, or the score is
            // ignored.
            startActivityForResult(intent, 10101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled check or a result without data leaves the default answer from initialization
        // in place.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK && data != null) {
            int result = data.getIntExtra("result", 0);
            if (calculatorListener != null && item != null) {
                QuoteOption op1 = new QuoteOption();
                // A score of 100 or more picks the minimum value and anything lower picks the
                // maximum: 100 gives the minimum and 99 the maximum. A missing "result" extra
                // reads as 0 and so picks the maximum.
                op1.setId(result >= 100 ? item.getMinValue() : item.getMaxValue());
                calculatorListener.onItemUpdated(item.getImageUrl(),op1, true);
            }
        }
    }
}
