/*
 * Lets the user pick a year and a month on two wheels and reports the months elapsed since then as
 * the answer for the page's first group. initItems builds an ordered map of year to month count
 * from the group's "stm" and "etm" millisecond params, and createView fills both wheels from it.
 * Each wheel change recomputes the month count in updateWarranty and sends it to the screen
 * listener. A hidden seek bar that shows steps of six appears when the change-warranty button is
 * clicked.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.common.widget.WheelView;
import in.solralio.dortavel.common.widget.seekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * fragment for Device age screen
 */
public class DeviceAgeFragment extends ScreenFragment implements View.OnClickListener,
        View.OnTouchListener, DiscreteSeekBar.SeekBarListener {
    private DiscreteSeekBar seekBar;
    private TextView warrantyText;
    private TextView monthText;
    private TextView changeWarrantyButton;
    private WheelView monthWheel;

    /**
     * The page's first answer group; every reported count is sent under its group id.
     */
    private AnswerGroup testItem;

    /**
     * Year label chosen on the year wheel; updateWarranty does nothing while it is empty.
     */
    private String selectedYear;
    /**
     * Maps each year label to the number of months selectable in that year; LinkedHashMap keeps
     * the ascending insertion order for the year wheel.
     */
    private Map<String, Integer> yearToMonthCount = new LinkedHashMap<>();
    private List<String> monthNames = new ArrayList<>();
    /**
     * Zero-based index of the month wheel's selection.
     */
    private int selectedMonthIndex;

    public DeviceAgeFragment() {
    }

    public static DeviceAgeFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("page_data", pageData);
        DeviceAgeFragment fragment = new DeviceAgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // Sets the progress bar and the bottom button as soon as the activity is attached, if a
        // listener exists.
        if (listener != null) {
            listener.setProgressVisibility(0);
            listener.updateBottomButton(0, -1, -1, null);
        }
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        List<AnswerGroup> tests = pageData.getAnswerGroups();
        // With no groups there is no test item and no year map, and the month names are not
        // loaded.
        if (tests == null || tests.isEmpty()) {
            return;
        }
        testItem = tests.get(0);
        monthNames.clear();
        monthNames.addAll(Arrays.asList(getResources().getStringArray(R.array.month_array)));

        Map<String, String> range = testItem.getParams();
        // Without params the year map stays empty, so the year wheel gets no items.
        if (range == null || range.isEmpty()) {
            return;
        }

        // The defaults are a start of 0 millis, which is the epoch, and an end of now; if only
        // "stm" is missing, the start stays at the epoch.
        long startYearTimeMillis = 0L;
        long endYearTimeMillis = Calendar.getInstance().getTimeInMillis();

        try {
            String startYearString = range.get("stm");
            if (!TextUtils.isEmpty(startYearString)) {
                startYearTimeMillis = Long.parseLong(startYearString);
            }

            String endYearString = range.get("etm");
            if (!TextUtils.isEmpty(endYearString)) {
                endYearTimeMillis = Long.parseLong(endYearString);
            }
        } catch (Exception e) {
            endYearTimeMillis = Calendar.getInstance().getTimeInMillis();
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -10);
            startYearTimeMillis = instance.getTimeInMillis();
        }

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(endYearTimeMillis);
        int endYear = instance.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added; the third month gives 3.
        int endMonth = instance.get(Calendar.MONTH) + 1;

        instance.setTimeInMillis(startYearTimeMillis);
        int startYear = instance.get(Calendar.YEAR);

        fillYearMonths(startYear, endYear, endMonth);
    }

    /**
     * Every year before endYear gets the full month count and endYear gets endMonth. For example,
     * startYear S, endYear S+2 and endMonth 3 with twelve names give S→12, S+1→12, S+2→3. If
     * startYear is not below endYear, only startYear is added, with endMonth.
     */
    private void fillYearMonths(int startYear, int endYear, int endMonth) {
        while(startYear < endYear) {
            yearToMonthCount.put(startYear + "", monthNames.size());
            startYear++;
        }
        yearToMonthCount.put(String.valueOf(startYear), endMonth);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_age, container, false);
        findViews(view);

        // The month wheel is set up before the year wheel, because the year wheel's handler
        // reshapes the month wheel; updateWarranty then reports the starting value.
        setupSeekBar();
        setupMonthWheel(view);
        setupYearWheel(view);

        updateWarranty();
        return view;
    }

    private void findViews(View view) {
        warrantyText = (TextView) view.findViewById(R.id.tv_warranty);

        monthText = (TextView) view.findViewById(R.id.tv_month);

        seekBar = (DiscreteSeekBar) view.findViewById(R.id.seek_bar);
        // Stays hidden until the change-warranty button is clicked.
        seekBar.setVisibility(View.GONE);

        changeWarrantyButton = (TextView) view.findViewById(R.id.tv_change_warranty);
        changeWarrantyButton.setOnClickListener(this);
    }

    private void setupMonthWheel(View view) {
        monthWheel = (WheelView) view.findViewById(R.id.month);
        monthWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                selectedMonthIndex = position;
                updateWarranty();
            }
        });
        monthWheel.setItems(monthNames);
        Calendar calendar = Calendar.getInstance();
        // Starts on the current calendar month, which is a zero-based index into the names.
        monthWheel.setSelection(calendar.get(Calendar.MONTH));
        monthWheel.setOnTouchListener(this);
        selectedMonthIndex = monthWheel.getSelectedIndex();
    }

    private void setupYearWheel(View view) {
        final WheelView yearWheel = (WheelView) view.findViewById(R.id.year);
        yearWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                selectedYear = item;
                if (monthWheel != null) {
                    Integer monthPosition = yearToMonthCount.get(item);
                    if (monthPosition == null) {
                        return;
                    }
                    // The month wheel is cut to the first count names for that year; a year
                    // missing from the map leaves it as it was and skips the update.
                    List<String> currentMonthList = monthNames.subList(0, monthPosition);
                    monthWheel.setItems(currentMonthList);
                    if (selectedMonthIndex > monthPosition) {
                        monthWheel.setSelection(currentMonthList.size() - 1);
                    } else {
                        monthWheel.setSelection(selectedMonthIndex - 1);
                    }
                }
                updateWarranty();
            }
        });
        List<String> yearList = new ArrayList<>(yearToMonthCount.keySet());
        yearWheel.setItems(yearList);
        int size = yearList.size();
        // Selects the last, most recent year, or index 0 for an empty list.
        yearWheel.setSelection(size > 0 ? size - 1 : 0);
        yearWheel.setOnTouchListener(this);
        selectedYear = yearWheel.getSelectedItem();
    }

    private void setupSeekBar() {
        // Progress runs from 0 to 10 and is shown multiplied by six, so the starting progress of 2
        // shows 12.
        seekBar.setMax(10);
        seekBar.setOnProgressChangeListener(this);
        seekBar.setProgress(2);
        seekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value) {
                return value * 6;
            }
        });
    }

    private void updateWarranty() {
        if (!ValidationUtils.isEmpty(selectedYear)) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            String value = selectedYear;
            int month = calendar.get(Calendar.MONTH) + 1;
            // Months = (current year − selected year) × 12 + (current month − selected index). The
            // month is one-based and the index zero-based, so the current month of the current
            // year gives 1, and index 2 of last year in the fifth month gives 12 + 3 = 15. The
            // local selectedYear holds a month count, not the year label.
            int selectedYear = (year - Integer.valueOf(value)) * 12;
            int selectedMonth = (month - selectedMonthIndex);
            int totalMonth = selectedYear + selectedMonth;
            // A negative count, such as a later month in the current year, is clamped to 0.
            if (totalMonth < 0) {
                totalMonth = 0;
            }
            monthText.setText(String.valueOf(totalMonth));
            if (listener != null) {
                ActionRequest request = new ActionRequest();
                request.setValue(totalMonth);
                // Sent as a non-final answer under the first group's id.
                listener.onAnswerSelected(testItem.getGroupId(), request, false);
            }
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Uses the same times-six mapping as the numeric transformer.
        warrantyText.setText(String.valueOf(value * 6));
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While a finger is down on a wheel, the parent is told not to intercept, so a scrolling
        // parent does not take the drag. Returning false leaves the wheel to handle the event
        // itself.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_change_warranty:
                // Replaces the button with the seek bar and turns on its indicator popup.
                changeWarrantyButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                seekBar.setIndicatorPopupEnabled(true);
                break;
        }
    }
}
