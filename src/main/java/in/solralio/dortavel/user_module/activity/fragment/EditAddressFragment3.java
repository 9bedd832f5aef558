/*
 * Collects a new address in the shared AddressFormBase form, posts it to the server and hands the
 * saved address back to the calling activity as its result. setupViews prefills the form when the
 * arguments carry an address under "address_key", and hides the delete button. submit builds the
 * address from the form and adds the product line, vendor and service request type read from the
 * arguments. It keeps the progress indicator shown while the request runs. On status 1 it copies
 * the server's address id and pickup flag into the address, returns it with RESULT_OK and finishes
 * the activity.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
public class EditAddressFragment3 extends AddressFormBase {


  /**
   * The bundle is attached only when it is non-null; with no arguments, submit sends product line
   * -1, vendor -1 and service request type 0.
   */
  public static EditAddressFragment3 newInstance(Bundle bundle) {
    EditAddressFragment3 fragment = new EditAddressFragment3();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  protected boolean isEditMode() {
    return false;
  }

  @Override
  public void setupViews(View v) {
    ((TextView) v.findViewById(R.id.address_setting_title)).setText(getResources().getText(R.string.new_address));
    // Delete is hidden because this form only creates addresses.
    v.findViewById(R.id.delete_address).setVisibility(View.GONE);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // When an address is passed, the form is prefilled from it; otherwise the field holds an
      // empty MyAddressResponse.
      address = bundle.getParcelable("address_key");
    }
    if (address == null) {
      address = new MyAddressResponse();
    } else {
      fillForm(address);
    }
    loadTaggedAddress(-1);
  }

  @Override
  public void submit() {
    // This local shadows the address field, and the callback below updates and returns this local,
    // not the field that setupViews set.
    MyAddressResponse address = buildAddress();
    Bundle arguments = getArguments();
    int productTypeId = -1;
    int vendorId = -1;
    int serviceRequestType = 0;
    if (arguments != null) {
      productTypeId = arguments.getInt("product_line_id_key", -1);
      vendorId = arguments.getInt("key_vendor_id", -1);
      // The key read here is "setvice_request_type", the same key OrderCancelFragment writes;
      // getInt gives 0 when it is absent.
      serviceRequestType = arguments.getInt("setvice_request_type");
    }
    NewAddressRequest newAddressRequest = new NewAddressRequest(address, productTypeId);
    newAddressRequest.setVendorId(vendorId);
    newAddressRequest.setServiceRequestType(serviceRequestType);
    NewAddressApi newAddressApi = new NewAddressApi();
    // The indicator turned on here is turned off in onFinished.
    if (progressListener != null) {
      progressListener.showProgress(true);
    }
    newAddressApi.executeRequest(newAddressRequest, new SessionAwareCallback<NewAddressResponse>(getActivity(), sessionListener) {
      @Override
      public void onSuccess(NewAddressResponse response) {
        super.onSuccess(response);
        if (!isInactive()) {
          // Only status 1 counts as saved; any other status leaves the form open and sets no
          // result.
          if (response.getStatus() == 1) {
            address.setPickupAvailable(response.getPickupAvailable());
            address.setAddressId(response.getAddressId());
            Activity activity = EditAddressFragment3.this.getActivity();
            if (activity != null) {
              Intent data = new Intent();
              // The cast picks the Parcelable overload of putExtra, so the caller reads the
              // address back with getParcelable("address_key").
              data.putExtra("address_key", (Parcelable) address);
              activity.setResult(Activity.RESULT_OK, data);
              activity.finish();
            }
          }
        }
      }

      @Override
      public void handleUpgradeRequired(ApiError error) {
        if (!isInactive()) {
          error.printStackTrace();
        }
      }

      @Override
      public void onFinished() {
        // There is no isInactive guard here, so the indicator is hidden even after the fragment
        // stops being active.
        if (progressListener != null) {
          progressListener.showProgress(false);
        }
      }
    });
  }

  @Override
  public MyAddressResponse currentAddress() {
    return null;
  }
}
