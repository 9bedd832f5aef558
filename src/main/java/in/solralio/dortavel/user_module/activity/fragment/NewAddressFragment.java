/*
 * Creates a new address from the AddressFormBase form and posts it to the server. On success it
 * passes the saved address to addressListener and pops the fragment back stack, instead of
 * finishing an activity. The arguments carry the product line id and, optionally, a vendor id, a
 * service request type and an address used to prefill the form. submit reads these values and
 * sends them with the built address. Progress is shown through listener around the request.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.account_settings.api.NewAddressApi;
import in.solralio.dortavel.user_module.resource.account_settings.request.NewAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.NewAddressResponse;

/**
 * Used for entering new address
 */
public class NewAddressFragment extends AddressFormBase {

  /**
   * Only the product line id is stored, so submit later reads vendor and service request type as
   * 0.
   */
  public static NewAddressFragment newInstance(int productTypeId) {
    Bundle data = new Bundle();
    data.putInt("product_line_id_key", productTypeId);
    NewAddressFragment fragment = new NewAddressFragment();
    fragment.setArguments(data);
    return fragment;
  }

  /**
   * The bundle is stored as given; setupViews dereferences getArguments(), so it must not be null.
   */
  public static NewAddressFragment newInstance(Bundle data) {
    NewAddressFragment fragment = new NewAddressFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  protected boolean isEditMode() {
    return false;
  }

  @Override
  public void setupViews(View v) {
    ((TextView) v.findViewById(R.id.address_setting_title)).setText(getResources().getText(R.string.new_address));
    v.findViewById(R.id.delete_address).setVisibility(View.GONE);
    // The field always starts empty; a passed address only fills the form and is not kept as the
    // field.
    address = new MyAddressResponse();
    // getParcelable returns null when the caller gave no "address_key".
    fillForm((MyAddressResponse) getArguments().getParcelable("address_key"));
    loadTaggedAddress(-1);
  }

  @Override
  public void submit() {
    MyAddressResponse address = buildAddress();
    Bundle arguments = getArguments();
    int productTypeId = -1;
    int vendorId = -1;
    int serviceRequestType = 0;
    if (arguments != null) {
      productTypeId = arguments.getInt("product_line_id_key");
      vendorId = arguments.getInt("key_vendor_id");
      // This fragment reads "service_request_type", not the "setvice_request_type" key used by the
      // other fragments.
      serviceRequestType = arguments.getInt("service_request_type");
    }
    NewAddressRequest newAddressRequest = new NewAddressRequest(address, productTypeId);
    newAddressRequest.setVendorId(vendorId);
    newAddressRequest.setServiceRequestType(serviceRequestType);
    NewAddressApi newAddressApi = new NewAddressApi();
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    newAddressApi.executeRequest(newAddressRequest, new SessionAwareCallback<NewAddressResponse>(getActivity(), sessionListener) {
      @Override
      public void onSuccess(NewAddressResponse response) {
        super.onSuccess(response);
        if (!isActivityGone()) {
          // Only status 1 is treated as saved; otherwise the fragment stays on screen.
          if (response.getStatus() == 1) {
            address.setPickupAvailable(response.getPickupAvailable());
            address.setAddressId(response.getAddressId());
            // The listener gets the address with the server-assigned id and pickup flag, and then
            // the back stack is popped to leave the form.
            if (addressListener != null) {
              addressListener.onAddressLoaded(address);
            }
            getFragmentManager().popBackStack();
          }
        }
      }

      @Override
      public void handleUpgradeRequired(ApiError error) {
        if (!isActivityGone()) {
          error.printStackTrace();
        }
      }

      @Override
      public void onComplete() {
        // There is no isActivityGone guard here, so the indicator is hidden even after the
        // activity is gone.
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  @Override
  public MyAddressResponse currentAddress() {
    return null;
  }
}
