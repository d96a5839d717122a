package com.welveno.android.utils.aes;

/** Application resources. */
public final class R {
}
