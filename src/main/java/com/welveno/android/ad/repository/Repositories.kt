package com.welveno.android.ad.repository

import com.welveno.android.ad.repository.impl.AdRepositoryImpl

/**
 * Holds one lazily created AdRepositoryImpl, built with synchronized initialization on first
 * access and shared afterwards.
 */
object Repositories {
    val adRepository: AdRepository by lazy {
        AdRepositoryImpl()
    }
}
