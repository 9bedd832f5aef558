/*
 * Renders a single sub card page inside a home card's pager: up to three HTML text lines and an
 * image loaded from the CDN base plus the sub card's image name. The sub card and CDN base come
 * from the arguments set in newInstance.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.featured_products.response.SubCard;
import in.solralio.dortavel.util.image.ImageLoader;

public class SubCardFragment extends Fragment {
    private static final String ARG_SUB_CARD = "arg_sub_card";
    /**
     * The key shares its value with HomeCardFragment's CDN key, but the two bundles are separate.
     */
    private static final String CDN_URL = "arg_cdn_url";
    private SubCard subCard;
    private String cdnUrl;

    public static SubCardFragment newInstance(SubCard subCard, String cdnUrl) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUB_CARD, subCard);
        args.putString(CDN_URL, cdnUrl);
        SubCardFragment fragment = new SubCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A public no-argument constructor lets the pager's fragment manager recreate this page from
     * its saved arguments.
     */
    public SubCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments subCard stays null, and onViewCreated would fail on it.
        Bundle args = getArguments();
        if (args != null) {
            subCard = args.getParcelable(ARG_SUB_CARD);
            cdnUrl = args.getString(CDN_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_card_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three lines collapse with GONE when empty, so the remaining lines close up.
        setTextOrHide(view, R.id.tv_subcard_line_1, subCard.getMessageLine1(), View.GONE);
        setTextOrHide(view, R.id.tv_subcard_line_2, subCard.getMessageLine2(), View.GONE);
        setTextOrHide(view, R.id.tv_subcard_line_3, subCard.getMessageLine3(), View.GONE);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_exchange_image);

        // The placeholder stays up until the image at the CDN base plus the image name has loaded.
        ImageLoader.loadUrl(cdnUrl + subCard.getImageName())
                .showPlaceholder(R.mipmap.empty_image)
                .intoView(imageView);
    }

    /**
     * An empty or null text only hides the view, and any other text is rendered as HTML.
     */
    private void setTextOrHide(View view, int id, String text, int hideVisibility) {
        TextView textView = (TextView) view.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(hideVisibility);
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }
}
