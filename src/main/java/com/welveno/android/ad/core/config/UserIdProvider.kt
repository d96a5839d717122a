package com.welveno.android.ad.core.config

interface UserIdProvider {
    /**
     * The id of the app's user, "" when it has none.
     */
    val userId: String
        get() = ""

    companion object {
        /**
         * Declares nothing. AdConfig always uses it as its userIdProvider.
         */
        val Empty: UserIdProvider = object : UserIdProvider {}
    }
}
