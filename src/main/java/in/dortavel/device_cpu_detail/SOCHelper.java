/*
 * Gives the processor core count through a shared singleton. GPUHelper is a GLSurfaceView renderer
 * that reports three graphics strings through a callback once its surface is created.
 */
package in.dortavel.device_cpu_detail;

import android.opengl.GLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;


public final class SOCHelper {
    /**
     * Created once in the static initializer, and because the class keeps no state every caller
     * shares it.
     */
    public static final in.dortavel.device_cpu_detail.SOCHelper instance;

    public final String getCoreCount() {
        // Concatenating with an empty string turns the int into text, so 8 becomes "8".
        return "" + Runtime.getRuntime().availableProcessors();
    }

    static {
        instance = new in.dortavel.device_cpu_detail.SOCHelper();
    }

    public static final class GPUHelper implements GLSurfaceView.Renderer {
        /**
         * Must be set before the surface is created; if it is null, the strings are still queried
         * but then discarded.
         */
        public Function1<? super String, Unit> callback;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
            String renderer = gl.glGetString(7937);
            String hardwareVendor = gl.glGetString(7936);
            String openGLVersion = gl.glGetString(7938);
            // Joins the three strings with single spaces in the order renderer, hardwareVendor,
            // openGLVersion, giving "A B C", and StringBuilder writes a null value as "null".
            StringBuilder description = (new StringBuilder()).append(renderer).append(" ");
            description = description.append(hardwareVendor).append(" ");
            Function1<? super String, Unit> listener = this.callback;
            if (listener != null) {
                listener.invoke(description.append(openGLVersion).toString());
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }
    }
}
