/*
 * Runs a set of automatic hardware checks taken from the page's answer groups and shows their
 * progress and results. initItems turns the groups into runner tests and swatch items, and onStart
 * hands them to DiagnoseRunner. The runner then calls back through the DiagnoseListener methods to
 * show icons, countdowns, camera tests, permission requests and results. Each result is applied on
 * the main-looper handler, which updates the swatch list and passes the answer to the screen
 * listener. When presenter.advance() returns true, the bottom button changes from SKIP to NEXT.
 * The camera help dialog, permission requests and activity results pause, resume or restart the
 * runner, and onStop stops both the runner and any countdown.
 */
package in.solralio.dortavel.calculator.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.adapter.SwatchAdapter;
import in.solralio.dortavel.calculator.helper.DiagnoseRunner;
import in.solralio.dortavel.calculator.helper.CameraHelper;
import in.solralio.dortavel.calculator.helper.CameraPreview;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.ui.CountdownThread;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;
import in.solralio.dortavel.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class for automate screens
 */
public class AutomateFragment extends ScreenFragment
        implements DiagnoseRunner.DiagnoseListener, OnViewClickListener {

    private CircleRoadProgress roadProgress;
    private ImageView imageView;
    private TextView titleView;
    private CountdownThread countdownThread;
    private LinearLayout testLayout;

    /**
     * Keeps onStart from starting the tests twice; onPause clears it so the next onStart runs them
     * again.
     */
    private boolean started;

    /**
     * Bound to the main looper, so view changes requested by runner callbacks are posted here to
     * run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last group passed to onResult, compared by reference so that a repeated report for the same
     * group object is dropped.
     */
    private AnswerGroup lastTest;
    private DiagnoseRunner presenter;
    private CameraPreview cameraPreview;
    private CameraHelper cameraHelper;
    private View rootView;
    private SwatchAdapter adapter;
    /**
     * Set in applyResult once advance() returns true and a listener exists; it travels with each
     * later answer and is checked in onResume.
     */
    private boolean allTestsDone;
    private CameraHelpDialog helpDialog;
    /**
     * Bottom-button state that updateActionButton sends; it starts as SKIP and applyResult
     * switches it to NEXT.
     */
    private String buttonText = "SKIP";
    private int buttonTextColor = R.color.white;
    private int buttonBgColor = R.color.button_skip_bg;

    /**
     * Swatch items in reverse test order; stays null when no answer group matched a known id.
     */
    private List<TestItem> items;

    public AutomateFragment() {
    }

    /**
     * Returns null for null page data; otherwise the data is put in the arguments under
     * "page_data".
     */
    public static AutomateFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("page_data", pageData);
        AutomateFragment fragment = new AutomateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        List<AnswerGroup> tests = pageData.getAnswerGroups();
        List<AnswerGroup> currentTests = new ArrayList<>();
        // Only the five listed group ids become tests, and any other id is dropped;
        // "wifiGpsBluetooth" becomes two tests, Wi-Fi then GPS, which keep the same group id.
        for (AnswerGroup test : tests) {
            switch (test.getGroupId()) {
                case "battery":
                    currentTests.add(copyWithTestKey(test, "automate_battery"));
                    break;
                case "backCamera":
                    currentTests.add(copyWithTestKey(test, "automate_back_camera"));
                    break;
                case "frontCamera":
                    currentTests.add(copyWithTestKey(test, "automate_front_camera"));
                    break;
                case "bluetooth":
                    currentTests.add(copyWithTestKey(test, "automate_bluetooth"));
                    break;
                case "wifiGpsBluetooth":
                    AnswerGroup gw = copyWithTestKey(test, "automate_wifi");
                    AnswerGroup gg = copyWithTestKey(test, "automate_gps");
                    currentTests.add(gw);
                    currentTests.add(gg);
                    break;
            }
        }
        // The runner is built even when no test matched, because onStart and onStop call it
        // without a null check.
        presenter = new DiagnoseRunner(getActivity().getApplicationContext(), currentTests, this);

        if (currentTests.isEmpty()) {
            return;
        }

        // Each item is inserted at the front, so tests battery, Wi-Fi, GPS give items GPS, Wi-Fi,
        // battery; the reversed horizontal layout in createView puts position 0 at the end of the
        // row, so the row reads in test order.
        items = new ArrayList<>(currentTests.size());
        for (AnswerGroup test : currentTests) {
            TestItem item = createItem(test);
            items.add(0, item);
        }
    }

    /**
     * Builds a new group with the source's fields and the given test key, so one source group can
     * back two tests with different keys. It also reports the source's default value as a
     * provisional answer, so for "wifiGpsBluetooth" that default is reported twice under the same
     * group id.
     */
    private AnswerGroup copyWithTestKey(AnswerGroup orig, String key) {
        AnswerGroup dest = new AnswerGroup();
        dest.setCode(orig.getCode());
        dest.setGroupId(orig.getGroupId());
        dest.setTitle(orig.getTitle());
        dest.setDescription(orig.getDescription());
        dest.setImage(orig.getImage());
        dest.setMessage(orig.getMessage());
        dest.setHelpMessage(orig.getHelpMessage());
        dest.setErrorMessage(orig.getErrorMessage());
        dest.setUiType(orig.getUiType());
        dest.setAnswers(orig.getAnswers());
        dest.setInstructions(orig.getInstructions());
        dest.setTestKey(key);
        dest.setIcon(orig.getIcon());
        dest.setFailValue(orig.getFailValue());
        dest.setDefaultValue(orig.getDefaultValue());
        saveResult(orig.getGroupId(), orig.getDefaultValue());
        return dest;
    }

    /**
     * Sends the value as a non-final answer (last argument false) and does nothing while no screen
     * listener is set.
     */
    private void saveResult(String groupId, int value) {
        if (listener != null) {
            ActionRequest request = new ActionRequest();
            request.setValue(value);
            listener.onAnswerSelected(groupId, request, false);
        }
    }

    private TestItem createItem(AnswerGroup answerGroup) {
        TestItem item = new TestItem();
        item.setKey(answerGroup.getTestKey());
        // Each key that initItems produces has a case here.
        switch(answerGroup.getTestKey()) {
            case "automate_battery":
                item.setTitle("Battery");
                item.setIconRes(R.mipmap.icon_battery_grey);
                break;
            case "automate_back_camera":
                item.setTitle("Back Camera");
                item.setIconRes(R.mipmap.icon_camera);
                break;
            case "automate_front_camera":
                item.setTitle("Front Camera");
                item.setIconRes(R.mipmap.icon_camera);
                break;
            case "automate_bluetooth":
                item.setTitle("Bluetooth");
                item.setIconRes(R.mipmap.icon_bluetooth_grey);
                break;
            case "automate_wifi":
                item.setTitle("Wi-Fi");
                item.setIconRes(R.mipmap.icon_wi_fi_grey);
                break;
            case "automate_gps":
                item.setTitle("GPS");
                item.setIconRes(R.mipmap.icon_locate_grey);
                break;
        }
        // Overwrites the copied group's title with the display title. The group returned by
        // pageData.getAnswerGroups() is not touched.
        answerGroup.setTitle(item.getTitle());
        return item;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_automate, container, false);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.automateTestList);

        cameraPreview = (CameraPreview) rootView.findViewById(R.id.cameraView);
        testLayout = (LinearLayout) rootView.findViewById(R.id.testView);

        // The helper is built on the preview view and gets this fragment as its callback.
        cameraHelper = new CameraHelper(cameraPreview, this);

        // reverseLayout is true, which matches the reversed order of items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, true));
        adapter = new SwatchAdapter(items, recyclerView, this);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void updateActionButton() {
        // Pushes the text and colors held in the fields; applyResult calls it again after changing
        // them.
        if (listener != null) {
            listener.setProgressVisibility(8);
            listener.updateBottomButton(0, buttonBgColor, buttonTextColor, buttonText);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is only set in createView, so the views are looked up after that point.
        bindViews();
    }

    private void bindViews() {
        roadProgress = (CircleRoadProgress) rootView.findViewById(R.id.circleProgress);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        titleView = (TextView) rootView.findViewById(R.id.testname);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Already started: nothing happens. Otherwise this fragment is attached to the runner
        // again before all tests start.
        if (!started) {
            presenter.setListener(this);
            startTests();
            started = true;
        }
    }

    /**
     * Calls start() and then runAll() on the runner; onRequestPermissionsResult also uses it to
     * restart after a permission reply.
     */
    private void startTests() {
        presenter.start();
        presenter.runAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once all tests have finished, brings back the icon and title of the item at the last
        // adapter position.
        if (allTestsDone) {
            if (adapter.getItemCount() > 0) {
                TestItem item = adapter.getItem(adapter.getItemCount() - 1);
                showIcon(item.getIconRes(), item.getTitle());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next onStart run the tests again.
        started = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the countdown loop, the runner and the camera, so none of them keeps running while
        // the fragment is stopped.
        if (countdownThread != null) {
            countdownThread.setRunning(false);
        }
        countdownThread = null;
        presenter.stop();
        if (cameraHelper != null) {
            cameraHelper.release();
        }
    }

    @Override
    public void showIcon(final int iconRes, final String title) {
        // On the main thread it hides the camera preview and shows the result layout, then sets
        // the icon and title.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraPreview != null) {
                    cameraPreview.setVisibility(View.GONE);
                }
                if (testLayout != null) {
                    if (testLayout.getVisibility() != View.VISIBLE) {
                        testLayout.setVisibility(View.VISIBLE);
                    }
                }
                imageView.setImageResource(iconRes);
                titleView.setText(title);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // A countdown whose thread name equals the message, ignoring case, is left running; any
        // other message starts a new one.
        if (countdownThread == null) {
            runCountdown(message);
        } else {
            if (!countdownThread.getName().equalsIgnoreCase(message)) {
                runCountdown(message);
            }
        }
    }

    @Override
    public synchronized void showTimedMessage(String message, int defaultTimeSec) {
        if (countdownThread == null) {
            runTimedCountdown(message, defaultTimeSec);
        } else {
            if (!countdownThread.getName().equalsIgnoreCase(message)) {
                runTimedCountdown(message, defaultTimeSec);
            }
        }
    }

    /**
     * Starts a countdown thread named after the message and joins it, so the caller blocks until
     * the countdown ends. This method and runTimedCountdown both lock this fragment, so a second
     * countdown cannot start until the running one returns.
     */
    private synchronized void runCountdown(String message) {
        countdownThread = new CountdownThread(roadProgress);
        countdownThread.setName(message);
        countdownThread.setRunning(true);
        countdownThread.start();
        try {
            if (countdownThread != null) {
                countdownThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as runCountdown, except the thread also gets the default duration in seconds and an
     * interval of 10.
     */
    private synchronized void runTimedCountdown(String message, int defaultTimeSec) {
        final int interval = 10;
        countdownThread = new CountdownThread(roadProgress, defaultTimeSec, interval);
        countdownThread.setName(message);
        countdownThread.setRunning(true);
        countdownThread.start();
        try {
            if (countdownThread != null) {
                countdownThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(final AnswerGroup group, final ActionRequest request) {
        // A second report for the same group object is ignored.
        if (lastTest != null) {
            if (lastTest == group) {
                return;
            }
        }
        lastTest = group;
        // The current countdown is captured now because countdownThread can be replaced or cleared
        // before the post runs. The result is applied after that countdown's delay, or at once
        // when no countdown exists.
        final CountdownThread current = countdownThread;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyResult(group, request);
            }
        }, current == null ? 0L : current.getDelay());

    }

    /**
     * When advance() returns true, the button becomes NEXT and allTestsDone is set before the
     * answer is forwarded, so that answer already carries true. The swatch gets the request's
     * value parsed as an int, or its id when the value is null.
     */
    private void applyResult(AnswerGroup group, ActionRequest request) {
        if (presenter.advance()) {
            if (listener != null) {
                buttonText = "NEXT";
                buttonBgColor = R.color.theme_color_yellow;
                buttonTextColor = R.color.white;
                updateActionButton();
                allTestsDone = true;
            }
        }
        adapter.updateSelection(group, request.getValue() != null ? Integer.parseInt(request.getValue()) : request.getId());
        if (listener != null) {
            listener.onAnswerSelected(group.getGroupId(), request, allTestsDone);
        }
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        // With FLAG_ACTIVITY_CLEAR_TOP, an activity already in the task is reused and the
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void askPermissions(String[] permissions, int requestCode) {
        // A null or empty array requests nothing. Otherwise the runner's thread is stopped first,
        // and onRequestPermissionsResult restarts the tests.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        if (presenter != null) {
            presenter.stopThread();
        }
        PermissionUtils.requestFragmentPermissions(this, permissions, requestCode);
    }

    @Override
    public void startTest(final AnswerGroup group, final int requestCode) {
        // On the main thread, swaps the result layout for the camera preview and gives the group
        // and request code to the camera helper; before createView has made the helper, nothing
        // happens.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraHelper != null) {
                    cameraPreview.setVisibility(View.VISIBLE);
                    testLayout.setVisibility(View.GONE);
                    cameraHelper.setTest(group);
                    cameraHelper.setRequestCode(requestCode);
                }
            }
        });
    }

    @Override
    public void onCameraPending() {
        // At most one help dialog is shown at a time; request code 1000 lets onActivityResult
        // recognise the dialog's reply.
        if (helpDialog == null || !helpDialog.isAdded()) {
            helpDialog = CameraHelpDialog.newInstance();
            helpDialog.setTargetFragment(this, 1000);
            helpDialog.show(getActivity().getSupportFragmentManager(), CameraHelpDialog.class.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 comes from the camera help dialog's "got it" and resumes the runner. Every
        // other code is forwarded to the runner.
        if (requestCode == 1000 && presenter != null) {
            presenter.resume();
        } else if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Swatch clicks are ignored.
     */
    @Override
    public void onItemClick(View childView, int position) {

    }

    /**
     * One swatch in the list, holding the test key, display title and icon set by createItem, plus
     * a status code set through its public setter.
     */
    public class TestItem {
        private String key;
        private String title;
        private int iconRes;
        private int statusCode;

        public String getKey() {
            return key;
        }

        void setKey(String key) {
            this.key = key;
        }

        String getTitle() {
            return title;
        }

        void setTitle(String title) {
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasDenied = false;
        // Any result other than PERMISSION_GRANTED counts as a denial.
        for(int i = 0 ; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasDenied = true;
                break;
            }
        }
        if (hasDenied) {
            // report the current test with its fail value
            if (presenter != null) {
                AnswerGroup currentItem = presenter.current();
                if (currentItem != null) {
                    ActionRequest request = new ActionRequest();
                    request.setValue(currentItem.getFailValue());
                    // Uses applyResult, so the swatch, the forwarded answer and the done check are
                    // handled as for a measured result.
                    applyResult(currentItem, request);
                }
            }
        }
        // restart the tests
        startTests();
    }
}
