package in.solralio.dortavel.antitheft.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import in.solralio.dortavel.antitheft.service.AntiheftLocationService;
import in.solralio.dortavel.util.HardwareInfo;
import in.solralio.dortavel.util.DeviceUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Set;

/**
 * Starts the anti-theft location service before a remote command runs, and collects the
 * hardware description of the phone sent when anti-theft is activated.
 */
public class ServiceHelper {

    private final Context context;
    private DeviceInfo deviceInfo;
    private WifiScanResult wifiScanResult;

    public ServiceHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts AntiheftLocationService, which keeps the latest fix for the location commands.
     */
    public void start() {
        context.startService(new Intent(context, AntiheftLocationService.class));
    }

    public void collectInfo() {
        deviceInfo = new DeviceInfo();
        deviceInfo.biosVendor = Build.MANUFACTURER;
        deviceInfo.biosVersion = Build.BOOTLOADER;
        Set<String> ids = DeviceUtils.getDeviceIds(context);
        deviceInfo.imei = ids == null || ids.isEmpty() ? null : ids.iterator().next();
        deviceInfo.motherboardVendor = Build.BRAND;
        deviceInfo.motherboardModel = Build.BOARD;
        deviceInfo.cpuModel = HardwareInfo.getHardwareName();
        deviceInfo.cpuSpeed = readMaxCpuMhz();
        deviceInfo.coreCount = HardwareInfo.getCpuCoreCount();
        deviceInfo.ramSize = HardwareInfo.getTotalMemory();
        deviceInfo.productName = Build.MODEL;

        wifiScanResult = new WifiScanResult();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0 || networkInterface.isLoopback()) {
                    continue;
                }
                StringBuilder address = new StringBuilder();
                for (byte b : mac) {
                    if (address.length() > 0) address.append(':');
                    address.append(String.format("%02X", b));
                }
                wifiScanResult.name = networkInterface.getDisplayName();
                wifiScanResult.macAddress = address.toString();
                wifiScanResult.interfaceType = wifiScanResult.name.startsWith("wlan") ? "Wireless" : "Ethernet";
                break;
            }
        } catch (Exception e) {
            AntiTheftLog.error("network interfaces: " + e.getMessage(), e);
        }
    }

    /**
     * Highest CPU clock in MHz, from cpufreq; null where the system does not tell it.
     */
    private static String readMaxCpuMhz() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return String.valueOf(Long.parseLong(reader.readLine().trim()) / 1000);
        } catch (Exception e) {
            return null;
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public WifiScanResult getWifiScanResult() {
        return wifiScanResult;
    }

    public static class DeviceInfo {
        private String biosVendor, biosVersion, imei, motherboardVendor, motherboardModel,
                cpuModel, cpuSpeed, coreCount, ramSize, productName;

        public String getBiosVendor() { return biosVendor; }
        public String getBiosVersion() { return biosVersion; }
        public String getImei() { return imei; }
        public String getMotherboardVendor() { return motherboardVendor; }
        public String getMotherboardModel() { return motherboardModel; }
        public String getCpuModel() { return cpuModel; }
        public String getCpuSpeed() { return cpuSpeed; }
        public String getCoreCount() { return coreCount; }
        public String getRamSize() { return ramSize; }
        public String getProductName() { return productName; }
    }

    /**
     * The phone's first network interface with a hardware address.
     */
    public static class WifiScanResult {
        private String name, macAddress, interfaceType;

        public String getName() { return name; }
        public String getMacAddress() { return macAddress; }
        public String getInterfaceType() { return interfaceType; }
    }
}
