package in.solralio.dortavel.user_module.refer_and_earn.model;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;

public enum TabType {
    REFER(R.string.text_refer),
    MY_EARNING(R.string.text_earning);

    private final String text;

    TabType(int text){
        // Resolved once when the enum loads, so DortavelApp.appContext must already be set.
        this.text = DortavelApp.appContext.getString(text);
    }

    public String getText(){
        return text;
    }
}
