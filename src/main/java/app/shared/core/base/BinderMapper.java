package app.shared.core.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralio.dortavel.R;

/**
 * Maps the layouts of the other-version screens to their hand-written androidx bindings (the role
 * of the data binding compiler's DataBinderMapperImpl).
 */
public class BinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_transparent_detect_location) return new app.common.core.databinding.ActivityTransparentDetectLocationBinding(component, view);
        if (layoutId == R.layout.activity_address_list) return new app.common.core.databinding.ActivityAddressListBinding(component, view);
        if (layoutId == R.layout.activity_web) return new app.main.core.databinding.ActivityWebBinding(component, view);
        if (layoutId == R.layout.activity_extra_home_card) return new app.main.core.databinding.ActivityExtraHomeCardBinding(component, view);
        if (layoutId == R.layout.activity_offer) return new app.client.main.databinding.ActivityOfferBinding(component, view);
        if (layoutId == R.layout.show_otp_activity) return new app.main.core.databinding.ShowOtpBinding(component, view);
        if (layoutId == R.layout.pending_order_detail_activity) return new app.shared.core.binding.PendingOrderDetailBinding(component, view);
        if (layoutId == R.layout.change_language_activity) return new app.main.core.databinding.ChangeLanguageActivityBinding(component, view);
        if (layoutId == R.layout.activity_pending_order_completion) return new in.solralio.dortavel.databinding.ActivityPendingOrderCompletionBinding(component, view);
        if (layoutId == R.layout.activity_fresh_chat) return new app.shared.core.databinding.ActivityFreshChatBinding(component, view);
        if (layoutId == R.layout.activity_app_services) return new app.main.core.databinding.ActivityAppServicesBinding(component, view);
        if (layoutId == R.layout.activity_product_line) return new app.main.core.databinding.ActivityProductLineBinding(component, view);
        if (layoutId == R.layout.activity_product_discovery) return new app.shared.core.buyback.databinding.ProductDiscoveryBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
