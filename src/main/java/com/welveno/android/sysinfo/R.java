package com.welveno.android.sysinfo;

/** Application resources. */
public final class R {
  public static final class string {
  }
}
