/*
 * Shows an OpenCV camera preview and outlines red regions in each frame with red rectangles. The
 * preview is switched on in onResume and off in onPause and onDestroy. The work Mats exist only
 * between onCameraViewStarted and onCameraViewStopped, and onCameraFrame reuses them on every
 * frame. Red is found with two HSV bands whose masks are OR-ed. The outer contours of the result
 * are then boxed on the frame that is returned for display.
 */
package com.welveno.voyeurshield.ui.activity

import com.welveno.voyeurshield.databinding.ActivityCameraBinding
import com.welveno.voyeurshield.ui.base.BaseActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2
import org.opencv.android.OpenCVLoader
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

class CameraActivity : BaseActivity(), KoinComponent, CvCameraViewListener2 {

    private lateinit var binding: ActivityCameraBinding

    /**
     * Per-frame work buffers. They are null outside a camera session, created when the view starts
     * and released when it stops.
     */
    private var lowerMask: Mat? = null
    private var upperMask: Mat? = null
    private var frame: Mat? = null
    private var combinedMask: Mat? = null
    private var hierarchy: Mat? = null
    private var hsv: Mat? = null
    /**
     * Red lies at both ends of OpenCV's 8-bit hue scale (0–179), so two bands are needed: hue 0–10
     * and hue 160–180. Saturation and value must both be at least 100. For example, hue 5 with
     * saturation 200 and value 150 falls in the first band.
     */
    private val lowerRange1 = Scalar(0.0, 100.0, 100.0)
    private val upperRange1 = Scalar(10.0, 255.0, 255.0)
    private val lowerRange2 = Scalar(160.0, 100.0, 100.0)
    private val upperRange2 = Scalar(180.0, 255.0, 255.0)


    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Koin lookups go through the globally started context.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCamera()
    }

    /**
     * The preview stops whenever the activity leaves the foreground, and onResume turns it back
     * on.
     */
    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // 启用相机预览
        if (OpenCVLoader.initDebug()) {
            val cameraView = binding.cameraView
            cameraView.enableView()
        }
    }

    override fun initListeners() {

    }

    /**
     * binding is assigned here, and onResume and stopCamera both read it, so this must run before
     * either of them.
     */
    override fun initViews() {
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 标记已获得相机权限
        val cameraView = binding.cameraView
        cameraView.setCameraPermissionGranted()
        // Registering this activity routes the view's started, stopped and per-frame callbacks to
        // the methods below.
        binding.cameraView.setCvCameraViewListener(this);
    }

    override fun initData() {
        // Both controls just finish the activity, which goes through onPause and so stops the
        // camera.
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvStop.setOnClickListener {
            finish()
        }
    }

    private fun stopCamera() {
        // Uses the same initDebug guard as onResume, so disableView is only reached when the
        // library is available.
        if (OpenCVLoader.initDebug()) {
            val cameraView = binding.cameraView
            cameraView.disableView()
        }
    }

    /**
     * width and height are ignored. The Mats start empty, and OpenCV sizes them on first write.
     */
    override fun onCameraViewStarted(width: Int, height: Int) {
        frame = Mat()
        combinedMask = Mat()
        lowerMask = Mat()
        upperMask = Mat()
        hierarchy = Mat()
        hsv = Mat()
    }

    override fun onCameraViewStopped() {
        lowerMask?.release()
        upperMask?.release()
        combinedMask?.release()
        frame?.release()
        hsv?.release()
        hierarchy?.release()
        // Fields are nulled after release() so nothing from a stopped session is reused.
        // onCameraViewStarted creates fresh ones.
        hsv = null
        hierarchy = null
        lowerMask = null
        upperMask = null
        frame = null
        combinedMask = null
    }

    override fun onCameraFrame(inputFrame: CvCameraViewFrame): Mat {
        try {

            // frame now points at the view's current RGBA image, so the rectangles drawn below
            // land on the returned picture.
            frame = inputFrame.rgba()

            Imgproc.cvtColor(frame, hsv, Imgproc.COLOR_RGB2HSV)

            // Each inRange call writes a one-channel mask that is 255 where all three channels lie
            // within the inclusive bounds and 0 elsewhere.
            Core.inRange(hsv, lowerRange1, upperRange1, lowerMask)
            Core.inRange(hsv, lowerRange2, upperRange2, upperMask)

            // A pixel counts as red if it falls in either band.
            Core.bitwise_or(lowerMask, upperMask, combinedMask)

            val contours = mutableListOf<MatOfPoint>()
            // RETR_EXTERNAL keeps only outermost outlines, so shapes inside a red region get no
            // box of their own. CHAIN_APPROX_SIMPLE stores only the endpoints of straight runs.
            // hierarchy is filled but not read.
            Imgproc.findContours(
                combinedMask,
                contours,
                hierarchy,
                Imgproc.RETR_EXTERNAL,
                Imgproc.CHAIN_APPROX_SIMPLE
            )

            // Contours are not filtered by size, so even a tiny speck gets a box.
            for (contour in contours) {
                val boundingRect = Imgproc.boundingRect(contour)
                // The corners are the top-left (x, y) and the bottom-right (x+width, y+height).
                // For example, x=10 with width=30 gives 40. With the frame in RGBA order, as the
                // HSV conversion assumes, the colour is full red and opaque.
                Imgproc.rectangle(
                    frame,
                    org.opencv.core.Point(boundingRect.x.toDouble(), boundingRect.y.toDouble()),
                    org.opencv.core.Point(
                        (boundingRect.x + boundingRect.width).toDouble(),
                        (boundingRect.y + boundingRect.height).toDouble()
                    ),
                    Scalar(255.0, 0.0, 0.0, 255.0)
                )
            }
        } catch (e: Exception) {
            // Errors are only logged, and the frame is still returned in whatever state it
            // reached.
            e.printStackTrace()
        }
        // The !! throws if frame is null, for example when a frame arrives outside a started
        // session and the RGBA step fails.
        return frame!!
    }

}
