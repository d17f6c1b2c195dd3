/*
 * Holds one process-wide on/off flag, reached through shared(); setEnabled stores it and isEnabled
 * reads it back.
 */
package com.elvoria.gruvr.v11;

import android.content.Context;

public final class EventEmitter {

  private static final EventEmitter SHARED = new EventEmitter();

  private boolean enabled;

  public static EventEmitter shared() {
    return SHARED;
  }

  public void setEnabled(Context context, boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
