/*
 * Builds the "mine" tab from FragmentMineBinding and routes each row tap to a destination: the
 * feedback screen, the about screen, a contact dialog, or in-app browser pages for the service
 * agreement and the privacy policy. mDataBinding is lateinit and assigned only in onCreateView.
 * lazyLoad and setListener must therefore run after onCreateView, or they throw
 * UninitializedPropertyAccessException. A feed ad is loaded into the binding's ad container on
 * lazyLoad.
 */
package com.welveno.voyeurshield.ui.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.allen.library.shape.ShapeTextView
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.voyeurshield.databinding.FragmentMineBinding
import com.welveno.voyeurshield.extensions.onSafeClick
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import com.welveno.voyeurshield.ui.base.BaseFragment
import app.listener.ClickHandler
import com.tcyn.voyeurshield.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MineFragment : BaseFragment(), KoinComponent {
    private val channelInfoProvider by inject<ChannelInfoProvider>()
    private lateinit var mDataBinding: FragmentMineBinding
    /**
     * Both URLs are read from Koin properties once, when the fragment is constructed. Those
     * properties must already be loaded before the fragment is created.
     */
    private val policyUrl = getKoin().getProperty<String>("policyUrl")
    private val serviceUrl = getKoin().getProperty<String>("serviceUrl")

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun lazyLoad() {
        // requireActivity throws if the fragment is detached when this runs.
        AdLoaders.startFeedAd(requireActivity(), mDataBinding.flAd)
    }

    override fun setListener() {
        mDataBinding.layoutFeed.onSafeClick {
            startActivity(
                Intent(
                    activity,
                    FeedbackActivity::class.java
                )
            )
        }
        mDataBinding.layoutAbout.onSafeClick {
            startActivity(
                Intent(
                    activity,
                    AboutUsActivity::class.java
                )
            )
        }

        mDataBinding.layoutContact.onSafeClick {
            val ac = requireActivity()
            // A new dialog is built on every tap. It can be dismissed by a touch outside, by back,
            // or through the listeners attached to its two views.
            val dialog = Dialog(ac, R.style.NormalDialogStyle)
            val contentView =
                LayoutInflater.from(ac).inflate(R.layout.dialog_customer_qq_safe, null)
            val ivDelete = contentView.findViewById<ImageView>(R.id.iv_delete)
            ivDelete.setOnClickListener(ClickHandler(dialog, 11))
            val tvSave = contentView.findViewById<ShapeTextView>(R.id.tv_save)
            tvSave.setOnClickListener(QqSaveClickListener(ac, dialog))
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }
        mDataBinding.layoutService.onSafeClick {
            // The title passed is "用户协议" (user agreement); the privacy row below passes "隐私政策"
            // (privacy policy).
            SimpleBrowserActivity.start(requireActivity(), serviceUrl, "用户协议")
        }
        mDataBinding.layoutPrivacy.onSafeClick {
            SimpleBrowserActivity.start(requireActivity(), policyUrl, "隐私政策")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = FragmentMineBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }
}
