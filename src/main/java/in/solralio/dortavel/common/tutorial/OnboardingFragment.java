/*
 * Shows one onboarding page made of an icon, a title and a subtitle, each given as a resource id.
 * newInstance puts the three ids in the arguments; onCreateView inflates the layout and has
 * bindViews turn the ids into a drawable and two strings on the views.
 */
package in.solralio.dortavel.common.tutorial;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

public class OnboardingFragment extends Fragment {

    public static OnboardingFragment newInstance(int drawableId, int titleResource, int subTitleResource) {
        final Bundle args = new Bundle();
        args.putInt("icon_key", drawableId);
        args.putInt("title_key", titleResource);
        args.putInt("sub_title_key", subTitleResource);

        final OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // Without arguments the ids cannot be read, so a fragment built with the plain constructor
        // instead of newInstance fails here, when its view is created.
        if (args == null) {
            throw new IllegalStateException("Data must not be null");
        }

        final View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        bindViews(args, view);

        return view;
    }

    private void bindViews(Bundle args, View view) {
        final Resources resources = getResources();
        // Bundle.getInt returns 0 for a missing key, and getString(0) would throw
        // Resources.NotFoundException; newInstance always sets all three keys.
        final String title = resources.getString(args.getInt("title_key"));
        final String subTitle = resources.getString(args.getInt("sub_title_key"));

        final ImageView icon = (ImageView) view.findViewById(R.id.onboarding_icon);
        // The icon id goes straight to the ImageView, which loads the drawable itself.
        icon.setImageResource(args.getInt("icon_key"));

        final TextView titleView = (TextView) view.findViewById(R.id.onboarding_title);
        titleView.setText(title);

        final TextView subTitleView = (TextView) view.findViewById(R.id.onboarding_sub_title);
        subTitleView.setText(subTitle);
    }
}
