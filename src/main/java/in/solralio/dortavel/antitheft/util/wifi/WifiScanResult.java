package in.solralio.dortavel.antitheft.util.wifi;

import android.net.wifi.ScanResult;

/**
 * One Wi-Fi network in range, as the Wi-Fi location lookup takes it.
 */
public class WifiScanResult {

    private final String ssid;
    private final String mac;
    private final int signalStrength;

    public WifiScanResult(ScanResult result) {
        this.ssid = result.SSID;
        this.mac = result.BSSID;
        this.signalStrength = result.level;
    }

    public String getSsid() {
        return ssid;
    }

    public String getMac() {
        return mac;
    }

    public int getSignalStrength() {
        return signalStrength;
    }
}
