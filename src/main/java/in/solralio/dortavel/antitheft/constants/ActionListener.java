/*
 * Shared constants grouped in one interface: a location permission pair, denial outcomes, integer
 * request codes, string extra keys, and enums whose constants each carry a wire string.
 * ServiceType, ActionType and SecurityLayerType can also turn a string back into a constant
 * through fromValue. That method matches case-insensitively and falls back to NA for empty or
 * unmatched input, so it never returns null.
 */
package in.solralio.dortavel.antitheft.constants;

import android.Manifest;

import in.solralio.api.client.util.ValidationUtils;

public interface ActionListener {

    /**
     * Fine then coarse location permission names, held as one array that can be passed where
     * several permissions are requested at once.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission
            .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public enum PermissionDenial {
        DENY, NEVER_ASK_AGAIN
    }

    /**
     * Each constant has its own int code from 11 to 15. If two shared a number, code matching on
     * getCode() could not tell their results apart.
     */
    public enum RequestCode {
        SECURITY_PRIVILEGES(11),
        SETTING_SETUP(12),
        LOCATION_PERMISSION_REQUEST(13),
        SECURITY_ACT_REQUEST_CODE(14),
        SECURITY_DE_ACT_REQUEST_CODE(15);

        private final int code;

        private RequestCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The constant name and its key string differ; for example, TOKEN_RESPONSE_INTENT maps to
     * "tokenResponseIntent". Only the string matters to anything that stores or reads by
     * getValue().
     */
    public enum ExtraKey {
        TOKEN_RESPONSE_INTENT("tokenResponseIntent"),
        SOUND_INTENT("soundIntent"),
        MISSING_ACTIONS_INTENT("missing_actions_intent"),
        SECURITY_QUESTION_DATA("security_question_data"),
        SECURITY_LAYER_TYPE("security_act_layer_type");

        private String value;

        ExtraKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Values are capitalised words, but fromValue ignores case, so "location", "LOCATION" and
     * "Location" all give LOCATION.
     */
    public enum ServiceType {
        ALARM("Alarm"),
        ALERT("Alert"),
        CAMOUFLAGE("Camouflage"),
        LOCATION("Location"),
        LOCK("Lock"),
        WIPE("Wipe"),
        MISSING("Missing"),
        NA("NA");

        private String value;

        ServiceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns NA both for an empty target and for one that matches no value, such as "gps". An
         * input of "na" also yields NA, through the loop itself.
         */
        public static ServiceType fromValue(String target) {

            if (!ValidationUtils.isEmpty(target)) {

                for (ServiceType serviceType : ServiceType.values()) {
                    if (serviceType.getValue().equalsIgnoreCase(target)) {
                        return serviceType;
                    }
                }
                return ServiceType.NA;
            }

            return ServiceType.NA;
        }
    }

    public enum ActionType {
        START("start"),
        STOP("stop"),
        GET("get"),
        SMS("sms"),
        NA("na");

        private String value;

        ActionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same case-insensitive scan as ServiceType.fromValue: "START" yields START, while "pause"
         * or an empty string yields NA.
         */
        public static ActionType fromValue(String target) {
            if (!ValidationUtils.isEmpty(target)) {

                for (ActionType type : ActionType.values()) {
                    if (type.getValue().equalsIgnoreCase(target)) {
                        return type;
                    }
                }
                return ActionType.NA;
            }
            return ActionType.NA;
        }
    }

    /**
     * Values mix styles, such as "phoneNumber" in camel case and "wipe_sim" with an underscore, so
     * a value cannot be derived from its constant name.
     */
    public enum OptionKey {
        SOUND("sound"),
        ALERT_MESSAGE("alert_message"),
        MESSAGE("message"),
        UNLOCK_PASS("unlock_pass"),
        FACTORY_RESET("factory_reset"),
        PHONE_NUMBER("phoneNumber"),
        FREQ("freq"),
        WIPE_SIM("wipe_sim");

        private String value;

        OptionKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Lowercase state strings. Unlike the enums above, there is no fromValue, so turning a string
     * back into a state needs a separate lookup.
     */
    public enum ServiceState {
        FAILED("failed"),
        STOPPED("stopped"),
        STARTED("started");

        private String value;

        ServiceState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Lowercase alarm-kind strings with no reverse lookup method.
     */
    public enum AlarmType {
        ALARM("alarm"),
        RING("ring"),
        MODEM("modem"),
        SIREN("siren");

        private String value;

        AlarmType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SecurityLayerType {
        SECURITY_ACTIVATE_TYPE("security_activate_type"),
        SECURITY_DEACTIVATE_TYPE("security_deactivate_type"),
        NA("NA");

        private String value;

        SecurityLayerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches the full value string: "security_activate_type" gives SECURITY_ACTIVATE_TYPE,
         * while "activate" or empty input gives NA.
         */
        public static SecurityLayerType fromValue(String target) {
            if (!ValidationUtils.isEmpty(target)) {

                for (SecurityLayerType type : SecurityLayerType.values()) {
                    if (type.getValue().equalsIgnoreCase(target)) {
                        return type;
                    }
                }
                return SecurityLayerType.NA;
            }
            return SecurityLayerType.NA;
        }
    }


}
