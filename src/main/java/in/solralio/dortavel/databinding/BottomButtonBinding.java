/*
 * Binds a layout with a LinearLayout root, a FrameLayout container and a bottom Button, and has
 * nothing to bind. mapBindings walks the root view and fills a three-slot array using viewIdMap.
 * The private constructor casts those slots into the views handed to ButtonFrameBinding. The dirty
 * flags start with every bit set, invalidateAll resets them to one bit, and executeBindings clears
 * them, which is what hasPendingBindings reads.
 */
package in.solralio.dortavel.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solralio.dortavel.R;

public class BottomButtonBinding extends ButtonFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These slot numbers match the array indexes read in the private constructor: container at
        // 1 and buttonBottom at 2, with slot 0 holding the root.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.buttonBottom, 2);
    }
    private long mDirtyFlags = -1L;

    public BottomButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private BottomButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
