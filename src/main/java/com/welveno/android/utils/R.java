package com.welveno.android.utils;

/** Application resources. */
public final class R {
}
