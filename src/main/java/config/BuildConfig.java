package config;

/**
 * Build settings of the React Native shell.
 */
public final class BuildConfig {
    /** Ad unit of the interstitial placement; none is configured in this build. */
    public static final String ADS_INTERSTITIAL_ID = "";
}
