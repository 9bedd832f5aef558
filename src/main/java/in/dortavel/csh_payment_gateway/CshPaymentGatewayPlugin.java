/*
 * Bridges a Flutter method channel named csh_payment_gateway to a native payment screen. On
 * "initiatePayment", Gson parses the JSON string under the "data" argument into a PaymentModel.
 * Its fields are copied into Intent extras and PaymentGatewayActivity is started for a result. The
 * channel Result is kept in pendingResult until onActivityResult fires. The activity reference and
 * the result listener come from the ActivityAware callbacks, so a payment can only launch after
 * onAttachedToActivity has run. The outcome goes back to Dart as a JSON string map with a "result"
 * key and, on success, the deep link and transaction id.
 */
package in.dortavel.csh_payment_gateway;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import model.PaymentModel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.PluginRegistry;

public final class CshPaymentGatewayPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, PluginRegistry.ActivityResultListener {

  public MethodChannel channel;
  public Activity activity;
  /**
   * Tags the payment launch so onActivityResult can tell its reply apart from the results of other
   * activities.
   */
  public final int requestCode = 2001;
  /**
   * Set on each initiatePayment call and answered by sendResult, so a newer call replaces an older
   * unanswered one.
   */
  public MethodChannel.Result pendingResult;
  public BinaryMessenger messenger;

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "csh_payment_gateway");
    messenger = flutterPluginBinding.getBinaryMessenger();
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    System.out.println("CshPaymentGatewayPlugin onMethodCall ==> " + call.method);


    // Method names are compared with Intrinsics.areEqual, which is equality that tolerates null.
    if (Intrinsics.areEqual(call.method, "getPlatformVersion")) {
      result.success("Android " + android.os.Build.VERSION.RELEASE);
    } else if (Intrinsics.areEqual(call.method, "initiatePayment")) {
      System.out.println("CshPaymentGatewayPlugin onMethodCall ==> " + "initiatePayment");
      // Stored before launching so that onActivityResult can answer this call later.
      pendingResult=result;
      String strPaymentModel= call.argument("data");
      PaymentModel paymentModel= new Gson().fromJson(strPaymentModel,PaymentModel.class);
      if(activity==null)
        return;
      Intent intent = new Intent(activity,PaymentGatewayActivity.class);
      // These extra keys must match the keys PaymentGatewayActivity reads, so keep their spellings
      // exactly as they stand.
      intent.putExtra("key_gateway_link", paymentModel.getGatewayLink());
      intent.putStringArrayListExtra("key_upi_scheme",paymentModel.getUpiScheme());
      intent.putStringArrayListExtra("key_supported_sdks",paymentModel.getSupportedSdks());
      intent.putExtra("key_page_title",paymentModel.getTitle());
      intent.putExtra("key_cancel_confirmation_msg",paymentModel.getCancelConfirmationMsg());
      intent.putExtra("key_positive_btn_text",paymentModel.getPositiveBtnText());
      intent.putExtra("key_negatice_btn_text",paymentModel.getNegativeBtnText());
      intent.putExtra("key_sdk_version",paymentModel.getSdkVersion());
      if(activity!=null)
        android.support.v4.app.ActivityCompat.startActivityForResult(activity,intent,requestCode,null);
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    binding.addActivityResultListener(this);
    activity=binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    binding.addActivityResultListener(this);
    activity=binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    activity=null;
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    Map<String,String> resultMap=new HashMap<String,String>();
    if(requestCode==this.requestCode){
      // Any other code, including RESULT_CANCELED when the user backs out, is reported as
      // CANCELLED with no link or id.
      if(resultCode==Activity.RESULT_OK){
        resultMap.put("result","OK");
        // With a null Intent both the link and the transaction id are null.
        resultMap.put("paymentSdkDeepLink",(data!=null)?data.getStringExtra("key_payment_sdk_link"):null);
        resultMap.put("txnId",(data!=null)?data.getStringExtra("key_transaction_id"):null);
      }else{
        resultMap.put("result","CANCELLED");
      }
      sendResult(resultMap);
      // Returning true marks the result as consumed here, while other request codes return false
      // so other listeners can handle them.
      return true;
    }
    return false;
  }


  public final boolean sendResult(Map<String,String> resultMap) {
    // Gives a string such as {"result":"CANCELLED"}, and HashMap does not fix the order of keys
    // when there are several.
    String strResult=new Gson().toJson(resultMap);
    if(pendingResult!=null) {
      pendingResult.success(strResult);
    }
    return true;
  }
}
