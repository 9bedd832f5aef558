/*
 * Shows the help questions from a parcelled response as an accordion list: tapping a row expands
 * its description and collapses every other row, and tapping the chat button records order
 * attributes and an analytics event. newInstance packs the response and order id into the
 * arguments, and onViewCreated reads them back and sets up the RecyclerView only when the response
 * is present. The expanded state is kept on the HelpQuestion objects themselves. The adapter and
 * the view holders read the same response object, so a row click changes what every later bind
 * shows.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.IntercomHelper;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_history.response.HelpQuestion;
import in.solralio.dortavel.user_module.resource.order_history.response.HelpQuestionListResponse;

import io.intercom.android.sdk.commons.utilities.HtmlCompat;

public class HelpQuestionListFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * These keys are shared by newInstance and onViewCreated, so a key changed in one place must
     * be changed in the other.
     */
    private static final String KEY_DATA = "key_data";
    private static final String KEY_ORDER_ID = "key_order_id";
    private HelpQuestionListResponse helpQuestionListResponse;
    private String orderId;
    private HelpQuestionAdapter adapter;

    /**
     * Arguments are restored by the framework when the fragment is recreated, so the response and
     * order id are read back in onViewCreated rather than kept in fields.
     */
    public static HelpQuestionListFragment newInstance(HelpQuestionListResponse helpQuestionListResponse, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, helpQuestionListResponse);
        bundle.putString(KEY_ORDER_ID, orderId);
        HelpQuestionListFragment helpQuestionListFragment = new HelpQuestionListFragment();
        helpQuestionListFragment.setArguments(bundle);
        return helpQuestionListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("Help");
        Bundle arguments = getArguments();
        // If the arguments or the response are missing, no adapter is created and the list stays
        // empty; the row click handler checks for that null adapter.
        if (arguments != null) {
            helpQuestionListResponse = arguments.getParcelable(KEY_DATA);
            orderId = arguments.getString(KEY_ORDER_ID);
            if (helpQuestionListResponse != null) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                adapter = new HelpQuestionAdapter(helpQuestionListResponse);
                recyclerView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * selectedQuestion is whatever question was last bound to this holder, so on a recycled row a
     * click acts on the question it currently shows.
     */
    private class HelpQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View descContainer;
        private final TypefaceTextView titleView;
        private final TypefaceTextView descriptionView;
        private final TypefaceTextView callButton;
        private final TypefaceTextView chatButton;
        private HelpQuestion selectedQuestion;

        public HelpQuestionViewHolder(View view) {
            super(view);
            descContainer = view.findViewById(R.id.desc_container);
            titleView = (TypefaceTextView) view.findViewById(R.id.title);
            descriptionView = (TypefaceTextView) view.findViewById(R.id.description);
            callButton = (TypefaceTextView) view.findViewById(R.id.btn_call);
            chatButton = (TypefaceTextView) view.findViewById(R.id.btn_chat);

            // The holder is the single listener for both buttons and the row itself, and onClick
            // sorts the clicks out by view id.
            callButton.setOnClickListener(this);
            chatButton.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        public void bind(HelpQuestion helpQuestion) {
            selectedQuestion = helpQuestion;
            // The header is rendered as HTML into the description view, while the title is set as
            // plain text.
            String description = helpQuestion.getHeader();
            descriptionView.setText(HtmlCompat.fromHtml(description));
            titleView.setText(helpQuestion.getTitle());
            final String chatText = helpQuestionListResponse.getChatButtonLabel();
            final String callText = helpQuestionListResponse.getCallButtonLabel();
            // A label is written only when it is non-empty; otherwise the text already in the
            // button is kept.
            if (!TextUtils.isEmpty(chatText)) {
                chatButton.setText(chatText);
            }
            if (!TextUtils.isEmpty(callText)) {
                callButton.setText(callText);
            }
            // The description container's visibility follows the question's expand flag, which the
            // row click toggles.
            descContainer.setVisibility(helpQuestion.isExpand() ? View.VISIBLE : View.GONE);
            chatButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_chat:
                    startChatSupport(selectedQuestion);
                    break;
                case R.id.btn_call:
                    requestCall(selectedQuestion);
                    break;
                // Accordion toggle: with A expanded and B tapped, the loop sets A to false and
                // skips B by reference, then B flips to true; tapping B again flips it back and
                // leaves none open. Every row is then rebound so collapsed rows redraw too.
                case R.id.mainContainer:
                    for (HelpQuestion helpQuestion : helpQuestionListResponse.getHelpQuestions()) {
                        if (helpQuestion == selectedQuestion) {
                            continue;
                        }
                        helpQuestion.setExpand(false);
                    }
                    selectedQuestion.setExpand(!selectedQuestion.isExpand());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    }

    private void startChatSupport(HelpQuestion selectedQuestion) {
        // The order id and the question tag are pushed to the Intercom attributes first, and then
        // the analytics event carries the order id, tag, id and title.
        IntercomHelper.updateOrderAttributes(orderId, selectedQuestion.getTag());
        AnalyticsEventHelper.fireChatSupportStartEvent(getContext(), orderId,
                selectedQuestion.getTag(), selectedQuestion.getId(), selectedQuestion.getTitle());
    }

    private void requestCall(HelpQuestion selectedQuestion) {

    }


    /**
     * The item count and the binding both index the response's help question list by position, so
     * that list must not be null.
     */
    private class HelpQuestionAdapter extends RecyclerView.Adapter<HelpQuestionViewHolder> {

        private HelpQuestionListResponse helpQuestionListResponse;

        public HelpQuestionAdapter(HelpQuestionListResponse helpQuestionListResponse) {
            this.helpQuestionListResponse = helpQuestionListResponse;
        }

        @Override
        public HelpQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.help_question_item, parent, false);
            return new HelpQuestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HelpQuestionViewHolder holder, int position) {
            holder.bind(helpQuestionListResponse.getHelpQuestions().get(position));
        }

        @Override
        public int getItemCount() {
            return helpQuestionListResponse.getHelpQuestions().size();
        }
    }


}
