/*
 * Runs the security-question screen in one of two modes, chosen by a layer type string extra:
 * activation, which also asks for an email and acceptance of terms, and deactivation. initContent
 * reads the extras, then setupQuestions hands the shared answers set to one QuestionRowView per
 * question and wires the submit button. In activation the answers are posted on an AsyncTask as a
 * form-encoded HttpURLConnection request, together with the email, device identifiers and a
 * device-info JSON built from ServiceHelper, and the response body is saved to an archive file. In
 * deactivation the answers go through SecurityAnswerUpdateApi. On success either path sets
 * RESULT_OK and finishes; otherwise it shows an error dialog over the page view.
 */
package in.solralio.dortavel.antitheft.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorHandler;
import in.solralio.dortavel.antitheft.api.model.DevicePayload;
import in.solralio.dortavel.antitheft.api.service.SecurityAnswerUpdateApi;
import in.solralio.dortavel.antitheft.api.request.SecurityAnsUpdateRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;
import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.antitheft.helper.EmailValidator;
import in.solralio.dortavel.antitheft.util.ServiceHelper;
import in.solralio.dortavel.antitheft.view.QuestionRowView;
import in.solralio.dortavel.appmodule.activity.WebviewActivity;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is main account activate or deactivate anti theft page
 */

public class SecurityQuestionActivity extends AntiTheftBasePage{

    /**
     * Root view that error dialogs attach to; showErrorDialog does nothing while it is null.
     */
    private View pageView ;
    private EditText emailField;
    private CheckBox tncCheckBox;
    /**
     * Handed to every QuestionRowView, and serialised to JSON by both submit paths.
     */
    public Set<QuestionListCollResponse> answers;
    private ActionListener.SecurityLayerType layerType;
    /**
     * Assigned only as a side effect of buildDeviceInfoJson, so it stays null until the activation
     * request starts building its body.
     */
    private ServiceHelper.DeviceInfo deviceInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.security_page;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.security_page);
        pageView = findViewById(R.id.securityPage);

        // Setup the Touch listener
        AppUtils.setupHideKeyboardOnTouch(pageView, this);

        // A null intent or an empty layer type finishes the activity and returns before any view
        // is wired, so setupQuestions never runs without layerType being set.
        Intent intent = getIntent();
        if(intent == null){
            Log.w("SecurityQuestion", "create: security questions found null finishing activity");
            finish();
            return;
        }
        // Created before setupQuestions so every row receives the same set instance.
        answers = new HashSet<>();
        String layerTypeStr = intent.getStringExtra(ActionListener.ExtraKey.SECURITY_LAYER_TYPE.getValue());
        if(ValidationUtils.isEmpty(layerTypeStr)){
            Log.w("SecurityQuestion", "create: security layer type null finishing activity");
            finish();
            return;
        }
        layerType = ActionListener.SecurityLayerType.fromValue(layerTypeStr);

        // The question data extra is cast to QuestionListCollResponse, and setupQuestions iterates
        // its getData() list.
        setupQuestions((QuestionListCollResponse) intent.getParcelableExtra(ActionListener
                .ExtraKey.SECURITY_QUESTION_DATA.getValue()));
    }

    /**
     * Binds the form views, shows or hides the activation-only parts for layerType, and then
     * rebuilds the question rows. count is each row's 0-based position, so three questions get 0,
     * 1 and 2.
     */
    private void setupQuestions(QuestionListCollResponse questionList){
        int count = 0;
        List<QuestionListCollResponse> responseList = questionList.getData();
        LinearLayout parent = (LinearLayout) findViewById(R.id.quesContainer);
        Button submitButton = (Button) findViewById(R.id.nextButton);
        tncCheckBox = (CheckBox)findViewById(R.id.tnc_checkbox);
        emailField = (EditText) findViewById(R.id.email);
        LinearLayout user_term_And_cond_checkbox_layout = (LinearLayout) findViewById(R.id.user_term_And_cond_checkbox_layout);
        // Activation shows the email field and the terms row, and tapping the terms text opens
        // WebviewActivity with the terms URL under "web_page_url". Deactivation hides both, which
        // is why validateActivateForm's email and checkbox checks belong only to the activation
        // path.
        switch(layerType){
            case SECURITY_ACTIVATE_TYPE:
                emailField.setVisibility(View.VISIBLE);
                user_term_And_cond_checkbox_layout.setVisibility(View.VISIBLE);
                TextView tvTnc = (TextView) findViewById(R.id.tnc_text);
                if (tvTnc != null) {
                    tvTnc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent antiTheftTandCIntent = new Intent(SecurityQuestionActivity.this, WebviewActivity.class);
                            antiTheftTandCIntent.putExtra("web_page_url",SecurityQuestionActivity.this.getString(R.string.antiTheftTermAndCondURL));
                            startActivity(antiTheftTandCIntent);
                        }
                    });
                }
                break;
            case SECURITY_DEACTIVATE_TYPE:
                emailField.setVisibility(View.GONE);
                user_term_And_cond_checkbox_layout.setVisibility(View.GONE);
                break;
        }
        if(submitButton != null){
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In activation the checks run in order. If onManualEntryRequested returns
                    // false, nothing happens. If getHostActivity returns false,
                    // checkLocationServices runs instead of validation. Answers are posted only
                    // when validateActivateForm also passes. Deactivation needs only every answer
                    // filled.
                    switch(layerType){
                        case SECURITY_ACTIVATE_TYPE:
                            if(onManualEntryRequested()){
                                if(getHostActivity()){
                                    if(validateActivateForm()){
                                        submitAnswers();
                                    }
                                }else{
                                    checkLocationServices();
                                }

                            }
                            break;
                        case SECURITY_DEACTIVATE_TYPE:
                            if(allAnswersFilled()){
                                updateSecurityAnswers();
                            }else{
                                showErrorDialog(DortavelApp.appContext.getString(R.string.please_write_all_security_answers));
                            }
                            break;
                    }
                }
            });
        }
        if(parent != null){
            // Clearing first means a repeated call replaces the rows instead of appending to them.
            parent.removeAllViews();
            for(QuestionListCollResponse question : responseList){
                QuestionRowView questionRowView = new QuestionRowView(this, answers,
                        question, count);
                parent.addView(questionRowView.createView());
                count++;
            }
        }
    }

    /**
     * Email, device id and device type are read into finals on the UI thread before the task
     * starts. The background result is true only when a response body was fully copied to the
     * archive file. onPostExecute turns that into RESULT_OK and finish, or into the failure
     * dialog.
     */
    private void submitAnswers(){
        setProgressVisible(true);
        final String email = emailField.getText().toString();
        final String deviceId = AntiTheftPrefs.getInstance(this).getDeviceId();
        final String deviceType = AntiTheftPrefs.getInstance(this).getDeviceType();
        AsyncTask<Void, Void, Boolean> responseTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... args) {
                boolean response = false;
                URL url;
                String urlString = DortavelApp.appContext.getString(R.string.base_api_url) +
                        "/antitheft/security-answer-update";
                HttpURLConnection urlConnection = null;
                BufferedOutputStream outputStream = null;
                try {
                    File fileName = AntiTheftPrefs.getInstance(DortavelApp.appContext)
                            .getResponseArchiveFile();
                    url = new URL(urlString);
                    // LinkedHashMap keeps put order, so fields appear in the body in this order.
                    // For example, "ei" mapped to "a b" followed by "pt" mapped to "x" encodes as
                    // ei=a+b&pt=x, because URLEncoder turns a space into a plus.
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("ei", email);
                    params.put("pt", deviceType);
                    params.put("di", deviceId);
                    // answers is a HashSet, so the element order inside this JSON array is not
                    // fixed.
                    params.put("ad", new Gson().toJson(answers));
                    // This call must come before the deviceInfo check below, because it is what
                    // assigns deviceInfo; "bn" and "pn" are added only when that result is
                    // non-null.
                    params.put("hd", buildDeviceInfoJson());
                    if(deviceInfo != null ) {
                        params.put("bn", deviceInfo.getBiosVendor());
                        params.put("pn", deviceInfo.getProductName());
                    }
                    StringBuilder postData = new StringBuilder();
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        // The separator goes before every pair except the first.
                        if (postData.length() != 0) postData.append('&');
                        postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                        postData.append('=');
                        // String.valueOf turns a null value into the text "null" instead of
                        // throwing.
                        postData.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                    }
                    String body = postData.toString();
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestProperty("X-AUTHORIZATION",DortavelApp.appContext.getString(R.string.auth_key));
                    urlConnection.setRequestProperty("X-USER-AUTH", SignInManager.getAuthToken());
                    urlConnection.setRequestProperty("X-APP-VERSION", "3.0.4");
                    urlConnection.setRequestProperty("X-APP-OS", "AND-" + Build.VERSION.RELEASE);
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setReadTimeout(60000);

                    // getOutputStream opens the connection itself, so the later connect() call has
                    // no further effect.
                    OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());
                    writer.write(body);
                    writer.flush();

                    urlConnection.connect();

                    InputStream inputStream = null;
                    int totalSize = 0;
                    // With a 1024-byte buffer, a 2500-byte body is typically copied in reads of
                    // 1024, 1024 and 452 bytes, ending when total reaches 2500.
                    byte[] data = new byte[1024*1];
                    int bufferLength;
                    int responseCode = urlConnection.getResponseCode();
                    // A non-200 response without an error body is still read as the result
                    if(responseCode == 200 || urlConnection.getErrorStream() == null) {
                        // getContentLength returns -1 when the length is unknown, which selects
                        // the read-to-end branch of the loop below.
                        totalSize = urlConnection.getContentLength();
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                        // FileOutputStream truncates the archive file, so each successful response
                        // replaces the previous one.
                        outputStream = new BufferedOutputStream(new FileOutputStream(fileName));
                        long total = 0;
                        // Copies until the announced length is reached, or to end of stream when no
                        // length is announced. A read of 0 bytes just retries. End of stream before
                        // an announced length throws, which leaves response false.
                        while ((totalSize < 0 || total < totalSize)) {
                            if ((bufferLength = inputStream.read(data, 0, data.length)) > 0) {
                                outputStream.write(data, 0, bufferLength);
                                total += bufferLength;
                            } else if (bufferLength < 0) {
                                if (totalSize < 0) {
                                    break;
                                }
                                throw new IOException("Response ended before the announced content length");
                            }
                        }
                        outputStream.flush();
                        // Reached only after the copy loop completes and the buffered data is
                        // flushed to the file.
                        response = true;
                    }else {
                        // The error body is logged only when it is JSON, followed by the status
                        // code and message; response stays false, so the failure dialog is shown.
                        String errorStream = readErrorBody(urlConnection);
                        if(errorStream != null){
                            Log.e("Server Error", errorStream);

                        }
                        Log.e("Error " + responseCode + " mess : ", urlConnection.getResponseMessage());

                    }

                } catch (Exception e) {
                    // Any exception here, such as a bad URL, an I/O failure or a body ending
                    // early, leaves response false.
                    Log.e("Error: ", e.getMessage());
                } finally {
                    // Runs on every outcome, so the connection is released and the file stream
                    // closed even after a failed copy.
                    if (urlConnection != null){
                        urlConnection.disconnect();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return response;
            }

            @Override
            protected void onPostExecute(Boolean resp) {
                // Runs on the UI thread and hides progress before either outcome is shown.
                setProgressVisible(false);
                if(resp) {
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showErrorDialog(DortavelApp.appContext.getString(R.string.updated_answer_list_failed));
                }

            }
        };
        // The three nulls fill the varargs, which doInBackground ignores.
        responseTask.execute(null, null, null);
    }

    /**
     * Gathers device details through ServiceHelper and returns a JSON array of five DevicePayload
     * entries in fixed order: System, Motherboard, CPU, RAM, Network Interfaces. Each entry has a
     * label and a claims map, and HashMap gives no key order within a map. It also stores the
     * collected DeviceInfo in the deviceInfo field.
     */
    private String buildDeviceInfoJson(){
        ServiceHelper helper = new ServiceHelper(this);
        helper.collectInfo();
        deviceInfo = helper.getDeviceInfo();
        ServiceHelper.WifiScanResult scanResult = helper.getWifiScanResult();

        List<DevicePayload> deviceData = new ArrayList<>();

        DevicePayload systemData = new DevicePayload();
        systemData.setRegistrationId("System");
        HashMap<String, String> systemClaims = new HashMap<>();
        systemClaims.put("BIOS VENDOR", deviceInfo.getBiosVendor());
        systemClaims.put("BIOS VERSION", deviceInfo.getBiosVersion());
        systemClaims.put("IMEI", deviceInfo.getImei());
        systemData.setClaims(systemClaims);
        deviceData.add(systemData);

        DevicePayload motherboardData = new DevicePayload();
        motherboardData.setRegistrationId("Motherboard");
        HashMap<String, String> motherboardClaims = new HashMap<>();
        motherboardClaims.put("MOTHERBOARD VENDOR", deviceInfo.getMotherboardVendor());
        motherboardClaims.put("MOTHERBOARD MODEL", deviceInfo.getMotherboardModel());
        motherboardData.setClaims(motherboardClaims);
        deviceData.add(motherboardData);

        DevicePayload cpuData = new DevicePayload();
        cpuData.setRegistrationId("CPU");
        HashMap<String, String> cpuClaims = new HashMap<>();
        cpuClaims.put("CPU MODEL", deviceInfo.getCpuModel());
        cpuClaims.put("CPU SPEED (MHZ)", deviceInfo.getCpuSpeed());
        cpuClaims.put("NUMBER OF CORES", deviceInfo.getCoreCount());
        cpuData.setClaims(cpuClaims);
        deviceData.add(cpuData);

        DevicePayload ramData = new DevicePayload();
        ramData.setRegistrationId("RAM");
        HashMap<String, String> ramClaims = new HashMap<>();
        ramClaims.put("RAM SIZE (MB)", deviceInfo.getRamSize());
        ramData.setClaims(ramClaims);
        deviceData.add(ramData);

        DevicePayload networkData = new DevicePayload();
        networkData.setRegistrationId("Network Interfaces");
        HashMap<String, String> networkClaims = new HashMap<>();
        // Only the name, MAC address and interface type of the single scan result are sent.
        networkClaims.put("NAME", scanResult.getName());
        networkClaims.put("MAC ADDRESS", scanResult.getMacAddress());
        networkClaims.put("INTERFACE TYPE", scanResult.getInterfaceType());
        networkData.setClaims(networkClaims);
        deviceData.add(networkData);

        return new Gson().toJson(deviceData);
    }

    /**
     * Sends the answers JSON as a SecurityAnsUpdateRequest. A true response value sets RESULT_OK
     * and finishes. A false value or a handleError call shows the verification_failed dialog, and
     * onComplete hides the progress indicator.
     */
    private void updateSecurityAnswers(){
        SecurityAnsUpdateRequest request = new SecurityAnsUpdateRequest();
        request.setAnswerList(new Gson().toJson(answers));
        setProgressVisible(true);
        new SecurityAnswerUpdateApi().execute(request,
                new ResponseErrorHandler(this, getSessionListener()) {

                    @Override
                    public void onFailure(ApiError error) {

                    }

                    @Override
                    public void onComplete() {
                        setProgressVisible(false);
                    }

                    @Override
                    protected void handleError(ApiError error) {
                        showErrorDialog(DortavelApp.appContext.getString(R.string.verification_failed));
                    }

                    @Override
                    protected void onResponse(BaseResponse baseResponse) {
                        // The cast relies on SecurityAnswerUpdateApi delivering an
                        // ApiBooleanResponse; any other type would throw ClassCastException here.
                        ApiBooleanResponse booleanResponse = (ApiBooleanResponse)baseResponse;
                        handleBooleanResponse(booleanResponse);
                    }

                    protected void handleBooleanResponse(ApiBooleanResponse booleanResponse) {
                        if(booleanResponse.getResponseValue()) {
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            showErrorDialog(DortavelApp.appContext.getString(R.string.verification_failed));
                        }

                    }
                });

    }

    /**
     * The first failing check shows its own message and returns false. The order is empty email,
     * email format, unfilled answers, then terms unchecked. So an empty email with the box
     * unchecked reports only the email message.
     */
    private boolean validateActivateForm(){
        String email = emailField.getText().toString();
        if(ValidationUtils.isEmpty(email)){
            showErrorDialog(DortavelApp.appContext.getString((R.string.please_enter_email)));
            return false;
        }else if(!EmailValidator.isValid(email)){
            showErrorDialog(DortavelApp.appContext.getString((R.string.please_enter_valid_email)));
            return false;
        }else if(!allAnswersFilled()){
            showErrorDialog(DortavelApp.appContext.getString((R.string.please_write_all_security_answers)));
            return false;
        }else if(!tncCheckBox.isChecked()) {
            showErrorDialog(DortavelApp.appContext.getString((R.string.please_accept_tnc)));
            return false;
        }
        return true;
    }


    private void showErrorDialog(String message){
        if(pageView != null) {
            AppUtils.showDialog(this, message,
                    ThemeColors.lightColor, (ViewGroup) pageView);
        }
    }

    /**
     * Returns false at the first empty answer; an empty set returns true.
     */
    private boolean allAnswersFilled(){
        for (QuestionListCollResponse answer: answers){
            if(ValidationUtils.isEmpty(answer.getAnswer())){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the error body only when the content type contains application/json, joining its
     * lines with no separator, so the lines "{" and "}" give "{}". It returns null for other
     * content types, and also when opening or reading the stream fails.
     */
    private String readErrorBody(HttpURLConnection urlConnection){

        if(urlConnection.getContentType().contains("application/json")){
            StringBuilder stringBuilder = new StringBuilder();
            InputStream errorStream;
            BufferedReader br = null;
            try {
                errorStream = new BufferedInputStream(urlConnection.getErrorStream());
                br = new BufferedReader(new InputStreamReader(errorStream));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            String line;
            try {
                while((line = br.readLine()) != null){
                    stringBuilder.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return stringBuilder.toString();
        }
        return null;
    }
}
