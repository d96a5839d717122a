package com.welveno.android.ad.core

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import java.io.IOException

/**
 * Reads the device's OAID through the MSA SDK with the app's certificate (an asset), and calls back
 * exactly once: with the OAID, or with null when the SDK can't give one.
 */
class OaidHelper(private val callBack: AppOaidCallBack) : IIdentifierListener {

    interface AppOaidCallBack {
        fun onOaidResult(oaid: String?)
    }

    /**
     * Both onSupport and a failed InitSdk can answer, so this flag keeps the callback to a single
     * call.
     */
    private var answered = false

    fun getDeviceIds(context: Context, pemAssetName: String) {
        // An unreadable asset isn't fatal. The SDK is still called, and a failing init answers
        // null below.
        val cert = try {
            context.assets.open(pemAssetName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }
        MdidSdkHelper.InitCert(context, cert)
        // Any result other than OK means onSupport may never come, so null is answered here.
        if (MdidSdkHelper.InitSdk(context, false, this) != MdidSdkHelper.INIT_INFO_RESULT_OK) {
            answer(null)
        }
    }

    override fun onSupport(supplier: IdSupplier?) {
        // A null supplier, or one that reports no support, answers null.
        answer(supplier?.takeIf { it.isSupported }?.oaid)
    }

    /**
     * Synchronized, so two threads can't both pass the check before answered is set.
     */
    @Synchronized
    private fun answer(oaid: String?) {
        if (!answered) {
            answered = true
            callBack.onOaidResult(oaid)
        }
    }
}
