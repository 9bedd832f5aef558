package model;

import java.util.ArrayList;

/**
 * What the Dart side sends with "initiatePayment" on the csh_payment_gateway channel (JSON).
 */
public class PaymentModel {
    private String gatewayLink;
    private ArrayList<String> upiScheme;
    private ArrayList<String> supportedSdks;
    private String title;
    private String cancelConfirmationMsg;
    private String positiveBtnText;
    private String negativeBtnText;
    private String sdkVersion;

    public String getGatewayLink() {
        return gatewayLink;
    }

    public ArrayList<String> getUpiScheme() {
        return upiScheme;
    }

    public ArrayList<String> getSupportedSdks() {
        return supportedSdks;
    }

    public String getTitle() {
        return title;
    }

    public String getCancelConfirmationMsg() {
        return cancelConfirmationMsg;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
