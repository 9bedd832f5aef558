package in.solralio.dortavel.calculator.helper;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows what a camera sees while it is tested. setCamera(null, null) stops the preview.
 */
public class CameraPreview extends SurfaceView {

    private Camera camera;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera, Camera.Size size) {
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
        this.camera = camera;
        if (camera != null) {
            try {
                SurfaceHolder holder = getHolder();
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
