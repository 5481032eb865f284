package com.brasaza.allgreetingwishes;

public final class BuildConfig {
  public static final boolean showBanner = true;
}
