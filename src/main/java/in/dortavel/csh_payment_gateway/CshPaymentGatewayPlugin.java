package in.dortavel.csh_payment_gateway;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import model.PaymentModel;

import oi.a_2;

import ql.k_2;

import vi.g_2;
import vi.i_2;

/**
 * Bridges the "csh_payment_gateway" channel to PaymentGatewayActivity and returns the gateway
 * outcome to Dart as a JSON string.
 */
public final class CshPaymentGatewayPlugin implements a_2, MethodChannel.MethodCallHandler, pi.a_2, i_2.a_2 {

  public MethodChannel channel;
  public Activity activity;
  /**
   * Tags the gateway launch. onActivityResult ignores results carrying any other request code.
   */
  public final int requestCode = 2001;
  public MethodChannel.Result pendingResult;
  public BinaryMessenger messenger;

  @Override
  public void onAttachedToEngine(a_2.b_2 flutterPluginBinding) {
    // The Dart side must open a channel with this exact name, or its calls never arrive here.
    channel = new MethodChannel(flutterPluginBinding.b(), "csh_payment_gateway");
    messenger = flutterPluginBinding.b();
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(g_2 call, MethodChannel.Result result) {
    System.out.println("CshPaymentGatewayPlugin onMethodCall ==> " + call.a);


    if (k_2.a(call.a, "getPlatformVersion")) {
      result.success("Android " + android.os.Build.VERSION.RELEASE);
    } else if (k_2.a(call.a, "initiatePayment")) {
      System.out.println("CshPaymentGatewayPlugin onMethodCall ==> " + "initiatePayment");
      // Held so the reply can be sent later from onActivityResult, once the gateway activity
      // finishes. A later initiatePayment call replaces it.
      pendingResult=result;
      String strPaymentModel= call.a("data");
      PaymentModel paymentModel= new Gson().fromJson(strPaymentModel,PaymentModel.class);
      Intent intent = new Intent(activity,PaymentGatewayActivity.class);
      intent.putExtra("key_gateway_link", paymentModel.getGatewayLink());
      intent.putStringArrayListExtra("key_upi_scheme",paymentModel.getUpiScheme());
      intent.putStringArrayListExtra("key_supported_sdks",paymentModel.getSupportedSdks());
      intent.putExtra("key_page_title",paymentModel.getTitle());
      intent.putExtra("key_cancel_confirmation_msg",paymentModel.getCancelConfirmationMsg());
      intent.putExtra("key_positive_btn_text",paymentModel.getPositiveBtnText());
      intent.putExtra("key_negatice_btn_text",paymentModel.getNegativeBtnText());
      intent.putExtra("key_sdk_version",paymentModel.getSdkVersion());
      // Nothing is launched while no activity is attached, and pendingResult stays held.
      if(activity!=null)
        androidx.core.app.ActivityCompat.startActivityForResult(activity,intent,requestCode,null);
    }
  }

  @Override
  public void onDetachedFromEngine(a_2.b_2 binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(pi.c_2 binding) {
    // Registering as the activity-result listener is what routes the gateway's result back to this
    // plugin.
    binding.a(this);
    activity=binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
  }

  @Override
  public void onReattachedToActivityForConfigChanges(pi.c_2 binding) {
    activity=binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    activity=null;
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    Map<String,String> resultMap=new HashMap<String,String>();
    // Returning true claims the result, and returning false leaves results with other codes to
    // other listeners.
    if(requestCode==this.requestCode){
      if(resultCode==Activity.RESULT_OK){
        resultMap.put("result","OK");
        // When data is null, both entries are null.
        resultMap.put("paymentSdkDeepLink",(data!=null)?data.getStringExtra("key_payment_sdk_link"):null);
        resultMap.put("txnId",(data!=null)?data.getStringExtra("key_transaction_id"):null);
      }else{
        // Any result code other than RESULT_OK reports CANCELLED, with no link or transaction id.
        resultMap.put("result","CANCELLED");
      }
      sendResult(resultMap);
      return true;
    }
    return false;
  }


  /**
   * Serialises the map to JSON, for example {"result":"CANCELLED"}. With no pending call nothing
   * is sent, but it still returns true.
   */
  public final boolean sendResult(Map<String,String> resultMap) {
    String strResult=new Gson().toJson(resultMap);
    if(pendingResult!=null) {
      pendingResult.success(strResult);
    }
    return true;
  }
}
