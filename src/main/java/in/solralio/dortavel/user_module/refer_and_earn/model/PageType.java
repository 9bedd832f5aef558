/*
 * Lists the tab pages, each with a title resolved once when the enum loads, so
 * DortavelApp.appContext must already be set before first use.
 */
package in.solralio.dortavel.user_module.refer_and_earn.model;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;

public enum PageType {

    REFER(R.string.text_refer),
    MY_EARNING(R.string.text_earning);

    private final String text;

    PageType(final int textRes) {
        this.text = DortavelApp.appContext.getString(textRes);
    }

    public String getText() {
        return text;
    }

}
