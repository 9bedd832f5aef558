package service;

import callback.OtpSyncHandler;

/**
 * Hands the OTP screens the services they share.
 */
public class SdkServiceLocator {

    private static SdkServiceLocator instance;

    private final OtpSyncHandler otpSyncHandler = new OtpSyncHandler();

    public static synchronized SdkServiceLocator getInstance() {
        if (instance == null) {
            instance = new SdkServiceLocator();
        }
        return instance;
    }

    public OtpSyncHandler getOtpSyncHandler() {
        return otpSyncHandler;
    }
}
