package com.renvitix.wordswriting.speak_write;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renvitix.wordswriting.speak_write";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.20";

  public static final int VERSION_CODE = 20;
}
