/*
 * Renders one home-screen card from a parcelable HomeCard, a CDN base URL, and the card's position
 * and count in the card list, and forwards taps on it as actions. onCreate reads the arguments
 * and, for a current-device action, stores that device's product id in PreferenceStore.
 * onViewCreated picks one of three exclusive presentations by display type: a full image, a web
 * page, or a default card with text lines, product image, action button and a pager of sub cards.
 * Every tap reaches onClick, which passes the card's or the visible sub card's action to
 * dispatchAction. dispatchAction sends it to this fragment's listener with position and size, or
 * else to the activity's other ProductLineListener type.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.ParamKey;
import in.solralio.dortavel.appmodule.listener.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCard;
import in.solralio.dortavel.appmodule.resource.featured_products.response.SubCard;
import in.solralio.dortavel.common.widget.ProgressWheel;
import in.solralio.dortavel.common.widget.round_progress.CirclePageIndicator;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeCardFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate, so each pair must stay identical.
     */
    private static final String ARG_HOME_CARD = "arg_home_card";
    private static final String ARG_CDN_URL = "arg_cdn_url";
    private static final String ARG_POSITION = "arg_position";
    private static final String ARG_SIZE = "arg_size";
    /**
     * Assigned in onAttach and null when the activity does not implement this ProductLineListener.
     */
    protected ProductLineListener listener;
    private HomeCard card;
    /**
     * Position and size are not used for layout here. They are passed unchanged to
     * onActionSelected.
     */
    private int position;
    private int size;
    private String cdnUrl;
    /**
     * Only assigned by bindWebCard, so it stays null for the other display types and the web
     * client checks it.
     */
    private ProgressWheel progressWheel;

    /**
     * A public no-argument constructor lets the framework recreate the fragment, and the state
     * then comes back from the arguments.
     */
    public HomeCardFragment() {
    }

    public static HomeCardFragment newInstance(HomeCard card, String cdnUrl, int position, int size) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_HOME_CARD, card);
        args.putString(ARG_CDN_URL, cdnUrl);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_SIZE, size);
        HomeCardFragment fragment = new HomeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the card stays null, and onViewCreated would fail when it reads the
        // display type.
        if (args != null) {
            card = args.getParcelable(ARG_HOME_CARD);
            cdnUrl = args.getString(ARG_CDN_URL);
            position = args.getInt(ARG_POSITION);
            size = args.getInt(ARG_SIZE);
        }

        // save current device Id
        if (card != null && card.getActionResponse() != null) {
            ActionResponse response = card.getActionResponse();
            // Runs on every onCreate, including recreation, so the stored id is rewritten with the
            // same value each time.
            saveCurrentDeviceId(response.getActionType(), response.getActionData());
        }
    }

    private void saveCurrentDeviceId(String actionType, Map<String, String> actionData) {
        // Nothing to store without an action type or its parameter map.
        if (TextUtils.isEmpty(actionType) || actionData == null) return;

        if (ActionType.CURRENT_DEVICE.getValue().equals(actionType)) {
            // Only the DEVICE_PRODUCT_ID entry of the action data is used, and an empty value
            // leaves any earlier stored id in place.
            String productId = actionData.get(ParamKey.DEVICE_PRODUCT_ID.getValue());
            if (!TextUtils.isEmpty(productId)) {
                PreferenceStore.putString("id_current_device", productId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_card_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1197: full image card, 1789: web card
        if (card.getCardDisplayType() == 1197) {
            bindImageCard(view);
        } else if (card.getCardDisplayType() == 1789) {
            bindWebCard(view);
        } else {
            bindDefaultCard(view);
        }
    }

    private void bindWebCard(View view) {
        // Each bind method shows exactly one of the three containers and hides the other two, so
        // whichever branch runs fully decides what is visible.
        view.findViewById(R.id.hc_full_image).setVisibility(View.GONE);
        view.findViewById(R.id.hc_full_webview).setVisibility(View.VISIBLE);
        view.findViewById(R.id.hc_full_card).setVisibility(View.GONE);
        progressWheel = (ProgressWheel) view.findViewById(R.id.card_progress_wheel_widget);
        WebView webView = (WebView) view.findViewById(R.id.card_webView_widget);
        WebSettings webSetting = webView.getSettings();
        webSetting.setLoadsImagesAutomatically(true);
        // Overview mode with a wide viewport lays the page out at its own viewport width and zooms
        // it out to fit the card.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // The client shows the progress wheel while a page loads and controls whether links are
        // followed.
        webView.setWebViewClient(new CardWebViewClient());
        webView.setScrollbarFadingEnabled(false);

        String url = card.getHtmlUrl();
        // An empty URL leaves the web view blank, with no progress wheel shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void bindImageCard(View view) {
        view.findViewById(R.id.hc_full_image).setVisibility(View.VISIBLE);
        view.findViewById(R.id.hc_full_webview).setVisibility(View.GONE);
        view.findViewById(R.id.hc_full_card).setVisibility(View.GONE);
        ImageView imageView = (ImageView) view.findViewById(R.id.hc_full_image);
        imageView.setOnClickListener(this);
        // The image address is the CDN base with the card's image name appended, and the
        // placeholder shows until the load finishes.
        ImageLoader.loadUrl(cdnUrl + card.getImageName())
                .showPlaceholder(R.mipmap.empty_image)
                .intoView(imageView);
    }

    private void bindDefaultCard(View cardView) {
        cardView.findViewById(R.id.hc_full_card).setVisibility(View.VISIBLE);
        cardView.findViewById(R.id.hc_full_webview).setVisibility(View.GONE);
        cardView.findViewById(R.id.hc_full_image).setVisibility(View.GONE);
        cardView.findViewById(R.id.hc_main_container).setOnClickListener(this);
        View subCardContainer = cardView.findViewById(R.id.hc_sub_card_container);

        List<String> productDetailList = card.getProductDetailList();
        boolean hasDetails = false;
        if (productDetailList != null && !productDetailList.isEmpty()) {
            hasDetails = true;
        }

        setTextOrHide(cardView, R.id.home_card_title, card.getTitle(), View.INVISIBLE);
        setTextOrHide(cardView, R.id.main_card_l1, card.getMessageLine1(), View.GONE);
        setTextOrHide(cardView, R.id.main_card_l2, card.getMessageLine2(), View.INVISIBLE);
        setTextOrHide(cardView, R.id.main_card_l3, card.getMessageLine3(), View.GONE);

        // set empty text if product details are there
        String line4 = hasDetails ? "" : card.getMessageLine4();
        // An empty string is enough to make setTextOrHide hide the view.
        setTextOrHide(cardView, R.id.main_card_l4, line4, View.GONE);

        ImageView productImage = (ImageView) cardView.findViewById(R.id.main_card_product_image);
        ImageLoader.loadUrl(cdnUrl + card.getImageName())
                .showPlaceholder(R.mipmap.empty_image)
                .intoView(productImage);

        // Runs before the sub-card check, so a floating button shown here is hidden again when
        // there are no sub cards.
        setupActionButton(cardView, card.getButton());

        PagerAdapter adapter = createSubCardAdapter(card);
        // A null adapter means the card has no sub cards.
        if (adapter != null && adapter.getCount() != 0) {
            final ViewPager subCardViewPager = (ViewPager) subCardContainer.findViewById(R.id.sub_card_pager);
            subCardViewPager.setOnClickListener(this);
            subCardViewPager.setAdapter(adapter);

            // treat a touch with almost no horizontal movement as a click
            subCardViewPager.setOnTouchListener(new View.OnTouchListener() {
                // Tracks the horizontal distance between finger down and up. With a threshold of
                // 5, down at x=100 and up at x=103 is a difference of 3 and counts as a click,
                // while up at x=140 is a swipe.
                float startX = 0, endX = 0, maxClickDistance = 5;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            endX = event.getX();
                            // Returning true consumes the up event for a click, and returning
                            // false in every other case lets the pager page normally.
                            if (Math.abs(startX - endX) < maxClickDistance) {
                                onClick(subCardViewPager);
                                return true;
                            }
                            // Resets both positions after a swipe, so the next gesture starts from
                            // zero until its own down event arrives.
                            startX = endX = 0;
                            break;
                    }
                    return false;
                }
            });


            // A single sub card needs no page indicator.
            if (adapter.getCount() > 1) {
                CirclePageIndicator indicator = (CirclePageIndicator) subCardContainer.findViewById(R.id.sub_card_pager_indicator);
                indicator.setViewPager(subCardViewPager);
            }
        } else {
            subCardContainer.setVisibility(View.GONE);
            // With no sub cards the floating button is hidden even if the action button type asked
            // for it.
            cardView.findViewById(R.id.home_card_floating_button).setVisibility(View.GONE);
        }
    }

    /**
     * Text is parsed as HTML, so markup such as bold tags is rendered. An empty or null text only
     * applies the given hide mode and never makes a hidden view visible again.
     */
    private void setTextOrHide(View view, int id, String text, int hideVisibility) {
        TextView textView = (TextView) view.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(hideVisibility);
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    private void setupActionButton(View view, HomeCard.CardButton button) {
        // Without a button definition none of the action buttons is set up, and their visibility
        // stays as the layout defines it.
        if (button == null) return;

        // Type 1 shows a labelled inline button, type 2 a floating button, type 3 an arrow with no
        // listener of its own, and any other type makes the whole card view the click target.
        switch (button.getButtonType()) {
            case 1:
                // inline
                Button materialButton = (Button) view.findViewById(R.id.home_card_action_button);
                materialButton.setOnClickListener(this);
                materialButton.setText(button.getButtonLabel());
                materialButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                View floatingActionButton = view.findViewById(R.id.home_card_floating_button);
                floatingActionButton.setOnClickListener(this);
                floatingActionButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                View arrowButton = view.findViewById(R.id.home_card_arrow_button);
                arrowButton.setVisibility(View.VISIBLE);
                break;
            default:
                view.setOnClickListener(this);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // If the activity does not implement ProductLineListener, listener stays null and
            // dispatchAction hands the action to hub B's listener, if the activity is one.
            listener = (ProductLineListener) context;
        } catch (ClassCastException ignore) {
            AppUtils.logVerbose("Activity doesn't instance of LFEventListener. You must implement LFEventListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the image, the main container and both action buttons all dispatch the card's
        // own action.
        switch (view.getId()) {
            case R.id.hc_full_image:
            case R.id.hc_main_container:
            case R.id.home_card_action_button:
            case R.id.home_card_floating_button:
                dispatchAction(card.getActionResponse(), card.getTrackingEventName());
                break;
            case R.id.sub_card_pager:
                ViewPager pagerView = (ViewPager) view;
                // The action comes from whichever sub card page is visible when the tap is seen.
                int position = pagerView.getCurrentItem();
                // This local card shadows the field inside this case. The cast relies on
                // createSubCardAdapter being the only source of the pager's adapter.
                SubCard card = ((SubCardPagerAdapter) pagerView.getAdapter())
                        .getSubCard(position);

                // getSubCard returns null for an index out of range, and then nothing is
                // dispatched.
                if (card != null) {
                    dispatchAction(card.getActionResponse(), card.getTrackingEventName());
                }

                break;
            default:
                AppUtils.logVerbose("Unknown action at HomeCard" + view);
        }
    }

    /**
     * Returns null for a null card or an empty sub card list. The child fragment manager keeps the
     * sub card fragments nested inside this fragment's lifecycle.
     */
    protected PagerAdapter createSubCardAdapter(HomeCard homeCard) {
        SubCardPagerAdapter adapter = null;
        if (homeCard != null) {
            List<SubCard> subCards = homeCard.getSubCards();
            if (subCards != null && !subCards.isEmpty()) {
                adapter = new SubCardPagerAdapter(getChildFragmentManager());
                adapter.setSubCards(homeCard.getSubCards());
            }
        }

        return adapter;
    }

    protected void dispatchAction(ActionResponse response, String eventName) {
        // This fragment's listener wins. The second listener type only gets the action and never
        // sees the event name, position or size.
        if (listener != null) {
            listener.onActionSelected(response, eventName, position, size);
        } else if (getActivity() instanceof in.solralio.dortavel.appmodule.c.ProductLineListener) {
            // hub B's cards: it implements appmodule.c's ProductLineListener
            ((in.solralio.dortavel.appmodule.c.ProductLineListener) getActivity()).onActionSelected(response);
        }
    }


    /**
     * Toggles the progress wheel around page loads.
     */
    private class CardWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressWheel != null) {
                progressWheel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the host has taken the navigation, and nothing is
            // done with it here, so links inside the card do not load while the fragment is added.
            // After detaching it returns false and the WebView loads them itself.
            return isAdded();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressWheel != null) {
                progressWheel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one fragment per sub card, and being a state pager adapter it keeps the saved state
     * of pages that are off screen.
     */
    class SubCardPagerAdapter extends FragmentStatePagerAdapter {
        private final List<SubCard> subCards = new ArrayList<>();

        public SubCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Copies the given list so later changes to the caller's list do not alter the pages, then
         * notifies the pager.
         */
        public void setSubCards(List<SubCard> subCards) {
            this.subCards.clear();
            this.subCards.addAll(subCards);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            SubCard subCard = subCards.get(position);

            Fragment fragment;
            // Type 102 builds an order status page from the sub card's tracking points, and every
            // other type builds a generic sub card page. Both get the same CDN base.
            switch (subCard.getSubCardType()) {
                // order status
                case 102:
                    fragment = OrderStatusFragment.newInstance(subCard.getTrackingPoints(), cdnUrl);
                    break;

                default:
                    fragment = SubCardFragment.newInstance(subCard, cdnUrl);
                    break;
            }

            return fragment;
        }

        public SubCard getSubCard(int position) {
            // Guards the index, for example -1 or 3 with three sub cards both give null instead of
            // throwing.
            return position > -1 && position < subCards.size() ? subCards.get(position) : null;
        }

        @Override
        public int getCount() {
            return subCards.size();
        }
    }
}
