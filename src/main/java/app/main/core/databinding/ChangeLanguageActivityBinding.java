package app.main.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.core.module.locale.viewmodel.ChangeLanguageViewModel;

import com.solralio.dortavel.R;

import in.solralio.dortavel.module.locale.ui.ChangeLanguageActivity;

/**
 * Binding for change_language_activity: the fragment's container; variables activity and viewModel.
 */
public class ChangeLanguageActivityBinding extends ViewDataBinding {

    public final FrameLayout container;
    private ChangeLanguageActivity activity;
    private ChangeLanguageViewModel viewModel;

    public ChangeLanguageActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }

    public void setActivity(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    public void setViewModel(ChangeLanguageViewModel viewModel) {
        this.viewModel = viewModel;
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
