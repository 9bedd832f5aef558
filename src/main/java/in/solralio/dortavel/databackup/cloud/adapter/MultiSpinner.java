/*
 * A TextView that works like a spinner with checkable entries: tapping it opens a dialog listing
 * the backups of one type, each with a checkbox. Tapping a list item flips the checked flag on the
 * shared CloudRestoreResponse objects, and in single-selection mode it clears the others first.
 * Pressing OK gathers the checked entries, updates the shown text and passes them with the backup
 * type to the OnItemsSelectedListener. Taps do nothing until setItems runs, because setItems
 * installs both the click listener and the adapter.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinner extends TextView implements AdapterView.OnItemClickListener {

    /**
     * Rebuilt on each setItems call; it reads the entries live from responses.
     */
    private BackupSpinnerAdapter adapter;
    private List<CloudRestoreResponse> responses;
    private OnItemsSelectedListener itemsListener;
    private int backupType;
    /**
     * When set, checking an entry unchecks the others, so at most one backup is chosen.
     */
    private boolean singleSelection;

    /**
     * Builds a fresh non-cancelable dialog on each tap. Cancel only dismisses and leaves any
     * checks toggled in the dialog on the entries; OK reports the checked entries before
     * dismissing.
     */
    private View.OnClickListener openDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            ListView listView = new ListView(getContext());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(MultiSpinner.this);

            builder.setView(listView);
            builder.setCancelable(false);
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reportSelection();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    };

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        // Delegates with the theme's spinnerStyle as the default style, then reads the typeface
        // attribute from the given attributes.
        this(context, attrs, R.attr.spinnerStyle);
        readAttributes(context.obtainStyledAttributes(attrs, in.solralio.dortavel.AppResources.Styleable.typefaceText), attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context.obtainStyledAttributes(attrs, in.solralio.dortavel.AppResources.Styleable.typefaceText, defStyle, -1), attrs);
    }

    /**
     * The first styled attribute picks the typeface and defaults to 0 when absent, so the bundled
     * font applies unless another index is given. The TypedArray is recycled afterwards.
     */
    private void readAttributes(TypedArray typedArray, AttributeSet attrs) {
        int typefaceIndex = typedArray.getInt(0, 0);
        setTypefaceByIndex(typefaceIndex);
        typedArray.recycle();
    }

    /**
     * Skipped in the layout editor. Only index 0 loads a font asset; any other index leaves the
     * current typeface, as does a NullPointerException while loading.
     */
    private void setTypefaceByIndex(int index) {
        if (!isInEditMode()) {
            Typeface typeface = null;
            AssetManager assetManager = getResources().getAssets();

            switch (index) {
                case 0:
                    try {
                        typeface = Typeface.createFromAsset(assetManager, "Montserrat-Light.otf");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    /**
     * Example: a text size of 40 px with a line height of 48 px shifts the canvas by (40 - 48) / 2
     * = -4, so the text is drawn 4 px higher.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Shift the text so it is vertically centred within the line height
        canvas.translate(0, (getTextSize() - getLineHeight()) / 2f);
        super.onDraw(canvas);
    }

    /**
     * Does nothing before setItems. The label reads e.g. "2 Back Up Selected" for two checked
     * entries or "Select Back Up" for none. It is updated only when a listener is set, and the
     * listener gets a new list in entry order.
     */
    private void reportSelection() {
        if (responses == null || adapter == null) {
            return;
        }

        List<CloudRestoreResponse> responses = new ArrayList<>();

        for (CloudRestoreResponse response : this.responses) {
            if (response.isChecked()) {
                responses.add(response);
            }
        }

        if (itemsListener != null) {
            String selectedText = !responses.isEmpty() ? responses.size() + " Back Up Selected" : "Select Back Up";
            setText(selectedText);
            itemsListener.onItemsSelected(backupType, responses);
        }
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    /**
     * The click listener is cleared while state is replaced and reattached at the end. Every
     * entry's checked flag is overwritten with defaultSelection, and the list is kept by
     * reference, so dialog checks change the caller's objects.
     */
    public void setItems(List<CloudRestoreResponse> responses, int backupType, boolean defaultSelection, OnItemsSelectedListener itemsListener) {
        setOnClickListener(null);

        this.backupType = backupType;
        this.responses = responses;
        this.adapter = new BackupSpinnerAdapter();
        this.itemsListener = itemsListener;

        for (int i = 0; i < responses.size(); i++) {
            responses.get(i).setChecked(defaultSelection);
        }

        setOnClickListener(openDialogListener);
    }

    public void setOnItemsSelectedListener(OnItemsSelectedListener onItemsSelectedListener) {
        this.itemsListener = onItemsSelectedListener;
    }

    /**
     * In single-selection mode, checking an unchecked entry first clears all the others. E.g. with
     * A checked, tapping B leaves only B checked, while tapping A again just unchecks A.
     * notifyDataSetChanged then redraws the checkboxes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CloudRestoreResponse response = responses.get(position);
        if (singleSelection && !response.isChecked()) {
            for (CloudRestoreResponse other : responses) {
                other.setChecked(false);
            }
        }
        response.setChecked(!response.isChecked());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Item ids equal positions; the count and the items come straight from the outer responses
     * field.
     */
    private class BackupSpinnerAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getResponse(position);
        }

        @Override
        public int getCount() {
            return responses.size();
        }

        public CloudRestoreResponse getResponse(int position) {
            return responses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_delete_spinner_item, parent, false);
            }

            CloudRestoreResponse response = getResponse(position);

            ((TextView) convertView.findViewById(R.id.text1)).setText(response.getDate());
            ((TextView) convertView.findViewById(R.id.text2)).setText(response.getDeviceName());

            // The checkbox is set from the entry on every call, so a recycled row never shows a
            // stale state.
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.select_back_up_delete);
            checkBox.setChecked(response.isChecked());

            return convertView;
        }

    }

    /**
     * Receives the spinner's backup type and the entries that were checked when OK was pressed,
     * which may be an empty list.
     */
    public interface OnItemsSelectedListener {

        void onItemsSelected(int backupType, List<CloudRestoreResponse> responses);

    }

}
