package render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of a YUV video view, as a plain stand-in: it keeps the latest frame and its size and
 * asks the view to draw, and each draw clears the surface; it converts no YUV to pixels.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    private final GLSurfaceView view;
    private int frameWidth;
    private int frameHeight;
    private byte[] y;
    private byte[] u;
    private byte[] v;

    public GlRenderer(GLSurfaceView view) {
        this.view = view;
    }

    public synchronized void setFrameSize(int width, int height) {
        if (width != frameWidth || height != frameHeight) {
            GlLogger.log("frame size " + width + "x" + height);
            frameWidth = width;
            frameHeight = height;
        }
    }

    public void updateYuv(byte[] y, byte[] u, byte[] v) {
        synchronized (this) {
            this.y = y;
            this.u = u;
            this.v = v;
        }
        view.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
