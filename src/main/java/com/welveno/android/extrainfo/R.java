package com.welveno.android.extrainfo;

/** Application resources. */
public final class R {
  public static final class color {
  }
  public static final class id {
  }
  public static final class layout {
  }
}
