/*
 * Shows a static anti-theft help screen by filling the shared launcher-help layout with this
 * feature's icon, title and two lines of text. Creating the view sets the "help_anti_theft"
 * preference to false. The next button is relabelled and opens AntiTheftInitPage, and the
 * secondary help button is hidden.
 */
package in.solralio.dortavel.antitheft.fragment;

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

import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.util.Preferences;

public class AntiTheftHelpFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preferences.getInstance().putBoolean("help_anti_theft", false);
        return inflater.inflate(R.layout.fragment_launcher_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) view.findViewById(R.id.launcher_help_icon)).setImageResource(R.drawable.icon_anti_theft_help);
        ((TextView) view.findViewById(R.id.launcher_help_title)).setText(R.string.anti_theft);

        ((TextView) view.findViewById(R.id.launcher_help_line_1)).setText("Protect your phone in the event your device is misplaced or stolen.");
        ((TextView) view.findViewById(R.id.launcher_help_line_2)).setText("Track your phone, erase data, remotely lock & do much more with this awesome feature.");

        ((Button) view.findViewById(R.id.button_launcher_help_next)).setText("SECURE NOW");
        view.findViewById(R.id.button_launcher_help_next).setOnClickListener(this);

        view.findViewById(R.id.button_launcher_help).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_launcher_help_next) {
            startActivity(new Intent(getContext(), AntiTheftInitPage.class));
        } else if (v.getId() == R.id.button_launcher_help) {
            // The Play Store branch needs the activity for the package name, so it runs only while
            // the fragment is attached.
            if (isAdded()) {
                String packageName = getActivity().getPackageName();
                Intent updateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                startActivity(updateIntent);
            }
        }
    }

    @Override
    protected boolean shouldLoadData() {
        // Every view here is filled in onViewCreated, so this screen reports no data to load.
        return false;
    }
}
