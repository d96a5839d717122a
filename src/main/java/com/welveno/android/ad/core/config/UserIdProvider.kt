package com.welveno.android.ad.core.config

interface UserIdProvider {
    companion object {
        /**
         * Declares nothing. AdConfig always uses it as its userIdProvider.
         */
        val Empty: UserIdProvider = object : UserIdProvider {}
    }
}
