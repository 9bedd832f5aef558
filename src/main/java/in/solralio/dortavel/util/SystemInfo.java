/*
 * Gathers device hardware figures as display strings. Memory comes from /proc/meminfo, the core
 * count from the runtime, storage from StatFs on the data directory, and the hardware name from
 * /proc/cpuinfo. GPU details take two steps. captureGpuInfo installs a renderer on a
 * GLSurfaceView, and when the GL surface is created that renderer stores the renderer, vendor and
 * version strings in Preferences under "gpu_info". getGpuInfo reads that key back, passing
 * "unknown" as the fallback, so it has nothing real to report until a surface has been created.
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

public class SystemInfo {


    /**
     * GLSurfaceView accepts setRenderer only once per view, so this must be given a view that has
     * no renderer yet. A null view is ignored.
     */
    public static void captureGpuInfo(GLSurfaceView surfaceView){
        if (null==surfaceView) return;

        GpuInfoRenderer renderer=new GpuInfoRenderer();
        renderer.attach(surfaceView);
    }

    public static String getGpuInfo(){
        Preferences prefs=Preferences.getInstance();
        return prefs.getString("gpu_info","unknown");
    }

    public static String getTotalMemory() {
        DecimalFormat twoDForm = new DecimalFormat("#.##");

        String firstLine="";
        double availRamMb=0.0;
        double availRamGb=0.0;
        double availRamTb=0.0;
        double availRamKb=0.0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            firstLine = reader.readLine();//first line is the data about MemTotal
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(firstLine);
            String result = "";

            // Keeps the last run of digits on the line. For "MemTotal: 3882532 kB", result is
            // "3882532", which gives 3791.54 MB and 3.7 GB and returns "3.7 GB".
            while(m.find()) {
                result = m.group(1);
            }

            reader.close();
            availRamKb = Double.parseDouble(result);
            availRamMb = availRamKb / 1024;
            availRamGb= availRamKb / (1024 * 1024);
            availRamTb=availRamKb/(1024*1024*1024);

            // The checks use a strict >, so exactly 1024 MB is shown as "1024 MB", not "1 GB". An
            // IOException falls through to the empty-string return.
            if(availRamTb>1)return twoDForm.format(availRamTb)+" TB";
            if(availRamGb>1)return twoDForm.format(availRamGb)+" GB";
            if(availRamMb>1)return twoDForm.format(availRamMb)+" MB";

            return twoDForm.format(availRamKb)+" KB";
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return "";
    }


    public static String getCpuCoreCount() {
        return ""+Runtime.getRuntime().availableProcessors();
    }


    public static String getTotalStorage() {
        // Total size of the data partition is block size times block count. API 18 and later use
        // the long getters.
        StatFs stat=new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : stat.getBlockSize();
        } else {
            bytesAvailable = stat.getBlockSize();
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Example: 4096-byte blocks times 6,000,000 blocks is 24,576,000,000 bytes, which
            // formatByteSize turns into "22 GB".
            return formatByteSize(bytesAvailable * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockCountLong() : stat.getBlockCount()));
        }else{
            return formatByteSize(bytesAvailable * stat.getBlockCount());
        }
    }


    public static String getHardwareName() {
        return readCpuInfoField("hardware");
    }

    /**
     * Matches the key before the first colon, ignoring case and surrounding spaces, and returns
     * the trimmed text after it. Because split breaks at every colon, a value that itself has a
     * colon is cut off at that colon. The method returns "NA" when the file is missing, the key is
     * absent or reading fails.
     */
    private static String readCpuInfoField(String field){
        File CPU_INFO = new File("/proc/cpuinfo");
        if(CPU_INFO.exists()){
            try {
                BufferedReader br = new BufferedReader(new FileReader(CPU_INFO));

                for (String line = br.readLine(); line != null; line = br.readLine()) {
                    String[] data = line.split(":");
                    if (data.length > 1) {
                        if (data[0].trim().equalsIgnoreCase(field.trim())) {
                            br.close();
                            return data[1].trim();

                        }
                    }
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "NA";
    }


    /**
     * Divides by 1024 with integer truncation for each unit, stopping at GB. So 24,000,000 KB
     * becomes 23,437 MB and then 22 GB, and very large sizes stay in GB with commas. Sizes under
     * 1024 get no unit at all.
     */
    private static String formatByteSize(long size) {
        String sizeStr;
        long BYTES_IN_KILO_BYTES = 1024L;
        if (size >= BYTES_IN_KILO_BYTES) {
            sizeStr = " KB";
            size /= BYTES_IN_KILO_BYTES;
            if (size >= BYTES_IN_KILO_BYTES) {
                sizeStr = " MB";
                size /= BYTES_IN_KILO_BYTES;
                if (size >= BYTES_IN_KILO_BYTES) {
                    sizeStr = " GB";
                    size /= BYTES_IN_KILO_BYTES;
                }
            }
        } else {
            sizeStr = null;
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // Inserts a comma every three digits, working from the right. "23437" gets a comma at
        // offset 2 and becomes "23,437". Inserting from the right keeps the earlier offsets valid.
        int commaOffset = resultBuffer.length() - 3;
        while(commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }
        if (sizeStr != null) {
            resultBuffer.append(sizeStr);
        }

        return resultBuffer.toString();
    }

    /**
     * Draws nothing. It exists only to reach a GL context.
     */
    private static class GpuInfoRenderer implements GLSurfaceView.Renderer{

        public void attach(GLSurfaceView surfaceView) {
            surfaceView.setRenderer(this);
        }

        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            // Runs on the GL thread, each time the surface is created, and overwrites the stored
            // value every time.
            String gpuString=gl10.glGetString( GL10.GL_RENDERER)+" "
                    + gl10.glGetString( GL10.GL_VENDOR)+" "
                    + gl10.glGetString( GL10.GL_VERSION);

            Preferences.getInstance().putString("gpu_info",gpuString);
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int i, int i1) {

        }

        @Override
        public void onDrawFrame(GL10 gl10) {

        }
    }
}
