/*
 * Maps the action-type string of an ActionResponse to an AppModule and runs it. fromValue turns
 * the string into a constant, and createAction switches on that constant to build the matching
 * module from the response's action data and the host. The dispatch methods then check isValid,
 * optionally set a target, and call execute. Three types are built as Action objects and wrapped
 * by moduleOf, so they run through the same AppModule path. Each constant also records the
 * ParamKey codes listed for its type.
 */
package in.solralio.dortavel.appmodule.action;

import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public enum  ActionType {
    /**
     * The string is the wire value that fromValue matches, ignoring case; the array lists the
     * ParamKey entries for the type.
     */
    EXCHANGE("exchg", new ParamKey[]{ParamKey.EXCHANGE_URL}),
    EXCHANGE_COUPON("excoupon", new ParamKey[]{ParamKey.EXCHANGE_COUPON_URL}),
    EXTERNAL_URL("elink", new ParamKey[]{ParamKey.EXTERNAL_URL}),
    INTERNAL_URL("ilink", new ParamKey[]{ParamKey.INTERNAL_URL}),
    RECEIVE_BACKUP("recbak", new ParamKey[]{ParamKey.BACKUP_URL}),
    CLOUD_BACKUP("cloudbak", new ParamKey[]{}),
    BRAND("brand", new ParamKey[]{ParamKey.ID_BRAND}),
    CATEGORY("category", new ParamKey[]{ParamKey.ID_CATEGORY,ParamKey.PRODUCT_LINE_DATA}),
    PRODUCT("product", new ParamKey[]{ParamKey.ID_PRODUCT}),
    LATEST_QUOTE("lquote", new ParamKey[]{ParamKey.PRODUCT_LINE_ID,ParamKey.PRODUCT_NAME, ParamKey.QUERY_ID, ParamKey.PINCODE,ParamKey.QUOTE_ID, ParamKey.QUOTE_AMOUNT}),
    CURRENT_DEVICE("cdevice", new ParamKey[]{ParamKey.DEVICE_PRODUCT_ID}),
    CALCULATOR("calculator", new ParamKey[]{ParamKey.PRODUCT_LINE_ID, ParamKey.ID_BRAND,ParamKey.BRAND_NAME,
            ParamKey.ID_PRODUCT,ParamKey.PRODUCT_NAME,ParamKey.CDN_URL, ParamKey.IMAGE_URI, ParamKey.IMAGE_NAME}),
    ORDER_DETAIL("odetail", new ParamKey[]{ParamKey.ORDER_ID, ParamKey.TRACKING_POINT}),
    MAIL_TO("mail_to", new ParamKey[]{ParamKey.MAIL_TO_ID}),
    CALL_TO("call_to", new ParamKey[]{ParamKey.CALL_TO}),
    STICKY_FEATURE("stickyf", new ParamKey[]{}),
    ANTI_THEFT("antitheft", new ParamKey[]{}),
    PLAY_STORE("play_store", new ParamKey[]{ParamKey.APP_PACKAGE_NAME}),
    APP_UPDATE("app_update", new ParamKey[]{}),
    VIEW_ORDERS("view_orders", new ParamKey[]{}),
    ADD_BANK_ACCOUNT("add_bank_account", new ParamKey[]{}),
    ADD_WALLET("add_wallet", new ParamKey[]{}),
    VIEW_PAYMENT_ACCOUNT("view_payment_account", new ParamKey[]{}),
    ADD_ADDRESS("add_address", new ParamKey[]{}),
    VIEW_ADDRESSES("view_addresses", new ParamKey[]{}),
    ADD_DEVICE("add_device", new ParamKey[]{ParamKey.IMEI}),
    VIEW_DEVICES("view_devices", new ParamKey[]{}),
    TRANSACTION_STATUS("transaction_status", new ParamKey[]{ParamKey.SERVICE_NUMBER}),
    VIEW_NOTIFICATIONS("view_notifications", new ParamKey[]{}),
    ACCOUNT_SETTING("account_setting", new ParamKey[]{}),
    VIRTUAL_PRODUCT("vproduct", new ParamKey[]{ParamKey.PRODUCT_LINE_ID, ParamKey.SELECTIONS_SUMMARY}),
    /**
     * This spelling and TRANSACTION_STATUS are both accepted and share one case in createAction,
     * so both build a TransactionStatusAction.
     */
    TRANSATION_STATUS("transation_status", new ParamKey[]{ParamKey.SERVICE_NUMBER}),
    LOG_OUT("log_out", new ParamKey[]{}),
    COD("cod", new ParamKey[]{}),
    PAY_NOW("pay_now", new ParamKey[]{}),
    CHANGE_PAYMENT_MODE("change_payment_mode", new ParamKey[]{}),
    SHOW_ACCOUNT_LIST("show_account_list", new ParamKey[]{}),
    CHAT_WITH_US("order_chat", new ParamKey[]{ParamKey.ORDER_ID, ParamKey.TRACKING_POINT}),
    ORDER_FEEDBACK("order_feedback", new ParamKey[]{}),
    /**
     * NONE is what fromValue returns for unknown strings, and it has no case in createAction, so
     * it always yields a null module.
     */
    NONE("none", new ParamKey[]{});

    private final String value;
    /**
     * Either a fixed-size list over the constructor's array or an empty list; it is set only in
     * the constructor.
     */
    private List<ParamKey> params;

    ActionType(String value, ParamKey[] paramKeys) {
        this.value = value;
        // A null array and an empty array both become Collections.emptyList, so params is never
        // null.
        if (paramKeys != null && paramKeys.length > 0) {
            this.params = Arrays.asList(paramKeys);
        } else {
            this.params = Collections.emptyList();
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value matches ignoring
     * case, so "ELINK" gives EXTERNAL_URL; a null or unknown string gives NONE, because
     * equalsIgnoreCase(null) is false.
     */
    public static ActionType fromValue(final String value) {
        for (final ActionType e : values()) {
            if (e.getValue().equalsIgnoreCase(value)) {
                return e;
            }
        }
        return NONE;
    }

    /**
     * Returns null when the response or its action data is null, when the type resolves to NONE,
     * or for the three listener types when the host is not an Action.ActionListener. Any exception
     * a module constructor throws propagates to the caller: dispatchJson catches it, and the other
     * entry points do not.
     */
    public static AppModule createAction(final ActionResponse response, AppModule.Host context) {
        AppModule action = null;
        if (response != null) {

            final Map<String, String> data = response.getActionData();
            if (data != null) {
                // The same data map goes to every constructor unchanged, and each module reads its
                // own keys from it.
                switch (ActionType.fromValue(response.getActionType())) {
                    case EXCHANGE:
                        action = new ExchangeModule(data, context);
                        break;

                    case EXCHANGE_COUPON:
                        action = new ExchangeCouponModule(data, context);
                        break;

                    case EXTERNAL_URL:
                        action = new ExternalUrlModule(data, context);
                        break;

                    case INTERNAL_URL:
                        action = new InternalUrlModule(data, context);
                        break;

                    case RECEIVE_BACKUP:
                        action = new BackupAction(data, context);
                        break;

                    case CLOUD_BACKUP:
                        action = new CloudBackupModule(data, context);
                        break;

                    case BRAND:
                        action = new BrandAction(data, context);
                        break;

                    case CATEGORY:
                        action = new ProductLineAction(data, context);
                        break;

                    case PRODUCT:
                        action = new ProductPriceAction(data, context);
                        break;

                    case CURRENT_DEVICE:
                        action = new DeviceProductModule(data, context);
                        break;

                    case LATEST_QUOTE:
                        action = new SchedulePickUpModule(data, context);
                        break;

                    case CALCULATOR:
                        action = new CalculatorAction(data, context);
                        break;

                    case ORDER_DETAIL:
                        action = new OrderDetailModule(data, context);
                        break;

                    case MAIL_TO:
                        action = new EmailModule(data, context);
                        break;

                    case CALL_TO:
                        action = new DialModule(data, context);
                        break;

                    case STICKY_FEATURE:
                        action = new StickyFeatureAction(data, context);
                        break;

                    case ANTI_THEFT:
                        action = new AntiTheftAction(data, context);
                        break;

                    case PLAY_STORE:
                        action = new PlayStoreAction(data, context);
                        break;

                    case APP_UPDATE:
                        action = new AppUpdateAction(data, context);
                        break;

                    case VIEW_ORDERS:
                        action = new OrderHistoryAction(data, context);
                        break;

                    case ADD_BANK_ACCOUNT:
                        action = new AddBankAccountAction(data, context);
                        break;

                    case ADD_WALLET:
                        action = new AddWalletAction(data, context);
                        break;

                    case VIEW_PAYMENT_ACCOUNT:
                        action = new ProfileEditAction(data, context);
                        break;

                    case ADD_ADDRESS:
                        action = new AddAddressAction(data, context);
                        break;

                    case VIEW_ADDRESSES:
                        action = new UserAccountAction(data, context);
                        break;

                    case ADD_DEVICE:
                        action = new AddDeviceAction(data, context);
                        break;

                    case VIEW_DEVICES:
                        action = new WarrantyAction(data, context);
                        break;

                    case VIEW_NOTIFICATIONS:
                        action = new EmptyAction(data, context);
                        break;

                    case ACCOUNT_SETTING:
                        action = new NoOpAction(data, context);
                        break;

                    case LOG_OUT:
                        action = new NoOpModule(data, context);
                        break;

                    case VIRTUAL_PRODUCT:
                        action = new VirtualProductAction(data, context);
                        break;

                    case TRANSATION_STATUS:
                    // Falls through, so both spellings create the same module.
                    case TRANSACTION_STATUS:
                        action = new TransactionStatusAction(data, context);
                        break;

                    case COD:
                        action = new CodAction(data, context);
                        break;

                    case PAY_NOW:
                        action = new PaytmModule(data, context);
                        break;

                    case CHANGE_PAYMENT_MODE:
                        action = new PaymentModule(data, context);
                        break;

                    // The account list, an order's feedback and its chat are Actions, which need a
                    // host that is an Action.ActionListener.
                    case SHOW_ACCOUNT_LIST:
                        // With any other host, action stays null and dispatch runs nothing.
                        if (context instanceof Action.ActionListener) {
                            action = moduleOf(new ProfileAction(data, (Action.ActionListener) context), context);
                        }
                        break;

                    case ORDER_FEEDBACK:
                        if (context instanceof Action.ActionListener) {
                            action = moduleOf(new FeedbackAction(data, (Action.ActionListener) context), context);
                        }
                        break;

                    case CHAT_WITH_US:
                        if (context instanceof Action.ActionListener) {
                            action = moduleOf(new ChatWithUsAction(data, (Action.ActionListener) context), context);
                        }
                        break;

                    default:
                        break;
                }
            }
        }

        return action;
    }

    /**
     * An Action run as the router's module of the same host.
     */
    private static AppModule moduleOf(final Action action, AppModule.Host host) {
        // The wrapped Action was already built with the data, so the adapter passes none up.
        return new AppModule(null, host) {
            @Override
            public void execute() {
                action.execute();
            }

            // Left empty because the adapter holds no data of its own; execute and isValid defer
            // to the wrapped Action.
            @Override
            public void parse(Map<String, String> data) {
            }

            @Override
            public boolean isValid() {
                return action.isValid();
            }
        };
    }


    /**
     * Ignores null or empty input. Otherwise it parses with a new Gson and dispatches. Malformed
     * JSON, and any exception from building or executing the module, is caught and only printed,
     * so a bad payload does nothing. The JSON literal null parses to a null response, which
     * dispatch ignores.
     */
    public static void dispatchJson(final String json, AppModule.Host context) {
        if (json != null && !json.isEmpty()) {
            try {
                final ActionResponse actionResponse = new GsonBuilder().create().fromJson(json, ActionResponse.class);
                dispatch(actionResponse, context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Passes no remote data, so setTarget is never called on this path.
     */
    public static void dispatch(final ActionResponse actionResponse, AppModule.Host context) {
        dispatchWithExtra(actionResponse, context, null);
    }


    public static void dispatchWithExtra(final ActionResponse actionResponse, AppModule.Host context,
                                         final String remoteData) {
        // The module runs only if it is non-null and isValid returns true. remoteData, when given,
        // is set as the target before execute, so the module has it while it runs.
        if (actionResponse != null) {
            final AppModule action = ActionType.createAction(actionResponse, context);
            if (action != null && action.isValid()) {
                if (remoteData != null) {
                    action.setTarget(remoteData);
                }
                action.execute();
            }
        }
    }
}
