// Stand-in for OpenCV's JavaCameraView, a camera device: its frames are the picture whose file the system
// property camera.frame names (a run or a test sets it), or black frames when there is none.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class JavaCameraView extends CameraBridgeViewBase {
    public static final String FRAME_PROPERTY = "camera.frame";

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String loadedFile;
    private Mat loaded;

    /** A copy of the current picture, which is read and converted once per file, not per frame. */
    @Override
    protected Mat nextFrame() {
        String file = System.getProperty(FRAME_PROPERTY);
        if (loaded == null || !java.util.Objects.equals(file, loadedFile)) {
            Mat picture = file == null ? new Mat() : Imgcodecs.imread(file);
            loadedFile = file;
            if (picture.empty()) {
                loaded = new Mat(480, 640, CvType.CV_8UC4, new Scalar(0, 0, 0, 255));
            } else {
                loaded = new Mat();
                Imgproc.cvtColor(picture, loaded, Imgproc.COLOR_BGR2RGBA);
            }
            picture.release();
        }
        return loaded.clone();
    }
}
