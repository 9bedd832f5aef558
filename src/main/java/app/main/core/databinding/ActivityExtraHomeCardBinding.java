package app.main.core.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.core.module.home.extracard.ExtraHomeCardViewModel;

import com.solralio.dortavel.R;

/**
 * Binding for activity_extra_home_card: the card list and the screen's view model.
 */
public class ActivityExtraHomeCardBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    private ExtraHomeCardViewModel viewModel;

    public ActivityExtraHomeCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recycler = root.findViewById(R.id.recycler);
    }

    public void setViewModel(ExtraHomeCardViewModel viewModel) {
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
