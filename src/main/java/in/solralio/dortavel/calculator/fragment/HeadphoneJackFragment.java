/*
 * Runs the headphone-jack question of a questionnaire. initItems picks the first answer group
 * whose type is "audio_jack", ignoring case. A receiver for ACTION_HEADSET_PLUG is registered in
 * onResume and unregistered in onPause. A plugged-in event (state 1) marks the tick, shows a
 * dialog and, one second later, sends the group's positive answer and answer text to the listener.
 * The delayed send is posted on the tick image, so onPause and later plug events can cancel it.
 * The bottom button offers SKIP.
 */
package in.solralio.dortavel.calculator.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.ThemeColors;

import java.util.List;

public class HeadphoneJackFragment extends ScreenFragment implements PhotoSources {

    /**
     * A new instance is made on every onResume, and onPause must unregister that same instance.
     */
    private HeadsetPlugReceiver headsetReceiver;
    private AnswerGroup headsetItem;
    /**
     * Besides showing the tick, this view serves as the handler for posting and cancelling the
     * delayed submit.
     */
    private ImageView tickImage;
    /**
     * Holds the most recently posted submit so that it can be removed before a new one is posted,
     * or when the fragment pauses.
     */
    private Runnable submitRunnable;

    public HeadphoneJackFragment() {
        // Required empty public constructor
    }

    public static HeadphoneJackFragment newInstance(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putParcelable("page_data", pageData);
        HeadphoneJackFragment fragment = new HeadphoneJackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        List<AnswerGroup> items = pageData.getAnswerGroups();
        if (items != null && !items.isEmpty()) {
            for(AnswerGroup ans : items) {
                // The first match wins. If no group has this type, headsetItem stays null and the
                // delayed submit sends nothing.
                if(ans.getType().equalsIgnoreCase("audio_jack")) {
                    headsetItem = ans;
                    break;
                }
            }
        }
    }

    @Override
    public void updateActionButton() {
        // ScreenFragment.onResume calls this, replacing the default NEXT button with a SKIP button
        // in skip colors.
        if (listener != null) {
            listener.setProgressVisibility(View.VISIBLE);
            listener.updateBottomButton(0, R.color.button_skip_bg, R.color.white, "SKIP");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_headphone_jack, viewGroup, false);
        tickImage = (ImageView) view.findViewById(R.id.iv_tick_right);
        return view;
    }

    @Override
    public void onResume() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current state at
        // once and a headset that is already plugged in is detected as well.
        getActivity().registerReceiver(headsetReceiver, filter);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering and cancelling the pending submit mean that no answer is sent while the
        // fragment is paused. onResume registers a fresh receiver.
        getActivity().unregisterReceiver(headsetReceiver);
        tickImage.removeCallbacks(submitRunnable);
        super.onPause();
    }

    private class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // 0 means unplugged and 1 means plugged. When the extra is missing, -1 is read and
                // falls into the default branch.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        // Unplugging only logs: it neither clears the tick nor cancels a submit
                        // that is already pending.
                        AppUtils.logVerbose("Headset is unplugged");
                        break;
                    case 1:
                        AppUtils.logVerbose("Headset is plugged");
                        tickImage.setImageResource(R.mipmap.tick_active);
                        // The dialog is attached to the fragment's root view, shown in the dark
                        // theme color.
                        AppUtils.showDialog(getActivity(), context.getString(R.string.msg_headset_connected), ThemeColors.darkColor, (ViewGroup) getView());
                        // Submit the positive answer a second after the headset was detected
                        tickImage.removeCallbacks(submitRunnable);
                        // Because the previous runnable was removed just before, several plug
                        // events within one second send one answer, not several.
                        submitRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // listener is null after onDetach. Unlike the other screens, this
                                // one reports the group's getId() rather than getQuestionId() and
                                // also sets the answer text.
                                if(listener != null) {
                                    ActionRequest actionRequest = new ActionRequest();
                                    if(headsetItem != null) {
                                        actionRequest.setAnswer(headsetItem.getPositiveAnswer());
                                        actionRequest.setAnswerText(headsetItem.getAnswerText());
                                        listener.onAnswerSelected(headsetItem.getId(), actionRequest, true);
                                    }
                                }
                            }
                        };
                        // Posted to the main thread through the view, so the listener call runs on
                        // the UI thread after 1000 ms.
                        tickImage.postDelayed(submitRunnable, 1000L);
                        break;
                    default:
                        // Covers any other state, including -1 when the intent had no "state"
                        // extra.
                        AppUtils.logVerbose("I have no idea what the headset state is");
                }
            }
        }
    }

}
