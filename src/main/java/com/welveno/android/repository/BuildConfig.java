package com.welveno.android.repository;

public final class BuildConfig {
}
