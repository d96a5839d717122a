// Stand-in for OpenCV's Android camera view, a device: while it is enabled, allowed to use the camera and
// attached to a window, it hands each frame of its camera (see JavaCameraView) to its listener and shows
// the frame that the listener gives back.
package org.opencv.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * This stub extends View and draws on the UI thread, unlike OpenCV's class, which is a SurfaceView
 * fed from a camera thread.
 */
public abstract class CameraBridgeViewBase extends View {
    /**
     * Frames come at a fixed ten per second, not at the camera's own rate.
     */
    private static final long FRAME_INTERVAL_MS = 100;

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public interface CvCameraViewFrame {
        Mat rgba();
    }

    private CvCameraViewListener2 listener;
    private boolean enabled;
    private boolean permissionGranted;
    private boolean attached;
    private boolean started;
    private Bitmap shown;
    private final Runnable deliverFrame = new Runnable() {
        @Override
        public void run() {
            deliver();
            postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The next frame of the camera, in RGBA. */
    protected abstract Mat nextFrame();

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        this.listener = listener;
    }

    public void enableView() {
        enabled = true;
        checkCurrentState();
    }

    public void disableView() {
        enabled = false;
        checkCurrentState();
    }

    public void setCameraPermissionGranted() {
        permissionGranted = true;
        checkCurrentState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        checkCurrentState();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        checkCurrentState();
        super.onDetachedFromWindow();
    }

    private void checkCurrentState() {
        boolean run = enabled && permissionGranted && attached;
        if (run && !started) {
            started = true;
            Mat first = nextFrame();
            if (listener != null) {
                listener.onCameraViewStarted(first.cols(), first.rows());
            }
            first.release();
            post(deliverFrame);
        } else if (!run && started) {
            started = false;
            removeCallbacks(deliverFrame);
            if (listener != null) {
                listener.onCameraViewStopped();
            }
        }
    }

    private void deliver() {
        Mat rgba = nextFrame();
        Mat result = listener == null ? rgba : listener.onCameraFrame(() -> rgba);
        // Only CV_8UC4 results are shown; OpenCV also converts one- and three-channel 8-bit
        // results.
        if (result != null && result.type() == CvType.CV_8UC4) {
            shown = toBitmap(result);
            invalidate();
        }
    }

    private static Bitmap toBitmap(Mat rgba) {
        byte[] bytes = new byte[(int) (rgba.total() * 4)];
        rgba.get(0, 0, bytes);
        int[] pixels = new int[bytes.length / 4];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[4 * i + 3] & 0xff) << 24 | (bytes[4 * i] & 0xff) << 16
                    | (bytes[4 * i + 1] & 0xff) << 8 | (bytes[4 * i + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown != null) {
            // The frame is stretched over the whole view, where OpenCV keeps its aspect and
            // centres it.
            canvas.drawBitmap(shown, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
