package com.welveno.voyeurshield;

public final class BuildConfig {
}
