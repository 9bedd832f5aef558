/*
 * Shows a star-rating feedback dialog for the token passed in its arguments. While the layout is
 * hidden, it fetches the star definitions through FeedbackGetApi. On success it reveals the layout
 * and presets five stars. Each rating change rebuilds the tag chips and question text from the
 * matching star entry. Submitting sends the rating, the selected tag ids and the typed message
 * through FeedbackSubmitApi, fires an analytics event and dismisses on success. Touching anything
 * other than a text box hides the keyboard.
 */
package in.solralio.dortavel.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.feedback.api.service.FeedbackGetApi;
import in.solralio.dortavel.feedback.api.service.FeedbackSubmitApi;
import in.solralio.dortavel.feedback.api.request.FeedbackGetRequest;
import in.solralio.dortavel.feedback.api.request.FeedbackSubmitRequest;
import in.solralio.dortavel.feedback.api.response.FeedbackGetResponse;
import in.solralio.dortavel.feedback.api.response.FeedbackSubmitResponse;
import in.solralio.dortavel.feedback.api.response.TagOption;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The fields rating, feedbackToken and feedbackResponse are shared between the fetch callback, the
 * rating listener and the submit path.
 */
public class FeedbackDialog extends DialogFragment {

    /**
     * Stays -1 until a rating is applied; validateAndSubmit only submits when this is above zero.
     */
    private int rating = -1;

    private TextView titleView;
    private TextView questionView;
    private TextView questionTitleView;
    private EditText messageEdit;
    private ProgressBar progressBar;
    private TagContainerLayout tagContainer;
    private android.app.Dialog dialog;
    private RatingBar ratingBar;
    /**
     * Orders TagOption values by descending count; the instance is shared because the comparator
     * holds no state.
     */
    private static CountComparator countComparator = new CountComparator();

    private String feedbackToken;
    /**
     * Null until the fetch succeeds; while null, applyRating records the rating but leaves tags
     * and questions untouched.
     */
    private FeedbackGetResponse feedbackResponse;

    /**
     * The token travels in the arguments bundle under "feedback_token", which onCreateView reads
     * back.
     */
    public static FeedbackDialog newInstance(String feedbackToken) {
        FeedbackDialog fd = new FeedbackDialog();
        Bundle params = new Bundle();
        params.putString("feedback_token", feedbackToken);
        fd.setArguments(params);
        return fd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent because the dialog window, not a container, hosts this view.
        View view = inflater.inflate(R.layout.feedback_layout, null);
        bindViews(view);

        // The token must be set here, before loadFeedback builds its request from it.
        if(getArguments() != null) {
            feedbackToken = getArguments().getString("feedback_token");
        }

        setCancelable(true);
        dialog = getDialog();
        // Dimming is cleared while data loads so an invisible dialog does not darken the screen;
        // handleResponse adds the dim flag back once content is shown.
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(back);
        }

        // Hides the view until the fetch returns, so the user never sees an empty form.
        loadFeedback(view);
        if(view.findViewById(R.id.feedbackLayout) != null)
            setupTouchListeners(view.findViewById(R.id.feedbackLayout));

        return view;
    }

    /**
     * Walks the view tree recursively, attaching a keyboard-hiding listener to every view except
     * EditText instances so typing in the message box keeps the keyboard.
     */
    public void setupTouchListeners(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                onTouch(v, event);
                // Returning false leaves the event unconsumed, so buttons, tags and the rating bar
                // still receive their own touches.
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchListeners(innerView);
            }
        }
    }

    private boolean onTouch(View v, MotionEvent event) {
        hideKeyboard(getActivity());
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    protected void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getDialog().getCurrentFocus();

        // If an EditText holds focus, the keyboard is closed through its window token. Otherwise
        // the window's soft input mode is set to always hidden so the keyboard does not open.
        if (currentFocus != null && currentFocus.getWindowToken() != null && EditText.class.isAssignableFrom(currentFocus.getClass())) {
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } else if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.feedbackTitle);
        tagContainer = view.findViewById(R.id.feedbackTagContainerLayout);
        progressBar = view.findViewById(R.id.feedbackProgress);
        messageEdit = view.findViewById(R.id.feedbackMessageEditText);
        questionTitleView = view.findViewById(R.id.flTitleTextView);
        questionView = view.findViewById(R.id.flQuestionTextView);
        // The question view gets its listener here, and again when onCreateView walks
        // feedbackLayout; setting it twice only replaces the first listener.
        setupTouchListeners(questionView);

        tagContainer.setOnTagClickListener(new FeedbackTag.OnTagClickListener() {
            @Override
            public void onTagClick(final int position, final FeedbackTag tag) {
                // Selection lives on the tag itself; getSelectedTagIds and getSelectedTagTexts
                // read it back at submit time.
                tag.toggleSelected();
                hideKeyboard(getActivity());
            }

            @Override
            public void onTagClick(final int position, final String text) {
                hideKeyboard(getActivity());
            }
        });

        ratingBar = view.findViewById(R.id.feedbackRatingBar);
        int accentColor = UiUtils.getColor(getContext(), R.color.accent);
        AppUtils.setRatingColor(ratingBar, accentColor);

        // Fires for both user drags and programmatic setRating calls, so both paths rebuild the
        // tags through applyRating.
        ratingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> onRatingChanged(ratingBar, v, b));

        Button submitButton = view.findViewById(R.id.feedbackBottomButton);
        if(submitButton != null) {
            submitButton.setOnClickListener(v -> onSubmitClicked(v));
        }
    }

    private void onRatingChanged(RatingBar ratingBar, float v, boolean isUser) {
        applyRating(v);
    }

    private void onSubmitClicked(View v) {
        validateAndSubmit();
    }

    private void validateAndSubmit(){
        // A rating of 0 or the initial -1 shows the prompt instead of sending.
        if(rating>0) submitFeedback();
        else Toast.makeText(getActivity(),"Please select star.",Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("ConstantConditions")
    private void submitFeedback() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        // Ids and message are captured now, so later edits do not affect the request already in
        // flight.
        ArrayList<Integer> selectedTagsIds = getSelectedTagIds();
        String message = messageEdit.getText().toString();
        progressBar.setVisibility(View.VISIBLE);

        FeedbackSubmitRequest request = new FeedbackSubmitRequest(feedbackToken, rating, selectedTagsIds, message);
        FeedbackSubmitApi api = new FeedbackSubmitApi();

        // The analytics event fires before the call, so it is recorded whether or not the submit
        // succeeds.
        AnalyticsEventHelper.fireFeedbackEvent(getContext(), String.valueOf(rating), getSelectedTagTexts());

        api.submit(request, new ApiCallback(activity) {

            // Both onSuccess overloads funnel into this method, which first lets the base callback
            // run its own success handling.
            public void handleResponse(FeedbackSubmitResponse response) {
                super.onSuccess(response);

                // A status code of 1 counts as success; any other code shows a generic error and
                // keeps the dialog open for another try.
                if(response.getStatusCode() == 1) {
                    Toast.makeText(activity, "Thanks", Toast.LENGTH_SHORT).show();
                    // Dismissal is skipped when the activity is finishing or the fragment is
                    // detached. The loss-tolerant variant avoids a state-save exception if the
                    // response arrives after onSaveInstanceState.
                    if(getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((FeedbackSubmitResponse) baseResponse);
            }

            @Override
            public void onSuccess(ResponseSpec response) {
                handleResponse((FeedbackSubmitResponse) response);
            }

            @Override
            public void onComplete() {
                // Runs after success or failure, so the spinner shown in submitFeedback is always
                // hidden.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);

                // Network errors take their text from the error body; other errors use the error's
                // own message.
                if(error.isNetworkError()) {
                    Toast.makeText(activity, error.body.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Returns an empty list rather than null when no tags exist, so the request always carries a
     * list.
     */
    private ArrayList<Integer> getSelectedTagIds() {
        List<FeedbackTag> allTags = tagContainer.getTags();
        if(allTags != null) {
            ArrayList<Integer> selectedTags = new ArrayList<>();
            for(int i=0; i<allTags.size(); i++) {
                if(allTags.get(i).isSelected()) {
                    selectedTags.add(allTags.get(i).getTagId());
                }
            }
            return selectedTags;
        }
        return new ArrayList<>();
    }

    private ArrayList<String> getSelectedTagTexts() {
        final List<FeedbackTag> allTags = tagContainer.getTags();
        if (allTags != null) {
            final ArrayList<String> selectedTags = new ArrayList<>();
            for (int i = 0; i < allTags.size(); i++) {
                if (allTags.get(i).isSelected()) {
                    selectedTags.add(allTags.get(i).getText());
                }
            }
            return selectedTags;
        }
        return new ArrayList<>();
    }

    private void applyRating(float v) {
        // The float is truncated, so 3.5 stars becomes 3. Rating 3 selects starList index 2. A
        // rating of 0, or one above the list size, leaves the tags cleared and the question views
        // unchanged.
        rating = (int) v;
        if(feedbackResponse != null) {
            // Clearing first means repeated calls for the same rating rebuild the same tags
            // instead of appending duplicates.
            tagContainer.clearTags();

            ArrayList<FeedbackGetResponse.FeedbackStar> starList = feedbackResponse.getStarList();
            if(starList != null && rating>0 && rating<=starList.size()) {
                FeedbackGetResponse.FeedbackStar feebackStar = starList.get(rating-1);
                ArrayList<TagOption> tagOptions = feebackStar.getTagOptions();
                tagContainer.setTags(tagOptions);

                setTextOrHide(questionTitleView, feebackStar.getQuestionTitle());
                setTextOrHide(questionView, feebackStar.getQuestion());
            }
        }
    }

    /**
     * Null or empty text collapses the view so it takes no space; otherwise the view is shown
     * again, since a previous star may have hidden it.
     */
    private void setTextOrHide(TextView textView, String text) {
        if(TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void loadFeedback(final View view) {
        FragmentActivity activity = getActivity();
        if(activity == null)
            return;
        // The dialog stays invisible while loading; only handleResponse makes it visible again.
        view.setVisibility(View.GONE);

        FeedbackGetRequest request = new FeedbackGetRequest(feedbackToken);
        FeedbackGetApi api = new FeedbackGetApi();

        api.fetch(request, new ApiCallback(activity) {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((FeedbackGetResponse) baseResponse);
            }

            @Override
            public void onSuccess(ResponseSpec response) {
                handleResponse((FeedbackGetResponse) response);
            }

            @Override
            public void onComplete() {
                // Hides the spinner after either outcome of the fetch.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                error.printStackTrace();
                // A failed fetch closes the dialog entirely, since there is nothing to rate. The
                // isAdded check avoids dismissing a fragment that is already detached.
                if(isAdded()) dismiss();
            }

            public void handleResponse(FeedbackGetResponse response) {
                // Order matters: tags and title are filled before the view becomes visible, and
                // dimming is restored last.
                super.onSuccess(response);
                populateFeedback(response);
                view.setVisibility(View.VISIBLE);
                if(dialog != null && dialog.getWindow() != null)
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

        });
    }

    private void populateFeedback(FeedbackGetResponse response) {
        feedbackResponse = response;
        titleView.setText(response.getTitle());
        // Starts at five stars; with a five-entry star list this shows the tags at index 4.
        setInitialRating(5);
    }

    /**
     * Sets the rating bar to the given stars and applies that rating.
     */
    private void setInitialRating(int stars) {
        // setRating also notifies the change listener, which runs applyRating too; the second call
        // yields the same result because applyRating clears tags before setting them.
        ratingBar.setRating(stars);
        applyRating(stars);
    }

    private static class CountComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByCount((TagOption) o1, (TagOption) o2);
        }

        public int compareByCount(TagOption t1, TagOption t2) {
            // Subtracting in reverse order sorts in descending order. For counts 3 and 7, the
            // result is 7 - 3 = 4, which is positive, so the tag with count 3 sorts after the tag
            // with count 7.
            return t2.getCount() - t1.getCount();
        }

    }

}
