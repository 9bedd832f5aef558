/* Stand-in for the Truecaller SDK (sign-in SDK, not served): only the members the app calls. The Truecaller app is not installed here: the button is not usable and a profile request fails. */
package com.truecaller.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TrueButton extends Button {
    public TrueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsable() {
        return false;
    }
}
