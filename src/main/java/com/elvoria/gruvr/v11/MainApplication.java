/*
 * Passes the application to SdkController.INSTANCE.start when the process creates it.
 */
package com.elvoria.gruvr.v11;

import android.app.Application;

import com.obleno.sdk.SdkController;

public class MainApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    SdkController.INSTANCE.start(this);
  }
}
