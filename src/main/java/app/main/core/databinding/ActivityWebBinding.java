package app.main.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralio.dortavel.R;

/**
 * Binding for activity_web: the web page's container, no variables.
 */
public class ActivityWebBinding extends ViewDataBinding {

    public final FrameLayout webContainer;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webContainer = root.findViewById(R.id.web_container);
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
