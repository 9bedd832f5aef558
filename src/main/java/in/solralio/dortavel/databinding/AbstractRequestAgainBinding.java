package in.solralio.dortavel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solralio.dortavel.R;

/**
 * Binding of loc_access_bottom_sheet (the "location is off" sheet): its close button and its
 * "request again" text. Nothing is bound to variables.
 */
public class AbstractRequestAgainBinding extends ViewDataBinding {

    public final View cancelButton;
    public final View settingsButton;

    public AbstractRequestAgainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cancelButton = root.findViewById(R.id.buttonClose);
        this.settingsButton = root.findViewById(R.id.txtReqAgain);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
