package app.shared.core.buyback.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.buyback.viewmodel.ProductDiscoveryViewModel;

import com.solralio.dortavel.R;

/**
 * Binding for activity_product_discovery: the chip row, the fragment's container; variable viewModel.
 */
public class ProductDiscoveryBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RecyclerView recyclerChip;
    private ProductDiscoveryViewModel viewModel;

    public ProductDiscoveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        recyclerChip = root.findViewById(R.id.recyclerChip);
    }

    public ProductDiscoveryViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductDiscoveryViewModel viewModel) {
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
