/*
 * Turns a layout resource ID and an inflated view into the matching data binding object for three
 * calculator layouts. It first maps the resource ID to a small internal number. It then checks the
 * view's tag string against the one expected for that layout before it constructs the binding
 * class. getLayoutId does the reverse lookup, from tag string to resource ID, and
 * convertBrIdToString turns binding variable IDs into names. collectDependencies reports no other
 * mappers.
 */
package in.solralio.dortavel.calculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.calculator.databinding.CalculatorActivityBinding;
import app.core.common.calculator.databinding.CalculatorConfirmDialogBinding;
import app.core.common.calculator.databinding.CalculatorFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as meaning the layout is not one of these.
     */
    private static final int LAYOUT_CALCULATORACTIVITY = 1;
    private static final int LAYOUT_CALCULATORCONFIRMDIALOG = 2;
    private static final int LAYOUT_CALCULATORFRAGMENT = 3;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_activity, LAYOUT_CALCULATORACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_confirm_dialog, LAYOUT_CALCULATORCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_fragment, LAYOUT_CALCULATORFRAGMENT);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.calculator_fragment maps to 3, so the view tag must equal
        // layout/calculator_fragment_0. A layout that is not in the table maps to 0, and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose view has no tag fails with a RuntimeException. A known layout
            // with the wrong tag fails with an IllegalArgumentException that names the tag it
            // received.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CALCULATORACTIVITY: {
                    if ("layout/calculator_activity_0".equals(tag)) {
                        return new CalculatorActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calculator_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_CALCULATORCONFIRMDIALOG: {
                    if ("layout/calculator_confirm_dialog_0".equals(tag)) {
                        return new CalculatorConfirmDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calculator_confirm_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CALCULATORFRAGMENT: {
                    if ("layout/calculator_fragment_0".equals(tag)) {
                        return new CalculatorFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calculator_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // For an array of root views, only the first view's tag is checked. The method returns
        // null in every case that does not throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value the lookup uses for a missing layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any ID that is not in BrNameLookup.
        String tmpVal = BrNameLookup.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * These keys must match the tag strings compared in getDataBinder, so changing one requires
     * the same change to the other.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);
        static {
            layoutIds.put("layout/calculator_activity_0", R.layout.calculator_activity);
            layoutIds.put("layout/calculator_confirm_dialog_0", R.layout.calculator_confirm_dialog);
            layoutIds.put("layout/calculator_fragment_0", R.layout.calculator_fragment);
        }
    }
    public static class BrNameLookup {
        public static final SparseArray<String> brNames = new SparseArray<String>(2);
        static {
            brNames.put(0, "_all");
            brNames.put(8060928, "viewModel");
        }
    }
}
