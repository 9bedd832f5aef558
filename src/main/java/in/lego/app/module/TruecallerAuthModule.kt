/*
 * Runs an OAuth authorization-code sign-in with PKCE through TcSdk and hands JavaScript the code,
 * the client id and the code verifier. The initialized flag, the pending promise, the request
 * state and the verifier sit in the companion object so that they outlive a single call. Each
 * entry point calls init lazily, which builds the SDK with tcOAuthCallback and registers this
 * module for activity results. authenticate starts the SDK's flow, and the outcome returns through
 * onActivityResult to the SDK, which calls tcOAuthCallback to settle the stored promise.
 */
package `in`.lego.app.module

import android.app.Activity
import android.content.Intent
import android.util.Log

import android.support.v4.app.FragmentActivity

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions

import config.Strings

import java.math.BigInteger
import java.security.SecureRandom

class TruecallerAuthModule(val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), ActivityEventListener {

  override fun getName(): String {
    return "TruecallerAuthModule"
  }

  /**
   * init runs first so that a result arriving after clear still finds an SDK. Only request code
   * 100 with a non-null activity is forwarded to the SDK.
   */
  override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    if (!initialized) {
      init()
    }
    Log.d("RNLegoApp","TruecallerAuthModule::onActivityResult::requestCode: ${requestCode} ${initialized}");

    if (activity != null && requestCode == 100){
      TcSdk.getInstance().onActivityResultObtained(activity as FragmentActivity, requestCode, resultCode, data)
    }
  }

  override fun onNewIntent(intent: Intent?) {
    Log.d("RNLegoApp","TruecallerAuthModule::onNewIntent ${intent?.data}");
  }

  /**
   * Returns early when the static flag is already set. The listener registration here is what lets
   * onActivityResult receive the SDK's results.
   */
  @ReactMethod
  fun init() {
    if (initialized) {
      return
    }
    initialized = true
    val sdkOption = TcSdkOptions.Builder(reactContext, tcOAuthCallback).build()
    TcSdk.init(sdkOption)
    reactContext.addActivityEventListener(this)
    Log.d("RNLegoApp","TruecallerAuthModule::initModule::Truecaller SDK initialized");
  }

  @ReactMethod
  fun isTrueCallerAppPresent(promise: Promise) {
    if (!initialized) {
      init()
    }
    // Resolves { app_present: true or false } from isOAuthFlowUsable; a null instance rejects with
    // TC_SDK_INSTANCE_NULL.
    val sdkInstance: TcSdk? = TcSdk.getInstance()
    if (sdkInstance != null) {
      val isUsable = sdkInstance.isOAuthFlowUsable
      val result = Arguments.createMap()
      result.putBoolean("app_present", isUsable)
      promise.resolve(result)
    } else {
      // This should not happen if init() was successful
      promise.reject("TC_SDK_INSTANCE_NULL", "SDK instance is null")
    }
  }

  @ReactMethod
  fun authenticate(promise: Promise) {
    if (!initialized) {
      init()
    }
    Log.d("RNLegoApp","TruecallerAuthModule::authenticate");

    // Continues only if the SDK reports the OAuth flow as usable; otherwise the call rejects with
    // TC_SDK_UNUSABLE.
    if (TcSdk.getInstance().isOAuthFlowUsable()) {
      Log.d("RNLegoApp","TruecallerAuthModule::authenticate::isUsable");
      // Generate a new state for this authentication request for CSRF protection
        stateRequested = BigInteger(130, SecureRandom()).toString(32)
        // stateRequested is a random 130-bit number written in base 32, at most 26 characters,
        // which onSuccess later compares with the returned state. The verifier is stored before
        // its challenge is derived so that onSuccess can return it, and a null challenge rejects
        // with TC_SDK_CODE_CHALLENGE_ERROR.
        val codeChallenge = CodeVerifierUtil
            .generateRandomCodeVerifier()
            .let {
                codeVerifier = it
                CodeVerifierUtil.getCodeChallenge(it)
            }
            ?.also {
                Log.d("RNLegoApp", "TruecallerAuthModule::authenticate::codeChallenge::$it")
                TcSdk.getInstance().setCodeChallenge(it)
            }

        if(codeChallenge != null) {
          Log.d("RNLegoApp","TruecallerAuthModule::authenticate::codeChallenge::not null");
        
          // The state, challenge and scopes have to be set on the SDK before getAuthorizationCode
          // below starts the flow.
          TcSdk.getInstance().setOAuthState(stateRequested!!)
          // Set requested scopes.
          TcSdk.getInstance().setCodeChallenge(codeChallenge);
          TcSdk.getInstance().setOAuthScopes(arrayOf("profile", "phone", "openid", "email"))
        }
        else {
          Log.e("RNLegoApp","TruecallerAuthModule::authenticate::codeChallenge::null");
          promise.reject("TC_SDK_CODE_CHALLENGE_ERROR", "Code challenge is Null. Can’t proceed further");
          return
        }

        // Without a current activity no authorization is started, so the call rejects at once.
        val activity = reactContext.currentActivity
        // The promise is stored only after the flow has started. A later authenticate call
        // replaces it, so the callback settles only the latest promise.
        if (activity != null) {
          Log.d("RNLegoApp","TruecallerAuthModule::authenticate::activity::not null");
            TcSdk.getInstance().getAuthorizationCode(activity as FragmentActivity)
         
        } else {
          promise.reject("TC_SDK_NO_ACTIVITY", "No current activity")
          return
        }
        // Store the promise to be resolved/rejected in the callback
        TruecallerAuthModule.promise = promise
    } else {
      promise.reject("TC_SDK_UNUSABLE", "SDK not usable")
    }
  }

  @ReactMethod
  fun clear() {
    // Resets the flag so that the next entry point initializes the SDK again with the same
    // callback.
    initialized = false
    TcSdk.clear()
    Log.d("RNLegoApp","TruecallerAuthModule::clear::Truecaller SDK");
  }

  /**
   * The SDK uses this one callback for every attempt; it settles whatever promise is stored and
   * does nothing if none is.
   */
  private val tcOAuthCallback: TcOAuthCallback = object : TcOAuthCallback {
    override fun onSuccess(tcOAuthData: TcOAuthData) {
      Log.d("RNLegoApp","TruecallerAuthModule::onSuccess[1]");
      // A returned state that differs from the one authenticate generated rejects with
      // TC_SDK_STATE_MISMATCH instead of resolving.
      if (stateRequested != tcOAuthData.state) {
        // Reject promise if it's stored and exists
        promise?.reject("TC_SDK_STATE_MISMATCH", "State mismatch")
        return
      }
      Log.d("RNLegoApp","TruecallerAuthModule::onSuccess[2]");
      // Resolve with a WritableMap containing the authorization code
      promise?.apply {
        Log.d("RNLegoApp","TruecallerAuthModule::onSuccess[3]::promise::resolve");
        tcOAuthData.scopesGranted
        // JavaScript receives { code, clientId, codeVerifier }, with clientId read from the
        // Strings.clientId string resource.
        val result = Arguments.createMap()
        result.putString("code", tcOAuthData.authorizationCode)
        result.putString("clientId", reactContext.getString(Strings.clientId))
        result.putString("codeVerifier", codeVerifier!!)
        resolve(result)
      }
    }
    override fun onFailure(tcOAuthError: TcOAuthError) {
      Log.d("RNLegoApp","TruecallerAuthModule::onFailure::${tcOAuthError.errorCode}:${tcOAuthError.errorMessage}");
      // The numeric error code is passed in its string form as the rejection code.
      promise?.reject(
        tcOAuthError.errorCode.toString(),
        tcOAuthError.errorMessage
      )
    }
    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
      Log.d("RNLegoApp","TruecallerAuthModule::onVerificationRequired::${tcOAuthError?.errorMessage}");
      // With a null error, no promise is settled here.
      if (tcOAuthError != null) {
        promise?.reject(
          tcOAuthError.errorCode.toString(),
          tcOAuthError.errorMessage
        )
      }
    }
  }

  companion object {
    /**
     * Static, so every module instance and every call share one flag, one pending promise, one
     * state and one verifier.
     */
    private var initialized = false

    // Store the promise at the class level to be accessible from the callback
    private var promise: Promise? = null

    private var stateRequested: String? = null

     private var codeVerifier: String? = null
  }
}
