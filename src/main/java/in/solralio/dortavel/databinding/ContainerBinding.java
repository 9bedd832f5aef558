/*
 * Binds a layout whose LinearLayout root wraps a FrameLayout with id container; there is nothing
 * to bind, so executeBindings only clears the dirty flags. The two-slot array from mapBindings
 * puts the root at index 0, kept here in linearLayout, and the container at index 1, passed up to
 * FrameBinding. invalidateAll marks one dirty bit and schedules a rebind, and hasPendingBindings
 * stays true until executeBindings runs.
 */
package in.solralio.dortavel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solralio.dortavel.R;

public class ContainerBinding extends FrameBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        includedLayouts = null;
        viewIdMap.put(R.id.container, 1);
    }
    /**
     * -1L sets every bit, so the binding reports pending work even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout linearLayout;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.linearLayout.setTag(null);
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
