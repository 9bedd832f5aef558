/*
 * Builds one tutorial page that shows an icon, a title and a subtitle. newInstance stores three
 * resource ids in the fragment's argument Bundle. onCreateView inflates the layout, and bindViews
 * reads those ids back under the same keys. The key strings must match between newInstance and
 * bindViews. clearIcon later swaps the icon for a transparent color, and only does so while the
 * view exists.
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

public class TutorialPageFragment extends Fragment {

    /**
     * The parameters are resource ids, not resolved values; keeping them in the arguments lets the
     * system rebuild the same page when it recreates the fragment.
     */
    public static TutorialPageFragment newInstance(int resId,
                                                   int titleId,
                                                   int subTitle) {
        Bundle data = new Bundle();
        data.putInt("icon_key", resId);
        data.putInt("title_key", titleId);
        data.putInt("sub_title_key", subTitle);

        TutorialPageFragment fragment = new TutorialPageFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle data = getArguments();
        // A fragment built with the bare constructor has no arguments, so it fails here instead of
        // showing an empty page.
        if (data == null) {
            throw new IllegalStateException("Data must not be null");
        }

        // attachToRoot is false because the container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        bindViews(data, rootView);

        return rootView;

    }

    public void clearIcon() {

        // Before onCreateView or after the view is destroyed there is no icon to clear, so the
        // call does nothing.
        if (getView() == null) {
            return;
        }

        ImageView icon = (ImageView) getView().findViewById(R.id.onboarding_icon);
        icon.setImageResource(android.R.color.transparent);
    }

    private void bindViews(Bundle data, View view) {
        Resources resources = getResources();
        // A missing key reads as 0, and getString(0) throws Resources.NotFoundException.
        String title = resources.getString(data.getInt("title_key"));
        String subTitle = resources.getString(data.getInt("sub_title_key"));
        int resId = data.getInt("icon_key");

        ImageView icon = (ImageView) view.findViewById(R.id.onboarding_icon);
        icon.setImageResource(resId);

        TextView titleView = (TextView) view.findViewById(R.id.onboarding_title);
        titleView.setText(title);

        TextView subTitleView = (TextView) view.findViewById(R.id.onboarding_sub_title);
        subTitleView.setText(subTitle);
    }
}
