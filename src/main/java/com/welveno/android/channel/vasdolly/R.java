package com.welveno.android.channel.vasdolly;

/** Application resources. */
public final class R {
}
