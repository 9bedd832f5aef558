/*
 * Runs a speaker check in which a text-to-speech engine reads a random sequence of digits and the
 * user taps the matching number buttons in the order heard. The engine is built on a worker thread
 * from onActivityCreated. TtsInitListener then stores its status and enables the play button. Play
 * speaks three digits and unlocks the eight count buttons. Each tap is checked against the front
 * of the numbers list: a full match sends the speaker item's positive answer, and a wrong tap
 * sends its negative one. Assigning tts and setting destroyed are both synchronized on the
 * fragment, so an engine finished after onDestroy is shut down rather than kept.
 */
package in.solralio.dortavel.calculator.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpeakerDiagnoseFragment extends ScreenFragment implements View.OnClickListener
{
	/**
	 * Package-private so TtsInitListener can enable it once the engine is ready and again when
	 * speech completes.
	 */
	TextView actionButton;
	private TextView titleView;
	private TextView messageView;
	private TextView helpView;
	private AnswerGroup speakerItem;
	/**
	 * Bound to the looper of the thread that constructs the fragment; TTS completion callbacks
	 * post through it to touch views.
	 */
	final Handler handler = new Handler(Looper.myLooper());

	/**
	 * Digits still expected, in spoken order; checkAnswer consumes them from index 0.
	 */
	private final List<Integer> numbers = new ArrayList<>();

	TextToSpeech tts;
	/**
	 * Stays -1 until TtsInitListener stores the engine status; play acts only when this equals
	 * TextToSpeech.SUCCESS.
	 */
	int initStatus = -1;
	/**
	 * Starts true so count taps are ignored before play is pressed; it is set true again after a
	 * wrong answer.
	 */
	private boolean inputLocked = true;
	private View vibrationLayout;
	/**
	 * Set under the fragment lock in onDestroy; the worker thread checks it before keeping a
	 * freshly built engine.
	 */
	private boolean destroyed;

	public static SpeakerDiagnoseFragment newInstance(PageData data)
	{
		// Returns null for null data, so callers must check the result.
		if(data == null)
		{
			return null;
		}

		Bundle args = new Bundle();
		args.putParcelable("page_data", data);

		SpeakerDiagnoseFragment fragment = new SpeakerDiagnoseFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initItems(Bundle savedInstanceState)
	{
		findSpeakerItem();
	}

	/**
	 * Keeps the first answer group whose type equals "speaker" ignoring case. Without one,
	 * speakerItem stays null: sendResult then does nothing and the title, message and help views
	 * are not looked up.
	 */
	private void findSpeakerItem()
	{
		List<AnswerGroup> items = pageData.getAnswerGroups();
		if(items == null || items.isEmpty())
		{
			return;
		}

		for(AnswerGroup item : items)
		{
			if(item.getType().equalsIgnoreCase("speaker"))
			{
				this.speakerItem = item;
				return;
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_speaker_diagnose, container, false);
		updateActionButton();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		vibrationLayout = view.findViewById(R.id.layout_vibration);

		actionButton = view.findViewById(R.id.diagnoseActionButton);
		if(actionButton != null)
		{
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(this);
			// Disabled until TtsInitListener reports a successful engine init.
			actionButton.setEnabled(false);
			actionButton.setText(R.string.otex_play);
		}

		attachClickListener(view, R.id.button_speaker_count_1);
		attachClickListener(view, R.id.button_speaker_count_2);
		attachClickListener(view, R.id.button_speaker_count_3);
		attachClickListener(view, R.id.button_speaker_count_4);
		attachClickListener(view, R.id.button_speaker_count_5);
		attachClickListener(view, R.id.button_speaker_count_6);
		attachClickListener(view, R.id.button_speaker_count_7);
		attachClickListener(view, R.id.button_speaker_count_8);

		if(this.speakerItem != null)
		{
			this.titleView = view.findViewById(R.id.diagnoseTitle);
			this.messageView = view.findViewById(R.id.diagnoseMessage);
			this.helpView = view.findViewById(R.id.diagnoseHelp);
			if(helpView != null)
			{
				helpView.setText(R.string.speaker_test_help);
			}
		}
	}

	private void attachClickListener(View view, int id)
	{
		View button = view.findViewById(id);
		if(button != null)
		{
			button.setOnClickListener(this);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		initTts();
	}

	private void initTts()
	{
		// The engine is created on a worker thread, and its init result arrives later in
		// TtsInitListener. The language is applied when play is pressed; if the default locale gives
		// a negative setLanguage result (missing or unsupported), US English is used instead.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Gives up if the fragment was detached before this thread ran.
				FragmentActivity activity = getActivity();
				if(!SpeakerDiagnoseFragment.this.isAdded() || activity == null)
				{
					return;
				}
				TextToSpeech engine = new TextToSpeech(
						activity.getApplicationContext(),
						new TtsInitListener(SpeakerDiagnoseFragment.this),
						"com.google.android.tts");

				// If onDestroy ran while the engine was being built, it is shut down here instead
				// of being stored.
				synchronized(SpeakerDiagnoseFragment.this)
				{
					if(destroyed)
					{
						engine.shutdown();
						return;
					}
					tts = engine;
				}
			}
		}).start();
	}

	@Override
	public void onPause()
	{
		// Stopping speech may cut the sequence short, so play is re-enabled to allow a replay.
		if(tts != null)
		{
			tts.stop();
			if(actionButton != null)
			{
				actionButton.setEnabled(true);
			}
		}
		super.onPause();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if(id == R.id.nextButton)
		{
			// send the action
			sendResult(false);
		}

		else if(id == R.id.diagnoseActionButton)
		{
			// Taps on play do nothing until init succeeded.
			if(initStatus == TextToSpeech.SUCCESS)
			{
				// show layout vibrate phone if not visible
				if(vibrationLayout != null && vibrationLayout.getVisibility() == View.GONE)
				{
					vibrationLayout.setVisibility(View.VISIBLE);
				}

				inputLocked = false;

				if(tts != null && tts.setLanguage(Locale.getDefault()) < 0)
				{
					tts.setLanguage(Locale.US);
				}

				// text to speech seems to work
				resetCountButtons();
				// Play stays disabled until the utterance listener re-enables it, so a replay
				// cannot be queued over a sequence still speaking.
				playSequence(3);

				if(actionButton != null)
				{
					actionButton.setText(R.string.otex_re_play);
					actionButton.setEnabled(false);
				}
			}
		}
		else if (!inputLocked) {
			if(id == R.id.button_speaker_count_1) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_2) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_3) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_4) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_5) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_6) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_7) {
				checkAnswer((TextView) v);
			}
			else if(id == R.id.button_speaker_count_8) {
				checkAnswer((TextView) v);
			}
		}
	}

	/**
	 * Shuffles 1 to 8 and keeps the first count values as the answer. For example, with count 3
	 * and a shuffle starting [5, 2, 7], numbers becomes [5, 2, 7] and the engine queues "5", 900
	 * ms of silence, "2", silence, then "7".
	 */
	private void playSequence(int count) {
		List<Integer> numbersTemp = new ArrayList<>();
		// The values 1 to 8 match the eight count buttons, so count must be between 1 and 8 for
		// the get calls to stay in range.
		for (int i=1; i<9; i++)
			numbersTemp.add(i);

		// shuffle all numbers; the first `count` form the sequence
		Collections.shuffle(numbersTemp);

		// store current sequence
		numbers.clear();
		for (int i = 0; i < count; i++) {
			numbers.add(numbersTemp.get(i));
		}

		///////////////Start speaking from here /////////////////
		for (int i = 0; i < count - 1; i++) {
			// Convert the current element in the list to a string and speak it
			speakText(String.valueOf(numbersTemp.get(i)), TextToSpeech.QUEUE_ADD, null);
			// Maintain a 900ms gap between consecutive numbers
			playSilence(900, TextToSpeech.QUEUE_ADD, null);
		}
		// Speak the last element of the sequence
		speakText(String.valueOf(numbersTemp.get(count-1)), TextToSpeech.QUEUE_ADD, "last_utterance_id");
	}

	@SuppressWarnings("deprecation")
	private void speakText(String text, int queueMode, String ID)
	{
		if(tts == null)
		{
			return;
		}

		// From Lollipop on, the utterance ID is passed directly; older versions take it through a
		// params map.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			tts.speak(text, queueMode, null, ID);
		}
		else
		{
			HashMap<String, String> params = new HashMap<>();
			params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, ID);
			tts.speak(text, queueMode, params);
		}
	}

	@SuppressWarnings("deprecation")
	private void playSilence(long durationInMs, int queueMode, String ID) {
		if(tts == null) {
			return;
		}

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			tts.playSilentUtterance(durationInMs, queueMode, ID);
		} else {
			HashMap<String, String> params = new HashMap<>();
			params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, ID);
			tts.playSilence(durationInMs, queueMode, params);
		}
	}

	/**
	 * Re-enables every count button a previous round disabled, so a replay starts with all eight
	 * available.
	 */
	private void resetCountButtons() {

		View rootView = this.getView();
		if(rootView != null)
		{
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_1));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_2));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_3));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_4));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_5));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_6));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_7));
			enableButton((TextView)rootView.findViewById(R.id.button_speaker_count_8));
		}
	}

	@Override
	public void updateActionButton()
	{
		// Hides the bottom button (labelled SKIP) and passes 0 to setProgressVisibility.
		if(listener != null)
		{
			listener.setProgressVisibility(0);
			listener.updateBottomButton(View.GONE, R.color.button_skip_bg, R.color.white, "SKIP");
		}
	}

	private void enableButton(TextView buttonSpeakerCount) {
		// Touches only disabled buttons, restoring the outline background and accent text that
		// checkAnswer replaced.
		if(buttonSpeakerCount != null && !buttonSpeakerCount.isEnabled())
		{
			buttonSpeakerCount.setEnabled(true);
			buttonSpeakerCount.setBackgroundResource(R.drawable.prompt_boundary);
			buttonSpeakerCount.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.accent));
		}
	}

	/**
	 * Marks the tapped button filled and disabled, then compares its label with numbers[0]. With
	 * numbers [5, 2, 7], tapping 5, 2 and 7 in turn empties the list and sends success. Tapping 2
	 * first sends failure and locks input.
	 */
	private void checkAnswer(TextView buttonSpeakerCount) {
		if(buttonSpeakerCount != null && !numbers.isEmpty()) {
			// update ui
			// fill in color
			buttonSpeakerCount.setBackgroundResource(R.color.accent);
			buttonSpeakerCount.setTextColor(Color.WHITE);
			buttonSpeakerCount.setEnabled(false);

			// get next expected value
			String expectedValue = String.valueOf(numbers.get(0));
			// Matching uses the button's text, so each button's label must be exactly its digit.
			if(buttonSpeakerCount.getText().toString().equalsIgnoreCase(expectedValue)) {
				// expected values are consumed in order
				numbers.remove(0);
			} else {
				// uh oh, user chose a wrong number or missed hearing it
				// seems like speakers might be faulty
				sendResult(false);
				inputLocked = true;
			}

			// process the item
			if(numbers.isEmpty())
			{
				// user got all the things right
				sendResult(true);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Shares a lock with the worker thread in initTts, so the engine is shut down exactly once
		// whichever side finishes last.
		synchronized(this)
		{
			destroyed = true;
			if(tts != null)
			{
				tts.shutdown();
				tts = null;
			}
		}
	}

	/**
	 * Sends the speaker item's positive or negative answer with true as the final flag; does
	 * nothing when there is no listener or speaker item.
	 */
	void sendResult(boolean success)
	{
		if(listener != null && speakerItem != null)
		{
			ActionRequest request = new ActionRequest();
			request.setAnswer(success ? speakerItem.getPositiveAnswer() : speakerItem.getNegativeAnswer());
			listener.onAnswerSelected(speakerItem.getId(), request, true);
		}
	}
}
