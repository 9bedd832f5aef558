package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of texts of which one is selected (shown bold); tapping a text selects it
 * and tells the listener. The column has one padding row above and below the texts, so the position the
 * listener gets counts from 1, while setSelection and getSelectedIndex count the texts from 0.
 */
public class WheelView extends ScrollView implements View.OnClickListener {

    /** Told of the selected position (from 1) and text. */
    public interface OnWheelViewListener {
        void onSelected(int position, String item);
    }

    private static final int OFFSET = 1;

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        column.addView(new TextView(getContext()));
        for (int i = 0; i < items.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(items.get(i));
            text.setGravity(Gravity.CENTER);
            text.setTag(i);
            text.setOnClickListener(this);
            column.addView(text);
        }
        column.addView(new TextView(getContext()));
        if (selectedIndex >= items.size()) {
            selectedIndex = Math.max(0, items.size() - 1);
        }
        showSelection();
    }

    /** Selects a position (kept within the items) and tells the listener. */
    public void setSelection(int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.min(items.size() - 1, Math.max(0, position));
        showSelection();
        if (listener != null) {
            listener.onSelected(selectedIndex + OFFSET, items.get(selectedIndex));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private void showSelection() {
        for (int i = 0; i < items.size(); i++) {
            ((TextView) column.getChildAt(i + OFFSET)).setTypeface(null, i == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View view) {
        setSelection((Integer) view.getTag());
    }
}
