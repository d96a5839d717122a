package com.welveno.android.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapUtils {

    /**
     * Draws the view (with its solid background color, if any) into a new bitmap and passes it to the callback.
     */
    suspend fun getBitmapByView(view: View, callback: (Bitmap) -> Unit = {}) {
        // The view is measured and drawn on the main thread, so the callback also runs there.
        withContext(Dispatchers.Main) {
            // createBitmap rejects a zero width or height, so an unlaid-out view returns without
            // calling the callback.
            if(view.width <= 0 || view.height <= 0) return@withContext
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val background = view.background;
            if(background is ColorDrawable) {
                canvas.drawColor(background.color)
            }
            view.draw(canvas)
            callback.invoke(bitmap)
        }
    }

}
