/*
 * Runs a repeating camera check: it opens a camera by facing, picks the narrowest supported
 * picture size, turns on flash where supported, then captures a photo every second on the
 * handler's thread. Each photo is decoded on a new background thread and randomly sampled for
 * bright pixels. When more than the threshold share is bright, it reports the calculation's
 * min-value option and releases the camera. Otherwise it restarts the preview and shoots again.
 * Errors report the max-value option. setCalculation must be called first, or no result is
 * delivered.
 */
package in.solralio.dortavel.calculator.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import in.solralio.dortavel.calculator.core.DiagnoseAutomator;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.util.UiUtils;

import java.util.List;
import java.util.Random;

public class PhotoCapture implements Camera.PictureCallback {

    private CalculatorModel calculation;

    /**
     * Bound to the looper of the thread that constructs this object; preview setup, delayed
     * captures and preview restarts all run there.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    /**
     * Compared with each sampled pixel's RGB magnitude sqrt(r²+g²+b²), which ranges 0 to about
     * 441.7; for example (20,20,20) gives about 34.6 and counts as bright.
     */
    private double brightnessLevel = 30d;

    private CameraPreview preview;
    private DiagnoseAutomator.AutomationListener callback;

    /**
     * The bright share must be strictly greater, so exactly 65 percent does not count.
     */
    private int percentThreshold = 65;

    public PhotoCapture(CameraPreview preview,
                        DiagnoseAutomator.AutomationListener callback) {
        this.preview = preview;
        this.callback = callback;
    }
    public void setCalculation(CalculatorModel calculation) {
        this.calculation = calculation;
    }

    /**
     * Static, so every instance shares one camera; release() always leaves it null.
     */
    private static Camera camera;
    private final static Object cameraLock = new Object();

    public boolean openCamera(int cameraFacing) {

        // Gives -1 when no camera matches; any exception from opening is handled by the catch
        // below.
        int cameraIdx = findCameraId(cameraFacing);

        boolean cameraOpened = false;
        try {
            // Frees any camera already held before opening a new one.
            release();
            camera = Camera.open(cameraIdx);
            cameraOpened = camera != null;
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();

                List<Camera.Size> sizes = params.getSupportedPictureSizes();

                // pick the smallest supported picture width
                Camera.Size newSize = sizes.get(0);
                int diff = newSize.width;

                // The strict comparison keeps the first of equal widths; for widths 1920, 640, 640
                // the first 640 wins. An empty list throws in get(0) above and lands in the catch.
                for (Camera.Size sz : sizes) {
                    if (sz.width < diff) {
                        newSize = sz;
                        diff = newSize.width;
                    }
                }

                params.setPictureSize(newSize.width, newSize.height);
                // Flash is set on only if the device lists FLASH_MODE_ON.
                if (hasFlashOn(camera)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                camera.setParameters(params);

                final Camera.Size chosenSize = newSize;

                // Attaching the preview and the first capture are deferred, so openCamera returns
                // before any photo exists.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            preview.setCamera(camera, chosenSize);
                            takePicture(camera);
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyResult(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.logVerbose("failed to open Camera");
            cameraOpened = false;
            // On failure the camera is freed and the max-value option is reported.
            release();
            notifyResult(false);
        }
        return cameraOpened;
    }

    private boolean hasFlashOn(Camera camera) {
        List<String> flashModes = camera.getParameters().getSupportedFlashModes();
        // A null list means no flash modes are reported, so flash is left unset.
        if (flashModes == null) {
            return false;
        }
        for (String flashMode : flashModes) {
            if (Camera.Parameters.FLASH_MODE_ON.equals(flashMode)) {
                return true;
            }
        }
        return false;
    }

    private void notifyResult(boolean isHeavyBubble) {
        // true sends the calculation's min value as the option id, false the max value; nothing is
        // sent unless both callback and calculation are set.
        if (callback != null && calculation != null) {
            QuoteOption option = new QuoteOption();
            option.setId(isHeavyBubble ? calculation.getMinValue() : calculation.getMaxValue());
            callback.onResult(calculation, option);
        }
    }

    public void takePicture(final Camera camera) {
        if (camera != null) {
            // The one-second delay lets the preview run before the shot; the JPEG arrives in
            // onPictureTaken because this object is the last callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        camera.takePicture(null, null, PhotoCapture.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyResult(false);
                        release();
                    }
                }
            }, 1000);
        } else {
            notifyResult(false);
        }
    }

    private int findCameraId(int cameraFacing) {
        int camId = -1;
        final int cameraCount = Camera.getNumberOfCameras();
        // Returns the first index whose facing matches.
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return i;
            }
        }
        return camId;
    }

    public void release() {
        synchronized (cameraLock) {
            // Each step has its own try, so a failed preview detach, or a null camera, still lets
            // the camera field be cleared.
            try {
                preview.setCamera(null, null);
            } catch (Exception e) {
            }
            try {
                camera.release();
            } catch (Exception e) {
            } finally {
                camera = null;
            }
        }
    }

    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
        // Decoding and sampling run off the handler thread. Empty data returns without notifying
        // or retaking, which ends the loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (data == null || data.length == 0) return;

                BitmapFactory.Options options = new BitmapFactory.Options();
                // An undecodable array yields a null bitmap, which scores 0 and leads to another
                // shot.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                boolean detectedHeavyBubble = (brightPercent(bitmap, brightnessLevel)>percentThreshold);
                if (detectedHeavyBubble) {
                    notifyResult(true);
                    release();
                } else {
                    // Restarts the preview, then schedules another shot on the handler thread one
                    // second later.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                camera.startPreview();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Because startPreview was posted first and this capture is delayed, the
                    // preview restarts before the next shot.
                    takePicture(camera);
                }
            }
        }).start();
    }

    // Percentage of randomly sampled pixels whose RGB magnitude exceeds the level
    private static int brightPercent(Bitmap bm, double level) {
        // A null bitmap scores 0 percent.
        if (bm == null) return 0;

        int totalPixelColor = 0;

        int width = bm.getWidth();
        int height = bm.getHeight();

        Random random = new Random();
        int brightPoint = 0;
        int rtColor = 0;
        int gtColor = 0;
        int btColor = 0;
        int pixelColor = 0;
        int[] pixel = new int[3];
        // Random steps of 5 to 14 pixels in each direction make the sample, and so the score,
        // differ between calls on the same image.
        for (int y = 0; y < height; y += random.nextInt(10) + 5) {
            for (int x = 0; x < width; x += random.nextInt(10) + 5) {
                pixelColor = bm.getPixel(x, y);
                // Red, green and blue are taken from the ARGB int; alpha is ignored.
                pixel[0] = (pixelColor >> 16) & 0xFF;
                pixel[1] = (pixelColor >> 8) & 0xFF;
                pixel[2] = (pixelColor >> 0) & 0xFF;
                rtColor = pixel[0];
                gtColor = pixel[1];
                btColor = pixel[2];
                double brightPixel = Math.sqrt(rtColor * rtColor + btColor * btColor + gtColor * gtColor);
                if (brightPixel > level)
                    brightPoint++;
                totalPixelColor++;
            }

        }

        float result = (float) 0;
        // Guards division by zero. With 40 bright out of 60 samples the share is 0.666, truncated
        // to 66, which exceeds 65.
        if (totalPixelColor > 0) result = (float) brightPoint / totalPixelColor;
        return (int) (result * 100);

    }

}
