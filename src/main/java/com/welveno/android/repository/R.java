package com.welveno.android.repository;

/** Application resources. */
public final class R {
}
