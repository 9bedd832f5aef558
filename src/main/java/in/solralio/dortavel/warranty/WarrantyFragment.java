/*
 * Runs a warranty screen with three modes: add a device by IMEI, activate its warranty, and claim
 * against selected components, once the user is signed in. onViewCreated either starts the login
 * screen (request 101) or reads the mode, IMEI, device detail, help text and help actions from the
 * host activity's intent. bindViews then shows the layouts for that mode. The bottom button sends
 * the request for the current mode to WarrantyPresenter. The public handle*Response methods take
 * the add, activate and claim results and move mode from ADD to ACTIVATE to CLAIM to NONE,
 * updating the shared fields deviceDetail, warrantyResponse and helpActions that the claim view
 * reads.
 */
package in.solralio.dortavel.warranty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.activity.fragment.home.OrderStatusFragment;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.TrackingPoint;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ClickableText;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.warranty.adapter.IssueAdapter;
import in.solralio.dortavel.warranty.api.endpoint.ListEndpoint;
import in.solralio.dortavel.warranty.api.request.WarrantyListRequest;
import in.solralio.dortavel.warranty.api.response.DeviceDetail;
import in.solralio.dortavel.warranty.api.response.WarrantyActivateResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyAddResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyClaimResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyComponent;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import java.util.ArrayList;

/**
 * Also serves as the AppModule.Host for actions built from help links; of the Host methods only
 * getHostActivity, setProgressVisible and getCommonSettings do anything here.
 */
public class WarrantyFragment extends UMBaseFragment implements View.OnClickListener, AppModule.Host{

    private LinearLayout addViewLayout, helpLayout;
    private Button bottomButton;
    private EditText imeiEdit;
    private View deviceInfoLayout, componentLayout, orderStatusLayout;
    /**
     * Comes from the intent's TYPE extra and is advanced by the response handlers; both bindViews
     * and performAction branch on it, so it must be set before either runs.
     */
    private WarrantyActivity.WarrantyAction mode;
    /**
     * imei is kept across modes so ACTIVATE sends the value typed or passed in earlier;
     * warrantyResponse is a format string for the help text, not a response object.
     */
    private String imei, warrantyResponse;
    /**
     * Each help action supplies both a format argument for warrantyResponse and the clickable link
     * that runs its action.
     */
    private ArrayList<WarrantyDetailResponse.HelpAction> helpActions;

    /**
     * The device currently on screen; replaced by every response handler and by the first device
     * of a loaded list.
     */
    private DeviceDetail deviceDetail;
    private IssueAdapter claimAdapter;
    private RecyclerView recyclerView;
    private TextView helpText;
    private boolean loggedIn;
    private View rootLayout;

    @Override
    public Activity getHostActivity()
    {
        return super.getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warranty_activity_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootLayout = view.findViewById(R.id.mainRelativeLayout);
        AppUtils.setupHideKeyboardOnTouch(getView(), getActivity());

        // Views are bound only once signed in, so every view field stays null until initFromIntent
        // runs.
        loggedIn = SignInManager.isSignedIn();

        if (!loggedIn)
        {
            // go to UserLoginActivity
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 101);
        }
        else
        {
            initFromIntent(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 101:
                // User Login Activity flow
                if (resultCode == Activity.RESULT_OK)
                {
                    // The login screen reports success through the "user_login_key" extra;
                    // RESULT_OK with false leaves the screen unbound but does not finish the
                    // activity.
                    loggedIn = data.getBooleanExtra("user_login_key", false);

                    if (loggedIn)
                        initFromIntent(getView());
                }
                else
                {
                    // Cancelling login closes the host activity rather than showing an unbound
                    // screen.
                    getActivity().finish();
                }
                break;
        }
    }

    public static BaseFragment newInstance(){
        BaseFragment fragment = new WarrantyFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wamButtonBottom:
                performAction();
                break;
        }
    }

    private void performAction() {
        switch (mode){
            case ADD:
                // ADD reads the IMEI from the field at click time and stores it, so the later
                // ACTIVATE step sends the same number.
                imei = imeiEdit.getText().toString();
                addDevice(imei);
                break;
            case ACTIVATE:
                WarrantyPresenter.getInstance(this).activateWarranty(imei);
                break;
            case CLAIM:
                // A claim needs both the adapter and a device, so taps are ignored while
                // loadDevices is still running or after it returned no devices.
                if (claimAdapter == null || deviceDetail == null)
                    break;

                WarrantyPresenter.getInstance(this).claimWarranty(deviceDetail.getId(), claimAdapter.getSelectedIssues());
                break;
        }
    }

    private void addDevice(String imei){
        // A null or empty IMEI shows a dialog and sends no request.
        if (imei == null || TextUtils.isEmpty(imei))
            AppUtils.showDialog(getActivity(), "Please Enter IMEI No.", ThemeColors.lightColor, (ViewGroup) rootLayout);
        else
            WarrantyPresenter.getInstance(this).addWarranty(imei);
    }

    private void initFromIntent(View view){
        Intent intent = getActivity().getIntent();
        if (intent != null){
            // A missing TYPE extra passes -1 to fromCode.
            mode = WarrantyActivity.WarrantyAction.fromCode(intent.getIntExtra(
                    "TYPE", -1));
            imei    = intent.getStringExtra("IMEI");
            deviceDetail  = intent.getParcelableExtra("device_detail");
            warrantyResponse = intent.getStringExtra("warranty_response");
            helpActions    = (ArrayList<WarrantyDetailResponse.HelpAction>) intent.getSerializableExtra("help_actions");
        }
        // Binding happens even when the activity has no intent, in which case every extra-backed
        // field keeps its previous value.
        bindViews(view);
    }

    private void bindViews(View root){
        addViewLayout   = (LinearLayout)root.findViewById(R.id.WAMAddViewLayout);
        deviceInfoLayout= root.findViewById(R.id.WAMLayoutDeviceInfo);
        componentLayout = root.findViewById(R.id.wamComponentLayout);
        helpLayout      = (LinearLayout)root.findViewById(R.id.WAMLayoutHelp);
        orderStatusLayout= root.findViewById(R.id.WAMLayoutOrderStatus);
        bottomButton    = (Button) root.findViewById(R.id.wamButtonBottom);
        if (bottomButton != null)
            bottomButton.setOnClickListener(this);
        // The IMEI field and help text are looked up inside their parent layouts, so those layouts
        // must exist in warranty_activity_main.
        imeiEdit        = (EditText)addViewLayout.findViewById(R.id.WAVEdittext);
        helpText        = (TextView)helpLayout.findViewById(R.id.wamHelpText);

        recyclerView    = (RecyclerView)root.findViewById(R.id.wamRecyclerView);

        // Only ADD, ACTIVATE and CLAIM change visibility; any other mode leaves the layouts as
        // inflated.
        switch (mode){
            case ADD:
                bottomButton.setText(R.string.add);
                addViewLayout.setVisibility(View.VISIBLE);
                deviceInfoLayout.setVisibility(View.GONE);
                componentLayout.setVisibility(View.GONE);
                helpLayout.setVisibility(View.GONE);
                orderStatusLayout.setVisibility(View.GONE);
                if (imei != null)
                    imeiEdit.setText(imei);
                break;
            case ACTIVATE:
                showActivateView(deviceDetail);
                break;
            case CLAIM:
                bottomButton.setText(R.string.claim);
                addViewLayout.setVisibility(View.GONE);

                // Without a device from the intent, the claim screen fetches the user's devices;
                // otherwise it shows the passed device directly.
                if (deviceDetail == null) {
                    loadDevices();
                } else
                    showClaimView(deviceDetail);

                break;
        }
    }

    /**
     * Used both when the screen opens in ACTIVATE mode and after a successful add.
     */
    private void showActivateView(DeviceDetail deviceDetailResponse) {
        bottomButton.setText(R.string.activate);
        deviceInfoLayout.setVisibility(View.VISIBLE);
        addViewLayout.setVisibility(View.GONE);
        componentLayout.setVisibility(View.GONE);
        helpLayout.setVisibility(View.GONE);
        orderStatusLayout.setVisibility(View.GONE);
        fillDeviceInfo(deviceDetailResponse);
    }

    private void fillDeviceInfo(DeviceDetail deviceDetailResponse){
        // A null detail leaves the title and info lines as they were.
        if (deviceDetailResponse != null) {
            deviceInfoLayout.setVisibility(View.VISIBLE);
            TextView deviceTitle    = (TextView)deviceInfoLayout.findViewById(R.id.WAMDeviceInfoTitle);
            TextView line1          = (TextView)deviceInfoLayout.findViewById(R.id.WAMDeviceInfoLine1);
            TextView line2          = (TextView)deviceInfoLayout.findViewById(R.id.WAMDeviceInfoLine2);
            TextView line3          = (TextView)deviceInfoLayout.findViewById(R.id.WAMDeviceInfoLine3);
            TextView line4          = (TextView)deviceInfoLayout.findViewById(R.id.WAMDeviceInfoLine4);


            setTextOrHide(deviceTitle, deviceDetailResponse.getTitle());
            setTextOrHide(line1, deviceDetailResponse.getInfoLine1());
            setTextOrHide(line2, deviceDetailResponse.getInfoLine2());
            setTextOrHide(line3, deviceDetailResponse.getInfoLine3());
            setTextOrHide(line4, deviceDetailResponse.getInfoLine4());
        }
    }

    private void loadDevices(){
        // Progress is shown and the button hidden until the load finishes; the button comes back
        // only when at least one device is returned.
        activityCallback.setProgressVisible(true);
        bottomButton.setVisibility(View.GONE);

        WarrantyListRequest warrantyListRequest = new WarrantyListRequest();
        ListEndpoint listEndpoint = new ListEndpoint();
        // The host activity must be a SessionBaseActivity, since its session listener is handed to
        // the auth-aware callback.
        OnRefreshListener refreshListener = ((SessionBaseActivity) getActivity()).getSessionListener();

        listEndpoint.executeRequest(warrantyListRequest, new AuthAwareCallback<WarrantyDetailResponse>(getActivity(), refreshListener) {
            @Override
            public void onComplete() {
                activityCallback.setProgressVisible(false);
            }

            // On failure the screen keeps the button hidden, shows no device and shows a message.
            // onComplete still clears the progress.
            @Override
            protected void handleApiError(ApiError error) {
                AppUtils.showDialog(getActivity(), "Unable to load devices", ThemeColors.lightColor, (ViewGroup) rootLayout);
            }

            @Override
            public void onSuccess(WarrantyDetailResponse content) {
                super.onSuccess(content);

                // Only the first device is shown; an empty or null list leaves the button hidden
                // and no device displayed.
                if (content.getDeviceList() != null && content.getDeviceList().size() > 0) {

                    bottomButton.setVisibility(View.VISIBLE);

                    deviceDetail = content.getDeviceList().get(0);
                    // These fields are stored before showClaimView because it reads the help text
                    // and actions from them, not from the response.
                    warrantyResponse = content.getHelpText();
                    helpActions = content.getHelpActionList();
                    showClaimView(content.getDeviceList().get(0));
                }
            }
        });
    }

    private void showClaimView(DeviceDetail deviceDetail) {
        fillDeviceInfo(deviceDetail);
        // Components are listed with claiming disabled here; only the post-activation path passes
        // true.
        showClaimList(false);

        showOrderStatus(deviceDetail.getTrackingPoints());

        showHelpText(warrantyResponse, helpActions);
    }

    private void showHelpText(String warrantyResponse, ArrayList<WarrantyDetailResponse.HelpAction> helpActions) {
        // When the text is non-null, helpActions must be non-null too, since both this loop and
        // linkHelpActions call size on it.
        if (warrantyResponse == null)
        {
            helpLayout.setVisibility(View.GONE);
            helpText.setVisibility(View.GONE);
            return;
        }

        helpLayout.setVisibility(View.VISIBLE);
        helpText.setVisibility(View.VISIBLE);

        // to use the help text in String.format(special formatting)...
        ArrayList<String> helpStrings = new ArrayList<String>();
        for (int i=0; i < helpActions.size(); i++)
            if (helpActions.get(i).getHelpText() != null)
                helpStrings.add(helpActions.get(i).getHelpText());

        // Non-null action texts become the format arguments in order. For example, "Call %s or %s"
        // with help texts "support" and "chat" gives "Call support or chat". Actions with no text
        // are skipped, so later texts move up to fill the earlier placeholders.
        linkHelpActions( String.format(PriceFormatter.indianLocale(),warrantyResponse, helpStrings.toArray()), helpActions );
    }

    private void linkHelpActions(String formattedString, ArrayList<WarrantyDetailResponse.HelpAction> helpActions) {
        ClickableText.SpannableLinks spannableLinks = new ClickableText.SpannableLinks(helpText, formattedString);
        // Links take the accent colour; each one is matched by its action's help text inside the
        // formatted string.
        spannableLinks.setLinkColor(ContextCompat.getColor(getContext(), R.color.accent));

        // add each action text as clickable link.
        for (int i=0; i < helpActions.size(); i++)
        {
            final WarrantyDetailResponse.HelpAction helpAction = helpActions.get(i);

            spannableLinks.addLink(helpAction.getHelpText(), new ClickableText.OnLinkClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is built with this fragment as its Host; a null result means the
                    // response has no runnable action, and the tap does nothing.
                    AppModule action = ActionType.createAction(helpAction.getActionResponse(), WarrantyFragment.this);
                    if (action != null)
                        action.execute();
                }
            });
        }

        // notify the changes
        spannableLinks.apply();
    }

    private void showOrderStatus(ArrayList<TrackingPoint> orderStatusList) {
        if (orderStatusLayout == null)
            return;

        if (orderStatusList == null || orderStatusList.isEmpty())
        {
            orderStatusLayout.setVisibility(View.GONE);
            return;
        }

        orderStatusLayout.setVisibility(View.VISIBLE);
        // replace swaps out any earlier status fragment in the same container, so showing the
        // claim view again after a claim does not stack copies.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        OrderStatusFragment orderStatusFragment = OrderStatusFragment.newInstance(orderStatusList, null);
        fragmentTransaction.replace(R.id.WAMLayoutOrderStatusFragment, orderStatusFragment, orderStatusFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * A non-null text makes the view visible again, even if an earlier null hid it.
     */
    private void setTextOrHide(TextView textView, String text){
        if (text == null){
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared presenter is dropped on every pause; each button press fetches it again
        // through getInstance(this).
        WarrantyPresenter.clearInstance();
    }

    public void handleAddResponse(WarrantyAddResponse warrantyAddResponse) {
        deviceDetail = warrantyAddResponse.getDeviceDetailResponse();
        // Add moves the screen to activation, and the next tap activates the stored IMEI.
        mode = WarrantyActivity.WarrantyAction.ACTIVATE;
        bottomButton.setText(R.string.activate);
        showActivateView(warrantyAddResponse.getDeviceDetailResponse());
    }

    public void handleActivateResponse(WarrantyActivateResponse activateResponse){
        deviceDetail = activateResponse.getDeviceDetailResponse();
        mode = WarrantyActivity.WarrantyAction.CLAIM;
        // After activation the button stays hidden and components are listed with claiming
        // enabled. The dialog cannot be cancelled, so OK is the only way on, and it opens the
        // warranty list.
        bottomButton.setVisibility(View.GONE);
        fillDeviceInfo(deviceDetail);
        showClaimList(true);

        final ConfirmDialog dialog = ConfirmDialog.show(getFragmentManager(), "Ok", getContext().getString(R.string.msg_warranty_activated), null);
        dialog.setCancelable(false);

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onPositiveClick()
            {
                dialog.dismiss();
                navigateToWarranty();
                return false;
            }

            @Override
            public void onNegativeClick()
            {
                // do nothing
            }
        });

    }

    private void navigateToWarranty()
    {
        WarrantyListFragment listFragment = WarrantyListFragment.newInstance();
        // The activity callback swaps this screen for the warranty list.
        getCommonSettings().onToggle(listFragment, false);
    }

    protected void showClaimList(boolean claimEnabled){
        // Requires deviceDetail to be set, since its components and claim status are read without
        // a null check.
        ArrayList<WarrantyComponent> issueList = deviceDetail.getComponents();
        claimAdapter = new IssueAdapter(getContext(), issueList, claimEnabled);
        // A claim status of 1 locks the adapter's selection and hides the bottom button, whatever
        // claimEnabled was.
        if(deviceDetail.getClaimStatus() == 1){
            claimAdapter.lockSelection();
            bottomButton.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(claimAdapter);
        componentLayout.setVisibility(View.VISIBLE);
    }

    public void handleClaimResponse(WarrantyClaimResponse warrantyClaimResponse) {
        deviceDetail    = warrantyClaimResponse.getDeviceDetailResponse();
        // NONE matches no case in performAction, so later taps do nothing; the screen is redrawn
        // with the updated device and its tracking points.
        mode = WarrantyActivity.WarrantyAction.NONE;
        showClaimView(warrantyClaimResponse.getDeviceDetailResponse());
    }

    @Override
    public void setProgressVisible(boolean flag)
    {
        // activityCallback can be null here, so progress changes are skipped in that case.
        if (activityCallback != null)
            activityCallback.setProgressVisible(flag);
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag)
    {
        // do nothing
    }

    @Override
    public void showProductLine(ProductLine productLine)
    {
        // do nothing
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        // The activity callback also serves as the item-action listener used for navigation.
        return activityCallback;
    }

    @Override
    public void forwardResult(String tag, String resultMessage){
        // do nothing
    }

    @Override
    public int getRequestCode() {
        // This host reports request code 0 to the actions it runs.
        return 0;
    }
}
