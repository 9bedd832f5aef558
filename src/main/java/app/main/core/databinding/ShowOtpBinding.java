package app.main.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.core.feature.otp.viewmodel.OtpViewModel;

import com.solralio.dortavel.R;

import in.solralio.dortavel.module.xpress.ui.ShowOTPActivity;

/**
 * Binding for show_otp_activity: the OTP fragment's container; variables handler and viewModel.
 */
public class ShowOtpBinding extends ViewDataBinding {

    public final FrameLayout container;
    private ShowOTPActivity handler;
    private OtpViewModel viewModel;

    public ShowOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }

    public ShowOTPActivity getHandler() {
        return handler;
    }

    public void setHandler(ShowOTPActivity handler) {
        this.handler = handler;
    }

    public OtpViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OtpViewModel viewModel) {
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
