/*
 * Runs three feature screens end to end. The LAN scan finds a host with port 554 open, the red-dot
 * finder boxes a red spot in a camera frame read from a file, and listening protection logs
 * another app's recording and will not start when the microphone is refused. Native graphics mode
 * lets a view be drawn into a bitmap and its pixels read.
 */
package com.welveno.voyeurshield.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.tcyn.voyeurshield.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.CvType
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureScreensTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun lanScanShowsAHostWithItsRtspPortOpenAsASuspectedCamera() {
        ServerSocket(554, 1, InetAddress.getByName("127.0.0.7")).use {
            host.launch(ScanCameraActivity::class.java)
            host.waitUntil(30000) { host.top is ScanResultActivity }
        }
        // The texts are passed as the message, so a failure lists what was shown: two devices
        // found, one of them a suspected camera.
        assertTrue(host.texts().toString(), "共发现2台设备，疑似摄像头1个" in host.texts())

        host.tap("tv_view")
        // Ads opened by tv_view are closed until the result list has laid out its two rows.
        host.closeAdsUntil { host.top is ScanResultActivity && host.viewOf(RecyclerView::class.java)?.childCount == 2 }
        val list = host.viewOf(RecyclerView::class.java)!!
        // The camera row is the only row whose iv_like_camera marker is shown. single() fails if
        // none or both are.
        val camera = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<View>(R.id.iv_like_camera).isShown }
        assertEquals("127.0.0.7", (camera.findViewById<android.widget.TextView>(R.id.tv_ip)).text)
        assertTrue("检测结果" in host.texts())
    }

    @Test
    fun redDotFinderBoxesTheRedSpotOfTheCameraFrame() {
        // The frame is a 160×120 black BGR image. The filled circle of radius 10 at (80, 60) is
        // red because OpenCV orders channels B, G, R.
        val frame = Mat(120, 160, CvType.CV_8UC3, Scalar(0.0, 0.0, 0.0))
        Imgproc.circle(frame, Point(80.0, 60.0), 10, Scalar(0.0, 0.0, 255.0), -1)
        val file = File.createTempFile("frame", ".png")
        Imgcodecs.imwrite(file.path, frame)
        // The frame's path reaches the camera view through the camera.frame system property.
        System.setProperty("camera.frame", file.path)

        host.launch(CameraActivity::class.java)
        val view = host.viewOf(org.opencv.android.JavaCameraView::class.java)!!
        // The view is drawn at its own size. Frame coordinates are therefore scaled by width/160
        // and height/120: with a view 320 wide, x = 70.5·320/160 = 141.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // The box's top-left corner (70, 50) lies outside the spot: only the box makes it red.
        val corner = bitmap.getPixel((70.5 * view.width / 160).toInt(), (50.5 * view.height / 120).toInt())
        // 0xFFFF0000 is opaque red in ARGB.
        assertEquals(0xFFFF0000.toInt(), corner)
        // Pixel (2, 2) lies far from both the spot and the box.
        assertEquals("the frame around it stays dark", 0xFF000000.toInt(), bitmap.getPixel(2, 2))
    }

    @Test
    fun recordingByAnotherAppDuringStrongProtectionIsLoggedAndStopNeedsConfirmation() {
        host.launch(AntiListenActivity::class.java)
        host.tap("tv_auto_block")
        // The 100 ms lets the permission request be raised before it is answered.
        host.waitFor(100)
        host.answerPermissions(allow = true)
        host.waitUntil { host.top is LocalInsertAdActivity }
        host.tap("iv_close")
        host.waitUntil { host.top is ListenProtectActivity }
        assertTrue("保护中，当前为强力设置" in host.texts())

        // Another app starts recording while strong protection is on.
        host.record()
        host.waitFor(100)

        host.tap("tv_stop_protect")
        host.waitFor(300)
        // Tapping stop alone leaves protection running, and btn_right below confirms it.
        assertTrue("still protecting until confirmed", host.top is ListenProtectActivity)
        host.tap("btn_right")
        host.waitUntil { host.top is AntiListenActivity }
        // This recording comes after protection has stopped.
        host.record()

        host.tap("tv_listen_log")
        host.waitUntil { host.top is LocalInsertAdActivity }
        host.tap("iv_close")
        host.waitUntil { host.top is ListenLogActivity }
        // Only one of the two recordings is counted, the one made while protection was on.
        assertTrue("one recording while protected", "共阻止 1次 疑似监听" in host.texts())
    }

    @Test
    fun protectionDoesNotStartWhenTheMicrophoneIsRefused() {
        host.launch(AntiListenActivity::class.java)
        // Hand blocking asks for the microphone, which is refused below.
        host.tap("tv_hand_block")
        host.waitFor(100)
        host.answerPermissions(allow = false)
        host.waitFor(1000)
        assertTrue(host.top is AntiListenActivity)
        // After the refusal the permission explanation is gone and the screen stays on
        // AntiListenActivity.
        assertFalse("the explanation is dismissed", "麦克风权限说明" in host.texts())
    }
}
