/*
 * Builds a landing screen from network requests chained through their callbacks: home cards, then
 * a device card looked up by an IMEI, then banners, then the product lines and, for signed-in
 * users, the newest active order, both started together. Each step starts from the previous
 * request's callbacks, so if a step ends early, the steps after it never load. View holders
 * created in createView receive the results. The fetched order and product lines are kept in a
 * field and in view tags so onClick can open the matching screen or notify the hosting activity's
 * listener.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.action.ActionKey;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.appmodule.activity.fragment.ProductLineListFragment;
import in.solralio.dortavel.appmodule.adapter.holder.BannerViewHolder;
import in.solralio.dortavel.appmodule.adapter.holder.HomeCardsViewHolder;
import in.solralio.dortavel.appmodule.adapter.home.CardItem;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.featured_products.api.BannerApi;
import in.solralio.dortavel.appmodule.resource.featured_products.api.HomeCardsApi;
import in.solralio.dortavel.appmodule.resource.featured_products.request.BannerRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.request.HomeCardsRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCard;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ActiveProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ProductLineListApi;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ActiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ActiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.appmodule.resource.search.SearchData;
import in.solralio.dortavel.appmodule.resource.search.SearchTemplateDiagnoseApi;
import in.solralio.dortavel.appmodule.resource.search.SearchTemplateRequest;
import in.solralio.dortavel.appmodule.resource.search.SearchTemplateResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.TypefaceTextView;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.user_module.HelpQuestionActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.resource.order_history.api.ActiveOrderApi;
import in.solralio.dortavel.user_module.resource.order_history.request.ActiveOrderRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.ActiveOrder;
import in.solralio.dortavel.user_module.resource.order_history.response.ActiveOrderResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceInfoUtil;
import in.solralio.dortavel.util.DeviceStorage;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LandingFragment extends ProductLineListFragment implements View.OnClickListener {
  /**
   * Set only when the attached activity implements ProductLineListener. Otherwise it stays null,
   * and then category clicks and the "more" click do nothing.
   */
  private ProductLineListener listener3;
  /**
   * Copied in createView from the "is_force" argument, defaulting to 0 when absent, and sent as
   * the force value of the home cards request.
   */
  private int forceFlag;
  private View rootView;
  /**
   * The newest active order, stored by showLastOrder and read by onClick for the track and help
   * actions. It stays null until a signed-in user's order list comes back non-empty.
   */
  private ActiveOrder lastOrder;
  private HomeCardsViewHolder viewPagerHolder;
  private BannerViewHolder bannerHolder;

  /**
   * Keeps the flag in the fragment's arguments so it survives recreation; createView reads it back
   * under the same key.
   */
  public static LandingFragment newInstance(int forceFlag) {
    Bundle args = new Bundle();
    args.putInt("is_force", forceFlag);
    LandingFragment fragment = new LandingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_landing_new, parent, false);
    // The listener may be absent, so every call on it in this class is null-checked.
    if (listener != null) {
      listener.onScreenNamed(getString(R.string.dortavel));
    }
    bindSearchView(rootView);
    bindViewPager(rootView);
    bindCategoryListeners(rootView);
    bindBannerView(rootView);
    // The flag is read during createView, which runs before onViewCreated starts loading, so
    // loadHomeCards receives the stored value.
    if (getArguments() != null) {
      forceFlag = getArguments().getInt("is_force", 0);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    FragmentActivity context = getActivity();

    // The home cards request heads the whole chain, so with no activity nothing on the screen is
    // loaded.
    if (getActivity() != null) {
      loadHomeCards(Build.BRAND, Build.MODEL, DeviceUtils.getDeviceIds(context), forceFlag, context);
    }
  }

  @Override
  protected void onActivityAttached(Activity activity) {
    super.onActivityAttached(activity);
    // The cast is guarded, so an activity that does not implement the interface leaves listener3
    // null instead of failing.
    if (activity instanceof ProductLineListener) {
      listener3 = (ProductLineListener) activity;
    }
  }

  private void bindSearchView(View view) {
    view.findViewById(R.id.layoutProductSearch).setOnClickListener(this);
  }

  private void bindCategoryListeners(View view) {
    View categoryProductsView = view.findViewById(R.id.layout_product_category);
    categoryProductsView.findViewById(R.id.product_category_more).setOnClickListener(this);
  }

  /**
   * Binds the home cards view pager; the child fragment manager is passed to its holder.
   */
  private void bindViewPager(View rootView) {
    // The holder keeps the container and the child fragment manager, so pages it creates are
    // nested in this fragment.
    final View viewPagerView = rootView.findViewById(R.id.view_pager_container);
    viewPagerHolder =
        new HomeCardsViewHolder(viewPagerView, getActivity(), getChildFragmentManager());
  }

  /**
   * Binds banner design
   */
  public void bindBannerView(View rootView) {
    final View viewBannerView = rootView.findViewById(R.id.layout_banner_container);
    bannerHolder = new BannerViewHolder(viewBannerView, getActivity());
  }

  /**
   * Sends the device details, stored pincode, IMEIs, force flag, install referrer data and disk
   * size in one request. On success the chain continues with loadDiagnoseCard; on failure it skips
   * straight to loadBanners, so banners and later steps load either way.
   */
  private void loadHomeCards(
      final String deviceBrand, final String deviceModel, final Set<String> imeis, final int force, final FragmentActivity context) {
    if (listener != null) {
      listener.setProgressVisible(true);
    }

    final String deviceId = DeviceUtils.getAndroidId(context);
    // Falls back to a fixed default when no pincode is stored. The same string goes to loadBanners
    // and is later parsed as an integer by loadProductLines.
    final String pincode = preferences.getString("postal_code_key", "122001");
    final HomeCardsRequest request = new HomeCardsRequest();

    HomeCardsApi serverRequest = new HomeCardsApi();
    request.setBrand(deviceBrand);
    request.setModel(deviceModel);
    request.setDeviceId(deviceId);
    request.setPincode(pincode);
    request.setImeIs(imeis);
    request.setForce(force);
    request.setInstallReferrer(InstallReferrerReceiver.getInstallReferrer());
    request.setInstallReferrerTime(InstallReferrerReceiver.getInstallReferrerTime());
    request.setStorage(DeviceStorage.getTotalDiskSpaceGb());
    // Both onSuccess overloads cast the response to HomeCardsResponse and share one handler.
    serverRequest.execute(request, new ApiCallback(context) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleHomeCards((HomeCardsResponse) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleHomeCards((HomeCardsResponse) response);
      }

      public void handleHomeCards(HomeCardsResponse homeCardsResponse) {
        // The base callback handles the response first. The activity check then stops the chain
        // once the screen is gone.
        super.onSuccess(homeCardsResponse);
        if (isActivityGone()) {
          return;
        }
        loadDiagnoseCard(imeis, homeCardsResponse, pincode, request);
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        // Called before the activity check so the chain still reaches the banners; loadBanners
        // itself returns when there is no activity.
        loadBanners(pincode);
        if (isActivityGone()) {
          return;
        }
        handleError(apiError);
        UiUtils.logVerbose(apiError.hasResponse() ? apiError.response.getErrorMessage()
            : apiError.getMessage());
      }

      @Override
      public void onComplete() {
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  /**
   * Drops the result when the view pager holder was never bound or the fragment is detached.
   * runOnUiThread runs the bind at once on the UI thread and posts it otherwise.
   */
  private void onHomeCardsLoaded(final HomeCardsResponse homeCardsResponse) {
    if (viewPagerHolder == null || !isAdded()) {
      return;
    }
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(() -> postHomeCards(homeCardsResponse));
    }
  }

  private void postHomeCards(HomeCardsResponse homeCardsResponse) {
    viewPagerHolder.bind(new CardItem(CardItem.CardType.HOME_CARDS, homeCardsResponse));
  }

  /**
   * Looks up the current device by its first IMEI and adds or updates its card.
   */
  private void loadDiagnoseCard(final Set<String> imeis, final HomeCardsResponse homeCardsResponse, final String pincode, final HomeCardsRequest request) {
    // If the set is null or empty, imei1 keeps its initial value. Otherwise the loop takes
    // whichever element the set's iterator returns first and stops.
    String imei1 = "";

    if (imeis != null && !imeis.isEmpty()) {
      for (String imei : imeis) {
        imei1 = imei;
        break;
      }
    }
    if (listener != null) {
      listener.setProgressVisible(true);

    }
    // Returning here ends the chain: the home cards are not shown and the banners are not
    // requested, because those steps start from this request's callbacks.
    FragmentActivity context = getActivity();
    if (context == null) {
      return;
    }
    // The variant and the chosen IMEI identify the device in a template request keyed
    // "diagnose_card".
    int variant = DeviceInfoUtil.getVariant(context);

    SearchTemplateDiagnoseApi diagnoseRequest = new SearchTemplateDiagnoseApi();
    SearchTemplateRequest searchTemplRequest = new SearchTemplateRequest("");
    searchTemplRequest.build(variant, imei1);
    searchTemplRequest.setKey("diagnose_card");

    diagnoseRequest.execute(searchTemplRequest, new ApiCallback(context) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleSearchTemplate((SearchTemplateResponse) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleSearchTemplate((SearchTemplateResponse) response);
      }

      public void handleSearchTemplate(SearchTemplateResponse searchTemplateResponse) {
        super.onSuccess(searchTemplateResponse);
        // Only the first entry of the result list is used; an empty or null list falls to the
        // removal branch below.
        if (searchTemplateResponse.getData() != null && !searchTemplateResponse.getData().isEmpty()) {
          SearchData searchData = searchTemplateResponse.getData().get(0);
          String deviceProductId = searchData.getProductId();

          HomeCard currentDeviceCard = homeCardsResponse.hasCurrentDeviceCard() ? homeCardsResponse.getCurrentDeviceCard() : null;
          String productCdnUrl = searchTemplateResponse.getProductCdnUrl();
          // An existing current device card is updated in place. It keeps its own title and
          // button, and only the CDN url, diagnose flag, product id, image, name and price line
          // are overwritten.
          if (currentDeviceCard != null) {

            currentDeviceCard.setCdnUrl(productCdnUrl);
            currentDeviceCard.setDiagnose(true);
            // Adds the product id to the card's existing action data map, so tapping the card
            // carries the matched device's product id.
            currentDeviceCard.getActionResponse().getActionData().put(ActionKey.DEVICE_PRODUCT_ID.getKey(), deviceProductId);
            currentDeviceCard.setImageName(searchData.getProductImageName());
            currentDeviceCard.setMessageLine1(searchData.getProductName());

            try {
              // For example, a max price of "15000" parses to 15000.0 and is passed to
              // PriceFormatter. A null or non-numeric value throws, is caught, and leaves the
              // card's price line unchanged.
              double price = Double.parseDouble(searchData.getBuybackMaxPrice());
              currentDeviceCard.setMessageLine3(PriceFormatter.formatPrice(price));

            } catch (Exception e) {
              e.printStackTrace();
            }

          } else {
            // With no current device card in the response, one is built from the matched product
            // and appended to the card list.
            currentDeviceCard = buildCurrentDeviceCard(searchData, deviceProductId);
            currentDeviceCard.setCdnUrl(productCdnUrl);
            currentDeviceCard.setDiagnose(true);
            homeCardsResponse.addHomeCard(currentDeviceCard);
          }
        } else if (homeCardsResponse.hasCurrentDeviceCard()) {
          homeCardsResponse.removeCurrentDeviceCard();
        }
        onHomeCardsLoaded(homeCardsResponse);
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        // On failure the device card is dropped, but the remaining home cards are still shown.
        homeCardsResponse.removeCurrentDeviceCard();
        onHomeCardsLoaded(homeCardsResponse);
      }

      @Override
      public void onComplete() {
        // Banners start from onComplete so they follow this request whether it succeeded or
        // failed.
        loadBanners(pincode);
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  private HomeCard buildCurrentDeviceCard(SearchData searchData, String deviceProductId) {
    HomeCard homeCard = new HomeCard();
    Map<String, String> actionData = new HashMap<>();
    actionData.put(ActionKey.DEVICE_PRODUCT_ID.getKey(), deviceProductId);
    homeCard.setActionResponse(new ActionResponse(ActionType.CURRENT_DEVICE.getValue(), actionData));
    homeCard.setImageName(searchData.getProductImageName());
    homeCard.setMessageLine1(searchData.getProductName());
    homeCard.setMessageLine2("Get Up To");
    try {
      double price = Double.parseDouble(searchData.getBuybackMaxPrice());
      homeCard.setMessageLine3(PriceFormatter.formatPrice(price));
    } catch (Exception e) {
      e.printStackTrace();
    }
    homeCard.setMessageLine4("Right time to sell");
    homeCard.setTitle("Your Phone");
    homeCard.setButton(new HomeCard.CardButton(1, "Sell This Phone"));
    homeCard.setTrackingEventName("_home_card");
    homeCard.setCardDisplayType(1392);
    return homeCard;
  }

  /**
   * Returns without requesting when no activity is attached. In that case the product lines and
   * the active order, which start from this request's onComplete, are never loaded.
   */
  private void loadBanners(final String pincode) {
    FragmentActivity context = getActivity();
    if (context == null) {
      return;
    }

    if (listener != null) {
      listener.setProgressVisible(true);
    }
    BannerRequest bannerRequest = new BannerRequest();
    new BannerApi().execute(bannerRequest, new ApiCallback(context) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleBanners((BannerListResponse) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleBanners((BannerListResponse) response);
      }

      public void handleBanners(BannerListResponse bannerListResponse) {
        super.onSuccess(bannerListResponse);
        if (isActivityGone()) {
          return;
        }
        // The view event fires only while the fragment has a context.
        if (getContext() != null) {
          AnalyticsEventHelper.fireHomeCardViewEvent(getContext());
        }
        if (bannerHolder != null) {
          List<BannerResponse> bannerResponseList = bannerListResponse.getBannerList();
          // A null or empty banner list hides the whole banner container instead of binding an
          // empty pager.
          if (bannerResponseList != null && !bannerResponseList.isEmpty()) {
            bannerHolder.itemView.setVisibility(View.VISIBLE);
            bannerHolder.bind(new CardItem(CardItem.CardType.BANNER, bannerListResponse));
          } else {
            bannerHolder.itemView.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        TransferLog.error("tag_land", "bannerRequest:onFailure");
        if (isActivityGone()) {
          return;
        }
        UiUtils.logVerbose(apiError.hasResponse() ? apiError.response.getErrorMessage()
            : apiError.getMessage());
        if (bannerHolder != null) {
          // A failed banner request also hides the container, so no empty banner area is left on
          // screen.
          bannerHolder.itemView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onComplete() {
        TransferLog.error("tag_land", "bannerRequest:onComplete");
        // Both follow-ups start here, after success or failure alike, and run independently of
        // each other.
        loadProductLines(pincode, false);
        loadActiveOrder();

        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  private void loadActiveOrder() {
    FragmentActivity context = getActivity();
    if (context == null) {
      return;
    }
    // Signed-out users skip the request entirely, so the last-order layout is never made visible
    // for them.
    if (!SignInManager.isSignedIn()) {
      return;
    }
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    ActiveOrderRequest request = new ActiveOrderRequest(1);
    new ActiveOrderApi().sendRequest(request, new ApiCallback(context) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleActiveOrder((ActiveOrderResponse) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleActiveOrder((ActiveOrderResponse) response);
      }

      public void handleActiveOrder(ActiveOrderResponse activeOrderResponse) {
        super.onSuccess(activeOrderResponse);
        if (isActivityGone()) {
          return;
        }
        List<ActiveOrder> ordersList = activeOrderResponse.getOrdersList();
        // With no orders nothing is shown, and lastOrder keeps whatever value it had.
        if (ordersList == null || ordersList.isEmpty()) {
          return;
        }
        // Only the first order in the list is displayed.
        ActiveOrder activeOrder = ordersList.get(0);
        showLastOrder(activeOrder);
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        if (isActivityGone()) {
          return;
        }

        // Logging happens only when the error carries a response. Inside that block the ternary
        // therefore always has a response to read.
        if (apiError.response != null) {
          UiUtils.logVerbose(apiError.hasResponse() ? apiError.response.getErrorMessage()
              : apiError.getMessage());
        }
      }

      @Override
      public void onComplete() {
        if (listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  /**
   * Stores the order before attaching the click listeners, so any track or help click that reaches
   * onClick finds lastOrder set.
   */
  private void showLastOrder(ActiveOrder activeOrder) {
    lastOrder = activeOrder;
    rootView.findViewById(R.id.layout_last_order).setVisibility(View.VISIBLE);
    TypefaceTextView serviceNumber = rootView.findViewById(R.id.service_number);
    TypefaceTextView model = rootView.findViewById(R.id.model);
    rootView.findViewById(R.id.tv_track_order).setOnClickListener(this);
    rootView.findViewById(R.id.tf_need_help).setOnClickListener(this);
    serviceNumber.setText(activeOrder.getServiceNo());
    model.setText(activeOrder.getDeviceName());
  }

  /**
   * The pincode must be a numeric string, since Integer.parseInt throws otherwise. Progress is
   * toggled only when isForceLoading is true; the chain calls this with false. Success and failure
   * both lead to loadProductCategories.
   */
  public void loadProductLines(final String pincode, boolean isForceLoading) {
    FragmentActivity context = getActivity();
    if (context == null) {
      return;
    }
    if (isForceLoading && listener != null) {
      listener.setProgressVisible(true);
    }
    ActiveProductLineRequest request = new ActiveProductLineRequest(Integer.parseInt(pincode));
    new ActiveProductLineApi().execute(request, new ApiCallback(context) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleActiveProductLine((ActiveProductLineResponse) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleActiveProductLine((ActiveProductLineResponse) response);
      }

      public void handleActiveProductLine(ActiveProductLineResponse activeProductLineResponse) {
        TransferLog.error("tag_land", "activeProductLineRequest:onSuccess");
        super.onSuccess(activeProductLineResponse);
        // Besides the activity check, the fragment must still be added, because the next step
        // touches its views and preferences.
        if (isActivityGone() || !isAdded()) {
          return;
        }

        loadProductCategories(activeProductLineResponse);
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        apiError.printStackTrace();
        // Passing null makes showProductCategories use the full list ungrouped instead of skipping
        // the category section.
        loadProductCategories(null);
      }

      @Override
      public void onComplete() {
        if (isForceLoading && listener != null) {
          listener.setProgressVisible(false);
        }
      }
    });
  }

  /**
   * Fetches all product lines and merges them with the active product line response when one is
   * given. This step does not change the progress indicator.
   */
  private void loadProductCategories(final ActiveProductLineResponse activeProductLineResponse) {
    if (getActivity() == null) {
      return;
    }
    ProductLineRequest request = new ProductLineRequest();

    new ProductLineListApi().execute(request, new ApiCallback(getActivity()) {
      @Override
      public void onSuccess(ResponseSpec response) {
        handleProductLines((ProductLineList) response);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        handleProductLines((ProductLineList) response);
      }

      public void handleProductLines(ProductLineList productLineList) {
        if (isActivityGone() || !isAdded()) {
          return;
        }
        // Stored before binding so that bindProductLine's read of "base_url" builds image URLs
        // from this response's CDN url.
        preferences.putString("base_url", productLineList.getCdnUrl());
        List<ProductLine> productLineArrayList = productLineList.getData();
        showProductCategories(productLineList.getCategoryTitle(), productLineArrayList, activeProductLineResponse);
      }

      @Override
      public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        if (isActivityGone()) {
          return;
        }
        UiUtils.logVerbose("" + apiError);
      }

      @Override
      public void onComplete() {

      }
    });
  }

  private void showProductCategories(String categoryTitle, List<ProductLine> productLines, ActiveProductLineResponse activeProductLineResponse) {
    // A null or empty list leaves the category section as laid out, so finalList.get(0) below
    // always has an element.
    if (productLines == null || productLines.isEmpty()) {
      return;
    }
    if (getView() == null) {
      return;
    }
    List<ProductLine> finalList;
    // With active product line data, the lines are regrouped by groupProductLines from the parent
    // class; otherwise the server list is used as given.
    if (activeProductLineResponse != null) {
      finalList = groupProductLines(productLines, activeProductLineResponse);
    } else {
      finalList = productLines;
    }
    // Sorts in place using ProductLine's natural ordering, so the three slots show the first three
    // lines after sorting.
    Collections.sort(finalList);
    View fragmentView = getView();
    View categoryView = fragmentView.findViewById(R.id.layout_product_category);
    TextView text = fragmentView.findViewById(R.id.categoryTitle);
    text.setText(categoryTitle);
    // For example, with two product lines the first two slots are bound. The third receives null,
    // and bindProductLine returns without changing it.
    bindProductLine(categoryView, R.id.product_category_first, finalList.get(0));
    bindProductLine(categoryView, R.id.product_category_second, finalList.size() > 1 ? finalList.get(1) : null);
    bindProductLine(categoryView, R.id.product_category_third, finalList.size() > 2 ? finalList.get(2) : null);
  }

  private void bindProductLine(View categoryView, int categoryId, ProductLine productLine) {
    if (categoryView == null || productLine == null) {
      return;
    }
    View view = categoryView.findViewById(categoryId);
    // onClick reads this tag back to know which product line was tapped.
    view.setTag(productLine);
    // The click listener is attached only when a line is bound, so an unbound slot never reaches
    // the category case in onClick.
    view.setOnClickListener(this);
    TextView pLName = view.findViewById(R.id.categoryName);
    pLName.setText(productLine.getProductLineName());
    ImageView pLImage = view.findViewById(R.id.categoryImage);
    String baseImagePath = preferences.getString("base_url");
    String imageName = productLine.getImageName();
    // An inactive line (isActive 0) shows its inactive image when one is provided and falls back
    // to the normal image otherwise.
    if (productLine.getIsActive() == 0 && !TextUtils.isEmpty(productLine.getPlInactiveImageName())) {
      imageName = productLine.getPlInactiveImageName();
    }
    // Builds a thumbnail URL from the stored base path and the image name; the placeholder shows
    // while the image loads.
    ImageLoader.loadUrl(ImageUrlUtil.getImageUrl(getActivity(), baseImagePath, imageName, "thumb"))
        .showPlaceholder(R.mipmap.empty_image).intoView(pLImage);
  }

  /**
   * Fires the search start event only while the fragment has a context. It then opens
   * SearchActivity, marking the home screen as the search origin.
   */
  private void openSearch(Context context) {
    if (getContext() != null) {
      AnalyticsEventHelper.fireSearchStartEvent(getContext());
    }
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("search_origin_key",
        ProductTrackingEvent.ProductOrigin.SEARCH_HOME.getValue());
    context.startActivity(intent);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the id of the tapped view. Each id reaches here only if one of the bind or
    // show methods attached this listener to that view.
    switch (v.getId()) {
      case R.id.product_category_first:
      case R.id.product_category_second:
      case R.id.product_category_third:
        if (listener3 != null) {
          // The tag was set by bindProductLine; the second argument is passed as true to the
          // activity's listener.
          ProductLine currentLine = (ProductLine) v.getTag();
          listener3.onProductLineSelected(currentLine, true);
        }
        break;
      case R.id.layoutProductSearch:
        openSearch(getContext());
        break;
      case R.id.product_category_more:
        if (listener3 != null) {
          // The "more" link tells the hosting activity to clear its selection, leaving the
          // response to that activity.
          listener3.onCleared();
        }
        break;
      case R.id.tf_need_help:
        Intent intent = new Intent(getActivity(), HelpQuestionActivity.class);
        // The help view gets its listener only in showLastOrder, which sets lastOrder first, so
        // the order's service number is available here.
        intent.putExtra("key_order_id", lastOrder.getServiceNo());
        startActivity(intent);
        break;
      case R.id.tv_track_order:
        if (lastOrder != null) {
          Intent intent2 = new Intent(getActivity(), OrderDetailActivity.class);
          // Passes the order's service number and status so the detail screen can load and label
          // the order.
          intent2.putExtra("order_id_key", lastOrder.getServiceNo());
          intent2.putExtra("service_request_type", lastOrder.getSqStatus());
          startActivity(intent2);
        }
        break;
    }

  }
}
