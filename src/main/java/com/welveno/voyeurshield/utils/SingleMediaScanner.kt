/*
 * Asks the media scanner to index one file. The constructor connects, onMediaScannerConnected
 * requests a scan of the file's absolute path with the MIME type left to the scanner, and
 * onScanCompleted disconnects and passes the resulting Uri to onScanned, which does nothing with
 * it.
 */
package com.welveno.voyeurshield.utils

import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * 监听保存的图片文件,监听是否被扫描
 *
 */
class SingleMediaScanner(context: FragmentActivity, private val file: File?) : MediaScannerConnectionClient {
    private val connection: MediaScannerConnection

    private val onScanned: (Uri?) -> Unit = { }

    init {
        connection = MediaScannerConnection(context, this)
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        Log.d("SingleMediaScanner", "onMediaScannerConnected start to scan $file")
        connection.scanFile(file?.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
        onScanned(uri)
    }
}
