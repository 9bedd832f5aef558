/*
 * Gathers hardware details as display strings: GPU identity, RAM size, CPU core count, data
 * partition size and fields from /proc/cpuinfo. The GPU details follow two steps.
 * registerGpuRenderer attaches a renderer whose onSurfaceCreated stores the GL renderer, vendor
 * and version in PreferenceStore under "gpu_info", and getGpuInfo later reads that key. The other
 * methods read /proc files or system APIs again on each call and keep no state.
 */
package in.solralio.dortavel.util;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Class which provides device information.
 */
public class HardwareInfo {

    /**
     * Private inner class that stores GPU renderer, vendor and GL version info.
     */
    private static class GpuInfoRenderer implements GLSurfaceView.Renderer {

        /**
         * GLSurfaceView accepts setRenderer only once per view, so this has to be the renderer
         * that view is given.
         */
        public void attach(GLSurfaceView glSurfaceView) {
            glSurfaceView.setRenderer(this);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // This runs on the GL thread once the surface exists, which is when a GL context is
            // current and glGetString returns values.
            String gpuInfo = gl.glGetString(GL10.GL_RENDERER) +
                    ' ' + gl.glGetString(GL10.GL_VENDOR) +
                    ' ' + gl.glGetString(GL10.GL_VERSION);
            // Storing the string keeps it after the view is gone; until this runs, getGpuInfo
            // returns "unknown".
            PreferenceStore.putString("gpu_info", gpuInfo);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    }

    /**
     * Attaches a renderer to the given GLSurfaceView that stores the GPU information.
     *
     * @param glSurfaceView GlSurfaceView object to render. Cannot be null.
     */
    public static void registerGpuRenderer(final GLSurfaceView glSurfaceView) {
        if (glSurfaceView == null) {
            throw new NullPointerException("glSurfaceView should not be null");
        }
        new GpuInfoRenderer().attach(glSurfaceView);
    }

    /**
     * @return GPU information (renderer, vendor, version), "unknown" if not stored yet.
     */
    public static String getGpuInfo() {
        return PreferenceStore.getStringOrDefault("gpu_info", "unknown");
    }

    /**
     * @return the total memory of the device.
     */
    public static String getTotalMemory() {

        // Stays empty if /proc/meminfo cannot be read.
        String _Total_RAM = "";
        DecimalFormat Decim = new DecimalFormat("#.##");
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();

            // Keeps the last run of digits on the first line, which for "MemTotal: 3906448 kB" is
            // the kB count.
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();

            // The value is in kB, so the divisors give MB, GB and TB; 3906448 kB gives gb of about
            // 3.7255, shown as "3.73 GB".
            double totRam = Double.parseDouble(value);
            double mb = totRam / 1024.0;
            double gb = totRam / 1048576.0;
            double tb = totRam / 1073741824.0;

            // Picks the largest unit whose value is strictly above 1, so exactly 1024 kB gives mb
            // of 1.0 and is shown as "1024 KB".
            if (tb > 1) {
                _Total_RAM = Decim.format(tb).concat(" TB");
            } else if (gb > 1) {
                _Total_RAM = Decim.format(gb).concat(" GB");
            } else if (mb > 1) {
                _Total_RAM = Decim.format(mb).concat(" MB");
            } else {
                _Total_RAM = Decim.format(totRam).concat(" KB");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return _Total_RAM;
    }

    /**
     * @return the number of cores in the device CPU.
     */
    public static String getCpuCoreCount() {

        int cores = Runtime.getRuntime().availableProcessors();
        return cores + "";
    }

    /**
     * @return the total size of the data partition, formatted.
     */
    public static String getFormattedStorage() {

        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        // The long getters exist from API 18 (JELLY_BEAN_MR2); below that level the int getters
        // are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        } else {
            blockSize = stat.getBlockSize();
        }

        long totalBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBlocks = stat.getBlockCountLong();
        } else {
            totalBlocks = stat.getBlockCount();
        }

        // Total partition size in bytes, as block size times block count.
        long totalStorage = blockSize * totalBlocks;
        String formattedStorage = formatBytes(totalStorage);
        return formattedStorage;
    }

    public static String getHardwareName() {
        return readCpuInfoField("hardware");
    }

    /**
     * Returns the value of the first line whose key before ':' matches fieldName, ignoring case
     * and surrounding spaces, or "NA" when the file is absent, cannot be read or has no match.
     */
    private static String readCpuInfoField(String fieldName) {
        String hardwareFileLocation = "/proc/cpuinfo";
        File hardwareDataFile = new File(hardwareFileLocation);
        if (hardwareDataFile.exists()) {
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader(hardwareDataFile));
                for (String strLine; (strLine = reader.readLine()) != null; ) {
                    // Lines without ':' or with nothing after it split into fewer than two parts
                    // and are skipped.
                    String[] partsOfGivenLine = strLine.split(":");
                    if (partsOfGivenLine.length > 1) {
                        String key = partsOfGivenLine[0].trim();
                        String val = partsOfGivenLine[1].trim();
                        if (key.equalsIgnoreCase(fieldName.trim())) {
                            reader.close();
                            return val;
                        }
                    }
                }
                reader.close();
                return "NA";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "NA";
    }

    /**
     * Divides by 1024 with integer truncation up to three times, stopping at GB, then adds comma
     * separators.
     */
    private static String formatBytes(long totalStorage) {
        String unit = null;
        if (totalStorage >= 1024) {
            unit = " KB";
            totalStorage /= 1024;
            if (totalStorage >= 1024) {
                unit = " MB";
                totalStorage /= 1024;
                if (totalStorage >= 1024) {
                    unit = " GB";
                    totalStorage /= 1024;
                }
            }
        }

        StringBuilder totalStorageStr = new StringBuilder(Long.toString(totalStorage));
        // Inserts a comma every three digits from the right; 1099511627776 bytes reduce to 1024
        // GB, and "1024" gets a comma at index 1, giving "1,024 GB".
        int groupIndex = totalStorageStr.length() - 3;
        while (groupIndex > 0) {
            totalStorageStr.insert(groupIndex, ',');
            groupIndex -= 3;
        }
        // Values below 1024 bytes get no unit suffix.
        if (unit != null) {
            totalStorageStr.append(unit);
        }

        return totalStorageStr.toString();
    }
}
