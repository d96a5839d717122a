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
     * Both values are taken once when this object is built; a missing property gives "".
     */
    override val projectId: String = GlobalContext.get().getProperty<String>("projectId").orEmpty()
    override val appClient: String = GlobalContext.get().getProperty<String>("appClient").orEmpty()

    /**
     * The name is looked up from resources on each read rather than cached.
     */
    override val appName: String
        get() = context.resources.getString(R.string.app_name)
}
