/*
 * Handles the text-to-speech init result for SpeakerDiagnoseFragment. It stores the status,
 * enables the play button on success and registers a completion callback that re-enables that
 * button. A null engine or a failed init sends the negative answer instead.
 */
package in.solralio.dortavel.calculator.fragment;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

class TtsInitListener implements TextToSpeech.OnInitListener
{
	final SpeakerDiagnoseFragment fragment;

	TtsInitListener(SpeakerDiagnoseFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onInit(int status)
	{
		// Results arriving after the fragment is detached are dropped.
		if(!this.fragment.isAdded()) {
			return;
		}

		// When the fragment holds no engine, the check is reported as failed.
		if(fragment.tts == null)
		{
			fragment.sendResult(false);
			return;
		}
		else
		{
			fragment.initStatus = status;
			if(status == TextToSpeech.SUCCESS)
			{
				fragment.actionButton.setEnabled(true);
				// From ICE_CREAM_SANDWICH_MR1 on, UtteranceProgressListener is used; older
				// versions use the completed listener, and both post to the fragment's handler.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
				{
					fragment.tts.setOnUtteranceProgressListener(new UtteranceProgressListener()
					{
						@Override
						public void onStart(String utteranceId)
						{

						}

						@Override
						public void onDone(String utteranceId)
						{
							// handled running on main thread
							fragment.handler.post(new Runnable()
							{
								@Override
								public void run()
								{
									if(fragment.actionButton != null)
									{
										fragment.actionButton.setEnabled(true);
									}
								}
							});

						}

						@Override
						public void onError(String utteranceId)
						{
						}
					});
				}

				else
				{
					fragment.tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener()
					{
						@Override
						public void onUtteranceCompleted(String utteranceId)
						{
							fragment.handler.post(new Runnable()
							{
								@Override
								public void run()
								{
									if(fragment.actionButton != null)
									{
										fragment.actionButton.setEnabled(true);
									}
								}
							});
						}
					});
				}
			}
			else
			{
				fragment.sendResult(false);
			}
		}
	}
}
