/*
 * Fetches a remote command for this device by sending the stored token to the token API, then
 * unwraps the reply in two decryption passes and hands the result to AntiTheftBetaRunnerService.
 * checkAndStart is the entry point. It does nothing until a device id is saved, and it refreshes
 * the saved coarse and fine location flags before each request. API errors and decryption or parse
 * failures end in a short toast, and nothing is retried.
 */
package in.solralio.dortavel.antitheft.beta.token;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorHandler;
import in.solralio.dortavel.antitheft.api.request.TokenRequest;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.api.response.TokenResponse;
import in.solralio.dortavel.antitheft.api.service.TokenApi;
import in.solralio.dortavel.antitheft.beta.services.AntiTheftBetaRunnerService;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.exception.AntiTheftException;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.antitheft.util.Decryptor;
import in.solralio.dortavel.antitheft.util.LocationPermissions;
import in.solralio.dortavel.common.api.BaseResponse;

import java.io.File;
import java.io.IOException;

public class AntiTheftTokenManager {
    private Context context;
    private String token;

    public AntiTheftTokenManager(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    public void checkAndStart() {
        if (AntiTheftPrefs.getInstance(context).hasDeviceId()) {
            AntiTheftPrefs.getInstance(context).setCoarseLocationAllowed(LocationPermissions.canAccessCoarseLocation(context));
            AntiTheftPrefs.getInstance(context).setFineLocationAllowed(LocationPermissions.canAccessFineLocation(context));
            requestToken();
        }
    }

    private void requestToken() {
        TokenRequest tokenRequest=new TokenRequest();
        tokenRequest.setToken(token);

        // The handler is built without an activity or session listener. Of its callbacks, only
        // onResponse and handleError do any work here.
        new TokenApi().execute(tokenRequest, new ResponseErrorHandler(null, null) {
            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(BaseResponse response) {
                handleTokenResponse((TokenResponse) response);
            }

            @Override
            public void handleError(ApiError error) {
                // Uses the application context, because the handler was given no activity.
                Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.invalid_token_response), Toast.LENGTH_SHORT).show();
            }

            public void handleTokenResponse(TokenResponse response) {
                String tokenRes = response.getTokenResponse();
                String salt = response.getTokenSalt();
                File keyFile = AntiTheftPrefs.getInstance(DortavelApp.appContext).getResponseArchiveFile();
                // The token reply is Base64 text, and the decoded bytes are the ciphertext for the
                // first pass.
                final byte[] encryptedResponse = Base64.decode(tokenRes, Base64.NO_CLOSE);
                DecryptedResponse decryptedResponse = null;
                //decrypts response using salt and key file
                try {
                    //decrypts encrypted response using salt
                    byte[] decryptedByteArray = Decryptor.getInstance().decryptDes(encryptedResponse, salt);
                    //decrypts the result using key file
                    byte[] finalDecryptedResponse = Decryptor.getInstance().decryptWithKeyFile(keyFile, decryptedByteArray);
                    // The order of the two passes matters, because the key-file pass takes the
                    // salt pass's output as its input. The result is then turned into text with
                    // the platform default charset before Gson parses it.
                    String json = new String(finalDecryptedResponse);
                    //converts json response to class model i.e. DecryptedResponse
                    decryptedResponse = new Gson().fromJson(json, DecryptedResponse.class);

                } catch (AntiTheftException | IOException
                        | ClassNotFoundException | JsonParseException e) {
                    // Any of these failures leaves decryptedResponse null, which leads to the
                    // decryption-error toast below. Other exception types are not caught here.
                    e.printStackTrace();
                }
                //if response is received, starts intent service with data else fails
                if(decryptedResponse!=null){
                    Intent intent = new Intent(AntiTheftTokenManager.this.context, AntiTheftBetaRunnerService.class);
                    // Uses the same key the runner service reads. Since the service reads it with
                    // getSerializable, DecryptedResponse must stay Serializable.
                    intent.putExtra(ActionListener.ExtraKey.TOKEN_RESPONSE_INTENT.getValue(), decryptedResponse);
                    AntiTheftTokenManager.this.context.startService(intent);
                }
                else{
                    Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.decryption_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
