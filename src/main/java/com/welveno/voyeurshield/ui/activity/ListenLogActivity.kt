/*
 * Shows how many suspected listening events were blocked and lists the stored log entries.
 * initViews inflates the layout and configures the list. initListeners fills in the headline
 * count, the list and the data/empty visibility, and starts a feed ad and an interstitial ad.
 * initData wires the back icon. Both later steps use binding, so initViews must come first.
 */
package com.welveno.voyeurshield.ui.activity

import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.utils.SpanUtils
import com.welveno.voyeurshield.databinding.ActivityListenLogBinding
import com.welveno.voyeurshield.extensions.setVisible
import com.welveno.voyeurshield.ui.adapter.ListenListAdapter
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.utils.decoration.divider
import com.welveno.voyeurshield.utils.mmkv.getLogDataByJson
import com.tcyn.voyeurshield.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import splitties.init.appCtx
import kotlin.math.roundToInt

/**
 * 监听日志记录Activity
 */
class ListenLogActivity : BaseActivity(), KoinComponent {

    companion object {
        const val DEFAULT_INT = 0
    }

    private lateinit var binding: ActivityListenLogBinding

    /**
     * Created lazily on first access, which is when initViews attaches it to the RecyclerView.
     */
    private val adapter: ListenListAdapter by lazy {
        ListenListAdapter()
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun initListeners() {
        // getLogDataByJson is called again for the list and for both visibility checks, so the log
        // is read four times.
        val count = getLogDataByJson().size
        val result = buildSpannedString {
            append("共阻止")
            // Only the count segment is tinted with primaryColor. For example, 3 entries gives "
            // 3次 " in colour between the two plain phrases.
            append(SpanUtils.buildSpannableString(" $count" + "次 ", ForegroundColorSpan(appCtx.getColor(R.color.primaryColor))))
            append("疑似监听")
        }
        binding.tvResult.text = result
        adapter.setList(getLogDataByJson())

        // The feed ad is placed in the flAd container, and the interstitial is requested right
        // after it.
        AdLoaders.startFeedAd(this, binding.flAd)

        AdLoaders.startInterstitialAd(this)
        // The two layouts get opposite conditions, so an empty log shows only layoutEmpty and any
        // entries show only layoutData.
        binding.layoutData.setVisible(getLogDataByJson().isNotEmpty())
        binding.layoutEmpty.setVisible(getLogDataByJson().isEmpty())

    }

    override fun initViews() {
        binding = ActivityListenLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val manager = LinearLayoutManager(this)
        binding.recyclerView.run {
            layoutManager = manager
            adapter = this@ListenLogActivity.adapter
            // On a screen with density 3.0, the 18dp gap becomes 54 pixels.
            divider {
                // 分割线高度为 18dp
                size = (context.resources.displayMetrics.density * 18).roundToInt()
            }
        }
    }


    /**
     * Only the back icon is wired here, and it simply closes the screen.
     */
    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
    }

}
