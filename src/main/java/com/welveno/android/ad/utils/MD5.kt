package com.welveno.android.ad.utils

/**
 * Empty class: declares no members, constructor parameters or behavior.
 */
class MD5
