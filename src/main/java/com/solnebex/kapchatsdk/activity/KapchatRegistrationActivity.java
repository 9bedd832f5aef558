/*
 * Collects a name, email, contact number and query from a form and sends them to the chat server
 * in one request. On success it opens KapchatScreenActivity with the query as templateMessage.
 * onCreate wires the submit button, which validates input and checks connectivity before running
 * RegistrationTask on the thread pool. The task shows a progress dialog from its constructor and
 * sends the request through postRegistrationRequest in doInBackground. Its onPostExecute then
 * dismisses the dialog and either starts the next screen and finishes this one or shows a failure
 * toast.
 */
package com.solnebex.kapchatsdk.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.solnebex.kapchatsdk.R;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import lib.chat.core.ChatUtils;
import lib.chat.core.LoginResponse;


public class KapchatRegistrationActivity extends AppCompatActivity {

    public EditText nameField, emailField, contactField, messageField;
    public TextView submitButton;
    /**
     * Read from the supportKey extra and left null when that extra is absent. URLEncoder.encode
     * then throws in doInBackground, and the attempt is reported as failed.
     */
    public String supportKey;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kapchatregistration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Removes the toolbar shadow and shows the Up arrow, which onOptionsItemSelected maps to
        // finish().
        ab.setElevation(0.0F);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        nameField = (EditText)findViewById(R.id.name);
        emailField = (EditText)findViewById(R.id.email);
        contactField = (EditText)findViewById(R.id.contactno);
        messageField = (EditText)findViewById(R.id.message);
        submitButton = (TextView)findViewById(R.id.submitBtn);

        if(getIntent()!= null && getIntent().getExtras()!=null && getIntent().getExtras().getString("supportKey")!= null)
            supportKey = getIntent().getExtras().getString("supportKey");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty required field: with both name and message empty,
                // only the name gets an error. Email and contact are not checked, and text made
                // only of spaces counts as filled.
                boolean isAllCorrect = true;
                if(nameField.getText().toString().equalsIgnoreCase("")){
                    isAllCorrect = false;
                    nameField.setError("Enter Name");
                } else if(messageField.getText().toString().equalsIgnoreCase("")){
                    isAllCorrect = false;
                    messageField.setError("Enter your Query");
                } else {
                    // Both errors are cleared only when every check passes.
                    nameField.setError(null);
                    messageField.setError(null);
                    isAllCorrect = true;
                }
                if (isAllCorrect) {
                    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null network info means no active network, so no request is started.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){
                        // The task is built here on the UI thread, so its constructor can show the
                        // progress dialog before the background work begins.
                        RegistrationTask task= new RegistrationTask(KapchatRegistrationActivity.this, nameField.getText().toString(),
                                emailField.getText().toString(), contactField.getText().toString(), messageField.getText().toString(), supportKey );
                        // THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks instead
                        // of queueing it behind them on the serial default.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        Toast.makeText(KapchatRegistrationActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the screen; the call still falls through to super, whose result is
        // returned.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Raw AsyncTask: parameters and result are typed Object, and the result is a String status
     * code, either KS203 or KS0202.
     */
    public class RegistrationTask extends AsyncTask {
        public Context context;
        public String name, email, contact, message, supportKey;
        public ProgressDialog progressDialog=null;
        public RegistrationTask(Context context, String name, String email, String contact, String message, String supportKey){
            this.contact = contact;
            this.name = name;
            this.context = context;
            this.message = message;
            this.email = email;
            this.supportKey = supportKey;
            // The dialog is non-cancelable, so it blocks the form until onPostExecute dismisses
            // it.
            progressDialog = new ProgressDialog(KapchatRegistrationActivity.this);
            progressDialog.setMessage("Creating Session...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        public Object doInBackground(Object[] objects) {
            String response = null;
            String url = null;

            final String BASE_URL = "https://www.chatservice.example";
            try {
                // All fields travel as query parameters, encoded with the platform default charset
                // by the one-argument URLEncoder.encode; a null supportKey makes it throw and
                // yields KS0202.
                url = BASE_URL +"/home/get-nonreg-supportchat-user.html?sk=" + URLEncoder.encode(supportKey)+"&name="+URLEncoder.encode(name)+"&email="+ URLEncoder.encode(email)+"&contact="+URLEncoder.encode(contact)+"&message="+URLEncoder.encode(message);
                postRegistrationRequest(url);
                // KS203 is set whenever postRegistrationRequest returns without throwing; its own
                // return value is not read.
                response = "KS203";
            } catch (Exception e1) {
                e1.printStackTrace();
                response = "KS0202";
            }
            return response;
        }

        @Override
        public void onPostExecute(Object o) {
            // Runs on the UI thread; the dialog is dismissed before either outcome, so it never
            // outlives a failed attempt.
            String res = (String)o;
            super.onPostExecute(res);
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if(res.equalsIgnoreCase("KS203")){
                Bundle bundle = new Bundle();
                bundle.putString("templateMessage", message);

                // Starts the next screen with the activity context, then finishes this form so
                // Back does not return to it.
                Intent intent = new Intent(context, KapchatScreenActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                finish();
            } else {
                Toast.makeText(KapchatRegistrationActivity.this, "Registration Failed!1 Try Later !!", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Sends a POST with an empty body: setDoOutput is set but nothing is written, so the
         * server reads the data from the URL.
         */
        public final String postRegistrationRequest(String url) throws Exception {
            HttpURLConnection urlConnection = null;
            URL requestUrl = null;
            BufferedInputStream is = null;
            BufferedReader reader = null;
            StringBuffer sb = null;
            String finalJson = null;

            requestUrl = new URL(url);
            urlConnection = (HttpURLConnection) requestUrl.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Language", "en-US");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // For error status codes getInputStream throws. That is caught below, logged and
            // rethrown, so the request counts as failed.
            urlConnection.connect();
            sb = new StringBuffer();
            try {

                is = new BufferedInputStream(urlConnection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(is));
                String inputLine;
                // Lines are joined without separators, so a multi-line body is read as one line.
                while ((inputLine = reader.readLine()) != null)
                    sb.append(inputLine);
                finalJson = sb.toString();
            } catch (Exception e) {
                Log.i("test", "Error reading InputStream");
                throw e;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e){
                        Log.i("test", "Error closing InputStream");
                    }
                }
                // Runs after both success and failure, once the stream has been closed.
                urlConnection.disconnect();
            }
            Log.d("test", "login response " +finalJson);
            Gson gson = new Gson();
            // Gson returns null for null input. The parsed response is not used, so only
            // exceptions thrown up to and during the read count as failure.
            LoginResponse jwtResponse = gson.fromJson(finalJson, LoginResponse.class);
            // Reached only after a successful read; ChatUtils.startSession receives the activity
            // context held by the task.
            ChatUtils.startSession(context);
            return "KS203";
        }
    }
}
