/*
 * Fetches a list of extra-info items over the network and renders them into an ExtraInfoLayout.
 * attach launches a coroutine in the given lifecycle scope and wraps the ApiService call in
 * ResultTransformer.asResult. On success it replaces the layout's children with one inflated row
 * per item; on error it only logs the code and message. The ApiService is built lazily through
 * NetworkFactory.
 */
package com.welveno.android.extrainfo

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.welveno.android.extrainfo.api.ApiService
import com.welveno.android.extrainfo.network.NetworkFactory
import com.welveno.android.extrainfo.network.Result
import com.welveno.android.extrainfo.network.ResultTransformer
import com.tcyn.voyeurshield.R

import kotlinx.coroutines.launch

class ExtraInfoLayoutMediator(private val layout: ExtraInfoLayout) {

    /**
     * Built on first use and reused by later attach calls on this mediator.
     */
    private val apiService: Lazy<ApiService> = lazy {
        NetworkFactory.networkFactory.create(ApiService::class.java)
    }

    fun attach(
        scope: LifecycleCoroutineScope,
        projectId: String,
        appClient: String,
        onItemClicked: (ExtraInfoLayout.ExtraInfo) -> Unit
    ) {
        scope.launch {
            when (val result = ResultTransformer.asResult {
                apiService.value.fetchAppExtraInfo(
                    projectId = projectId,
                    appClient = appClient
                )
            }) {
                is Result.Success -> {
                    with(layout) {
                        // Clearing first means a repeated attach replaces the rows instead of
                        // appending duplicates.
                        removeAllViews()
                        result.data.list.forEach { data ->
                            val parent = LayoutInflater.from(layout.context)
                                .inflate(R.layout.item_extra_info, layout, false)
                            with(parent) {
                                findViewById<TextView>(R.id.title).text = data.title
                                findViewById<TextView>(R.id.content).apply {
                                    // Only items with a link are clickable
                                    if (!data.link.isNullOrEmpty()) {
                                        isSelected = true
                                        parent.setOnClickListener {
                                            onItemClicked(data)
                                        }
                                    } else {
                                        isSelected = false
                                    }
                                    text = data.content
                                }
                            }
                            addView(parent)
                        }
                    }
                }
                is Result.Error -> Log.e("Api", "error, code: ${result.error.code} , msg: ${result.error.msg}")
            }
        }

    }
}
