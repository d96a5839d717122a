package com.welveno.voyeurshield.ad

import android.content.Context
import com.welveno.android.ad.core.config.AppInfoProvider
import com.tcyn.voyeurshield.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider, KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Both values are taken once when this object is built; a missing property gives null.
     */
    private val projectId: String? = GlobalContext.get().getProperty<String>("projectId")
    private val appClient: String? = GlobalContext.get().getProperty<String>("appClient")

    /**
     * The name is looked up from resources on each call rather than cached.
     */
    override fun getAppName(): String {
        return context.resources.getString(R.string.app_name)
    }

    override fun getProjectId(): String? {
        return projectId
    }

    override fun getAppClient(): String? {
        return appClient
    }


}
