package com.elvoria.gruvr.v11;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.radioapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1115210;
  public static final String VERSION_NAME = "11.15.21";
  // Fields from build type: release
  public static final String apiBase = "https://api.backend.example/v3/";
  public static final String apiKey = "API_KEY_PLACEHOLDER";
  public static final boolean enableAirship = false;
}
