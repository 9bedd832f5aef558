package in.solralio.dortavel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.solralio.dortavel.R;

/**
 * Binding of hub B's activity_main: its bottom navigation. Nothing is bound to variables.
 */
public class HomeBottomNavBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNav;

    protected HomeBottomNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bottomNav = (BottomNavigationView) root.findViewById(R.id.bottomNav);
    }

    public static HomeBottomNavBinding bind(View view) {
        return new HomeBottomNavBinding(null, view);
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
