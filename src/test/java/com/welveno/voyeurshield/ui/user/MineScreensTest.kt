/*
 * Checks three screens reached from the user section: the about rows served by the backend that
 * AppTestRunner starts before the app, the feedback form and its character counter, and saving the
 * contact QR code into MediaStore. Every test uses one AppHost and stops Koin afterwards so that
 * the next application can start it again.
 */
package com.welveno.voyeurshield.ui.user

import android.provider.MediaStore
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(AppTestRunner::class)
class MineScreensTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aboutListsTheBackendRowsAndOpensTheLinkedOne() {
        host.launch(AboutUsActivity::class.java)
        // The rows arrive from the backend, so the test waits for one of them.
        host.waitUntil { "ICP备00000000号" in host.texts() }
        assertTrue(host.texts().containsAll(listOf("版本号：v2.1.6 001 V6", "客服邮箱：", "service@localhost")))

        host.tap("service@localhost")
        host.waitFor(300)
        // After 300 ms the about screen is still on top.
        assertTrue("a row without a link opens nothing", host.top is AboutUsActivity)

        host.tap("ICP备00000000号")
        host.waitUntil { host.top is SimpleBrowserActivity }
        // A linked row opens SimpleBrowserActivity at the URL the backend gave for it.
        assertEquals("http://127.0.0.1:18216/icp.html", host.webUrl())
    }

    @Test
    fun feedbackSubmitsOnlyWithContentThenCloses() {
        host.launch(FeedbackActivity::class.java)
        assertTrue("0/200" in host.texts())
        host.tap("btn_submit")
        // The 2000 ms gives any request or toast time to appear before the check.
        host.waitFor(2000)
        assertTrue("an empty field submits nothing", host.top is FeedbackActivity && host.newToasts().isEmpty())

        host.type("et_content", "好用")
        // Two characters typed move the counter from 0/200 to 2/200.
        assertTrue("2/200" in host.texts())
        host.tap("btn_submit")
        assertEquals(listOf("提交成功"), host.newToasts())
        // A null top means the feedback activity has finished.
        host.waitUntil { host.top == null }
    }

    @Test
    fun contactSavesTheQrCodeToTheGallery() {
        host.launch(ContactActivity::class.java)
        host.tap("btn_save")
        host.waitFor(200)

        host.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.IS_PENDING), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("image/jpeg", it.getString(0))
            // IS_PENDING of 0 means the write has been completed and the image is visible to other
            // apps.
            assertEquals(0, it.getInt(1))
        }
    }
}
