package com.welveno.voyeurshield.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welveno.voyeurshield.ui.SimpleBrowserActivity

/**
 * A link in a text: shown in [color] without an underline; a tap opens [url] in the browser page
 * under [title].
 */
class UrlClickableSpan(private val url: String?, private val color: Int, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null url is passed on as an empty string.
        SimpleBrowserActivity.start(widget.context, url.orEmpty(), title)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Changes the paint for this span's text only; the rest of the text keeps its own color
        // and underline.
        ds.color = color
        ds.isUnderlineText = false
    }
}
