package app.shared.core.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.module.orders.viewmodel.PendingOrderViewModel;

import com.solralio.dortavel.R;

/**
 * Binding for pending_order_detail_activity: the fragment's container; variable viewModel, and the
 * screen as lifecycle owner (a support-library one).
 */
public class PendingOrderDetailBinding extends ViewDataBinding {

    public final FrameLayout container;
    public LifecycleOwner lifecycleOwner;
    private PendingOrderViewModel viewModel;

    public PendingOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }

    public PendingOrderViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PendingOrderViewModel viewModel) {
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
