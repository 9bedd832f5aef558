package in.solralio.dortavel.calculator.helper;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;

/**
 * Camera check of the automated tests: opens the camera facing the way the request code says,
 * takes one picture, and answers the test with its success id when a picture came, else with
 * its failure id.
 */
public class CameraHelper implements Camera.PictureCallback {

    private final CameraPreview preview;
    private final DiagnoseRunner.DiagnoseListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnswerGroup test;
    private Camera camera;

    public CameraHelper(CameraPreview preview, DiagnoseRunner.DiagnoseListener listener) {
        this.preview = preview;
        this.listener = listener;
    }

    public void setTest(AnswerGroup test) {
        this.test = test;
    }

    /** Starts the check of the camera with this facing (Camera.CameraInfo.CAMERA_FACING_*). */
    public void setRequestCode(int facing) {
        release();
        int id = findCameraId(facing);
        if (id < 0) {
            report(false);
            return;
        }
        try {
            camera = Camera.open(id);
            preview.setCamera(camera, null);
            final Camera shooting = camera;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        shooting.takePicture(null, null, CameraHelper.this);
                    } catch (RuntimeException e) {
                        report(false);
                        if (camera == shooting) {
                            release();
                        }
                    }
                }
            }, 1000);
        } catch (RuntimeException e) {
            report(false);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        report(data != null && data.length > 0);
        release();
    }

    private void report(boolean working) {
        if (listener != null && test != null) {
            ActionRequest result = new ActionRequest();
            result.setId(working ? test.getDiagnoseSuccessId() : test.getDiagnoseFailureId());
            listener.onResult(test, result);
        }
    }

    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public void release() {
        preview.setCamera(null, null);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
