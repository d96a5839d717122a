package com.welveno.voyeurshield.ui.user

import android.provider.MediaStore
import android.webkit.WebView
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MineScreensTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aboutListsTheBackendRowsAndOpensTheLinkedOne() {
        host.launch(AboutUsActivity::class.java)
        host.waitUntil { "ICP备00000000号" in host.texts() }
        assertTrue(host.texts().containsAll(listOf("版本号：v2.1.6 001 V6", "客服邮箱：", "service@localhost")))

        host.tap("service@localhost")
        host.waitFor(300)
        assertTrue("a row without a link opens nothing", host.top is AboutUsActivity)

        host.tap("ICP备00000000号")
        host.waitUntil { host.top is SimpleBrowserActivity }
        val webView = host.viewOf(WebView::class.java)!!
        assertEquals("http://127.0.0.1:18216/icp.html", shadowOf(webView).lastLoadedUrl)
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
            assertEquals(0, it.getInt(1))
        }
    }
}
