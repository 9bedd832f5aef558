/*
 * Shows a layout and, when the launching intent carries a non-empty sound extra, starts an
 * AlarmThread with this activity as its listener. The listener callbacks switch the window's key
 * handling. onDeactivate wraps the original callback so volume-down, back and menu are consumed,
 * and onActivate restores the saved original and finishes.
 */
package in.solralio.dortavel.antitheft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.KeyEvent;
import android.view.Window;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.antitheft.action.alarm.AlarmThread;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.listener.AlarmListener;

public class TransParentActivity extends AppCompatActivity implements AlarmListener {

    /**
     * Captured in onCreate before any wrapping, so onActivate restores the window's own handler
     * and the wrapper delegates other keys to it.
     */
    private Window.Callback originalCallback;
    private Window window;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_parent);
        window = getWindow();
        originalCallback = window.getCallback();

        Intent intent = getIntent();
        String sound_intent;
        if(intent != null){
            sound_intent = intent.getStringExtra(ActionListener.ExtraKey.SOUND_INTENT.getValue());
            if(!ValidationUtils.isEmpty(sound_intent)){
                new AlarmThread(this, this, sound_intent).start();
            }
        }
    }

    @Override
    public void onActivate() {
        if (window != null) {
            window.setCallback(originalCallback);
        }
        finish();

    }

    @Override
    public void onDeactivate() {
        if (window != null) {
            // Swallow volume-down, back and menu keys while the alarm plays
            window.setCallback(new WindowCallbackWrapper(originalCallback) {

                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    int keyCode = event.getKeyCode();
                    // Returning true for these three codes short-circuits before super, so they
                    // never reach the original callback; every other key is passed on.
                    return (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU ||
                        super.dispatchKeyEvent(event));
                }
            });
        }

    }
}
