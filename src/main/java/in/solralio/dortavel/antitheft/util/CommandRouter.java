/*
 * Routes a decoded remote command to the matching anti-theft action. dispatch logs the raw module,
 * action and options, then converts the underscore module name into the capitalized form compared
 * against ServiceType values. Before switching, it checks that commands needing options (and, for
 * missing start, a response) carry them. Each branch builds a fresh action object and passes it
 * the context, options and response, so no state is kept between calls.
 */
package in.solralio.dortavel.antitheft.util;

import android.content.Context;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.json.actions.Alarm;
import in.solralio.dortavel.antitheft.json.actions.Alert;
import in.solralio.dortavel.antitheft.json.actions.Camouflage;
import in.solralio.dortavel.antitheft.json.actions.Location;
import in.solralio.dortavel.antitheft.json.actions.Lock;
import in.solralio.dortavel.antitheft.json.actions.Missing;
import in.solralio.dortavel.antitheft.json.actions.Wipe;

import java.util.HashMap;

public class CommandRouter implements ActionListener {

    /**
     * json_module must not be null, because toCamelCase splits it before any check runs.
     */
    public static void dispatch(Context context, String json_module, String json_action,
                                HashMap<String, String> json_options, DecryptedResponse dr) {

        AntiTheftLog.debug("name:" + json_module);
        AntiTheftLog.debug("target:" + json_action);
        AntiTheftLog.debug("options:" + json_options);

        // Each underscore-separated part longer than one character gets its first letter
        // upper-cased, and the parts are joined, so "missing" becomes "Missing". A one-letter part
        // stays lowercase.
        String json_name = NameUtils.toCamelCase(json_module);

        // Alarm, alert and lock start need options; missing start needs options and a response
        if ((!json_name.equals(ServiceType.ALARM.getValue())
                && !json_name.equals(ServiceType.ALERT.getValue())
                && (!json_name.equals(ServiceType.LOCK.getValue()) || !json_action.equals(ActionType.START.getValue()))
                || json_options != null)
                && (!json_name.equals(ServiceType.MISSING.getValue())
                || !json_action.equals(ActionType.START.getValue())
                || json_options != null && dr != null)) {

            // A command failing the guard above is dropped with no further log entry. For example,
            // module "lock" with action "start" and null options never reaches here, while "lock"
            // with "stop" and null options does.
            switch (ServiceType.fromValue(json_name)) {
                // Alarm, alert, wipe and location ignore json_action, so any action value, even
                // stop, triggers start or get.
                case ALARM:
                    new Alarm().start(context, json_options, dr);
                    break;
                case ALERT:
                    new Alert().start(context, json_options, dr);
                    break;
                case WIPE:
                    new Wipe().start(context, json_options, dr);
                    break;
                case LOCATION:
                    new Location().get(context, json_options, dr);
                    break;
                case LOCK:
                    switch (ActionType.fromValue(json_action)) {
                        case START:
                            new Lock().start(context, json_options, dr);
                            break;
                        case STOP:
                            new Lock().stop(context, json_options, dr);
                            break;
                        // Actions other than start and stop only log; the camouflage and missing
                        // branches below behave the same way.
                        default:
                            AntiTheftLog.debug("command action not defined");
                            break;
                    }
                    break;
                case CAMOUFLAGE:
                    switch (ActionType.fromValue(json_action)) {
                        case START:
                            new Camouflage().start(context, json_options, dr);
                            break;
                        case STOP:
                            new Camouflage().stop(context, json_options, dr);
                            break;
                        default:
                            AntiTheftLog.debug("command action not defined");
                            break;
                    }
                    break;
                case MISSING:
                    switch (ActionType.fromValue(json_action)) {
                        case START:
                            new Missing().start(context, json_options, dr);
                            break;
                        case STOP:
                            new Missing().stop(context, json_options, dr);
                            break;
                        default:
                            AntiTheftLog.debug("command action not defined");
                            break;
                    }
                    break;
                // Any ServiceType not handled above lands here and only logs.
                default:
                    AntiTheftLog.debug("target action not defined");
            }
        }
    }
}
