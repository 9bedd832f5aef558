/*
 * Holds the anti-theft feature's shared constants as nested enums in one interface. Each enum maps
 * its constants to the string or int value used outside the enum. FeatureType, CommandType and
 * SecurityType can also be looked up from text, and OrderStatus from a numeric code. These lookups
 * never return null: unknown input falls back to a fixed default constant. Interface fields and
 * nested enums are implicitly public and static, so callers reach them through the interface name.
 */
package in.solralio.dortavel.antitheft.constants;

import android.Manifest;

import in.solralio.api.client.util.InputValidator;

/**
 * Constants and enums used by the anti-theft feature.
 */
public interface AntiTheftConstants {
    
    /**
     * Implicitly public static final; groups the fine and coarse location permission names so both
     * can be passed together wherever an array of permission names is expected.
     */
    String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    
    enum FeatureType {
        ALARM("Alarm"),
        ALERT("Alert"),
        CAMOUFLAGE("Camouflage"),
        LOCATION("Location"),
        LOCK("Lock"),
        WIPE("Wipe"),
        MISSING("Missing"),
        NA("NA");
        
        private String value;
        FeatureType(String value) {
            this.value = value;
        }
        
        /**
         * Scans every constant and compares its display string without regard to case, so "lock"
         * or "LOCK" yields LOCK; blank or unmatched input, such as "gps", yields NA rather than
         * null.
         */
        public static FeatureType fromValue(String value) {
            if (InputValidator.isBlank(value)) {
                return NA;
            }
            
            for (FeatureType types : FeatureType.values()) {
                // Since NA's own value is "NA", an input of "na" is matched here and also returns
                // NA.
                if (types.getValue().equalsIgnoreCase(value)) {
                    return types;
                }
            }
            
            return NA;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    /**
     * The codes are distinct (11 through 15), so an int handed back by getValue identifies exactly
     * one constant.
     */
    public enum RequestCode {
        
        //REQUEST CODES
        SECURITY_PRIVILEGES(11),
        SETTING_SETUP(12),
        LOCATION_PERMISSION_REQUEST(13),
        SECURITY_ACT_REQUEST_CODE(14),
        SECURITY_DE_ACT_REQUEST_CODE(15);
        
        private final int value;
        
        RequestCode(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
    }
    
    public enum PermissionResult {
        DENY,
        NEVER_ASK_AGAIN
    }
    
    public enum ParamKey {
        
        /**
         * Keys mix styles: PHONE_NUMBER maps to camelCase "phoneNumber" while the rest are
         * snake_case, so always use getKey rather than deriving a key from the constant name.
         */
        SOUND("sound"),
        ALERT_MESSAGE("alert_message"),
        MESSAGE("message"),
        UNLOCK_PASS("unlock_pass"),
        FACTORY_RESET("factory_reset"),
        PHONE_NUMBER("phoneNumber"),
        FREQ("freq"),
        WIPE_SIM("wipe_sim");
        
        private String key;
        
        ParamKey(String key) {
            this.key = key;
        }
        
        public String getKey() {
            return key;
        }
    }
    
    /**
     * States of a service.
     * <p/>
     * Started:: Service has started.
     * Stopped:: Service is not running.
     * Failed::  Service failed.
     */
    public enum ServiceState {
        
        /**
         * The values are lowercase words, and, unlike several other enums here, there is no
         * reverse lookup from text.
         */
        FAILED("failed"),
        STOPPED("stopped"),
        STARTED("started");
        
        private String value;
        ServiceState(String state) {
            value = state;
        }
        
        public String getValue() {
            return value;
        }
        
    }
    
    /** Enum To Handle Command Type **/
    public enum CommandType {
        START("start"),
        STOP("stop"),
        GET("get"),
        SMS("sms"),
        NA("na");
        
        private String value;
        CommandType(String value) {
            this.value = value;
        }
        
        /**
         * Follows the same lookup as FeatureType.fromValue: a case-insensitive match, with NA
         * (value "na") as the fallback for blank or unknown commands, e.g. "restart".
         */
        public static CommandType fromValue(String value) {
            if (InputValidator.isBlank(value)) {
                return NA;
            }
            for (CommandType types : CommandType.values()) {
                if (types.getValue().equalsIgnoreCase(value)) {
                    return types;
                }
            }
            return NA;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    /** Enum Handle Modes for Alarm **/
    public enum AlarmMode {
        ALARM("alarm"),
        RING("ring"),
        MODEM("modem"),
        SIREN("siren");
        private String value;
        AlarmMode(String value) {
            this.value = value;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    /**
     * Security action types: activate or deactivate.
     */
    public enum SecurityType {
        
        SECURITY_ACTIVATE_TYPE("security_activate_type"),
        SECURITY_DEACTIVATE_TYPE("security_deactivate_type"),
        NA("NA");
        
        private String value;
        SecurityType(String value) {
            this.value = value;
        }
        
        /**
         * Input must equal the full strings, such as "security_activate_type", ignoring case; any
         * other text gives NA.
         */
        public static SecurityType fromValue(String value) {
            if (InputValidator.isBlank(value)) {
                return NA;
            }
            for (SecurityType types : SecurityType.values()) {
                if (types.getValue().equalsIgnoreCase(value)) {
                    return types;
                }
            }
            return NA;
        }
        
        public String getValue() {
            return value;
        }
    }
    
    
    /**
     * Enum to manage the states of the Orders.
     */
    public enum OrderStatus {
        
        /**
         * ORDER_CREATED and AWAITING_CONFIRMATION share the same label, so only the code (0 and 1)
         * tells them apart.
         */
        ORDER_CREATED("Awaiting Confirmation", 0),
        AWAITING_CONFIRMATION("Awaiting Confirmation", 1),
        PICKUP_IN_PROCESS("Your request has been Confirmed", 2),
        PICKUP_COMPLETED("Order Completed", 3),
        PICKUP_CANCELLED("Order Canceled", 4);
        
        private String label;
        private int code;
        
        OrderStatus(String label, int code) {
            this.label = label;
            this.code = code;
        }
        
        public int getCode() {
            return code;
        }
        
        /**
         * Performs a linear search over the codes 0 to 4; an unknown code such as 7 or -1 returns
         * ORDER_CREATED, the same result as code 0.
         */
        public static OrderStatus fromCode(int code) {
            for (OrderStatus status : OrderStatus.values()) {
                if (status.getCode() == code) {
                    return status;
                }
            }
            return ORDER_CREATED;
        }
    }
    
    /**
     * Intent keys passed between activities.
     */
    public enum IntentKey {
        TOKEN_RESPONSE_INTENT("tokenResponseIntent"),
        SOUND_INTENT("soundIntent"),
        MISSING_ACTIONS_INTENT("missing_actions_intent"),
        SECURITY_QUESTION_DATA("security_question_data"),
        /**
         * The string value differs from the constant name ("act" is inserted), so keys must be
         * read through getValue.
         */
        SECURITY_LAYER_TYPE("security_act_layer_type");
        
        private String value;
        IntentKey(String keyword) {
            value = keyword;
        }
        
        public String getValue() {
            return value;
        }
    }
}
