package app.main.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralio.dortavel.R;

/**
 * Binding for activity_app_services: the container of its fragment, no variables.
 */
public class ActivityAppServicesBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ActivityAppServicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
