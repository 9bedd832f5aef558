/*
 * Shows a one-screen cloud backup introduction by reusing the launcher help layout and filling its
 * icon, title, two text lines and button label in code. Building the view clears the
 * "help_cloud_backup" preference flag. Tapping the next button calls the ActionListener given
 * through setHelpListener. That listener must be set before the tap, or the tap does nothing.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.ActionListener;
import in.solralio.dortavel.util.Preferences;

public class CloudHelpFragment extends BaseFragment implements View.OnClickListener {

    private ActionListener helpListener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is cleared when the view is built, before any button is tapped. So it stays
        // false even if the user leaves without pressing "BACKUP NOW".
        Preferences.getInstance().putBoolean("help_cloud_backup", false);
        return inflater.inflate(R.layout.fragment_launcher_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ImageView) view.findViewById(R.id.launcher_help_icon)).setImageResource(R.drawable.icon_cloud_help);
        ((TextView) view.findViewById(R.id.launcher_help_title)).setText("CLOUD BACKUP");
        ((TextView) view.findViewById(R.id.launcher_help_line_1))
                .setText("Helps you create data backups and keeps them safe & secure.");
        ((TextView) view.findViewById(R.id.launcher_help_line_2))
                .setText("Take backups of your Contacts, Messages, Call Logs & Calendar and restore them whenever you wish to.");
        ((Button) view.findViewById(R.id.button_launcher_help_next))
                .setText("BACKUP NOW");
        view.findViewById(R.id.button_launcher_help_next).setOnClickListener(this);
        // Only the next button stays on screen. The second help button is hidden and never
        // receives taps from this layout.
        view.findViewById(R.id.button_launcher_help).setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_launcher_help_next) {
            // A tap that arrives before setHelpListener has been called is silently ignored.
            if (helpListener != null) {
                helpListener.onAction();
            }
        } else if (v.getId() == R.id.button_launcher_help && isAdded()) {
            final String appPackageName = getActivity().getPackageName();
            // The Play Store details URL is built from this app's own package name, so it always
            // points at the installed app's listing.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(goToMarket);
        }
    }

    public void setHelpListener(ActionListener helpListener) {
        this.helpListener = helpListener;
    }

}
