/*
 * Exposes push-messaging operations to React Native JavaScript, backed by Firebase Cloud Messaging
 * topics. Tag strings from JavaScript are mapped to topic names before subscribing or
 * unsubscribing, and the device token is returned through a promise. A running listener count,
 * raised by addAndroidListener and lowered by removeAndroidListeners, decides when the shared
 * EventEmitter is switched on or off. openSettings opens the system app-details screen for this
 * package.
 */
package com.elvoria.gruvr.v11;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.annotation.Nullable;

public class PushTagsHelper extends ReactContextBaseJavaModule {

  private ReactApplicationContext mApplicationContext;
  public static final String TAG = "v11";

  /**
   * Number of JavaScript listeners currently added; it is kept at zero or above, and reaching zero
   * disables the EventEmitter.
   */
  private long listenerCount;

  public PushTagsHelper(ReactApplicationContext reactContext) {
    super(reactContext);
    mApplicationContext = reactContext;
  }

  @ReactMethod
  public void enableLocationServices() {
  }

  @ReactMethod
  public void enablePushNotifications() {
  }

  @ReactMethod
  public void getPushProvider(final Promise promise) {
    promise.resolve("firebase");
  }

  @Override
  public String getName() {
    return "PushTagsHelper";
  }

  @ReactMethod
  public void getPayload(final Callback callback) {
  }

  @ReactMethod
  public void getInitialURL(final Promise promise) {
  }

  @ReactMethod
  public void subscribeToPushTag(String tag) {
    // Firebase topic names cannot contain ':', so for example "genre:rock" becomes topic
    // "genre_rock".
    String firebaseTag = tag.replace(':', '_');
    FirebaseMessaging.getInstance().subscribeToTopic(firebaseTag);
  }

  @ReactMethod
  public void getDeviceToken(final Promise promise) {
    // The token may be null if none has been issued yet, in which case the promise resolves with
    // null.
    promise.resolve(FirebaseInstanceId.getInstance().getToken());
  }

  @ReactMethod
  public void getAllTags(final Promise promise) {
    // Always resolves with an empty array, because topic subscriptions are not read back here.
    promise.resolve(Arguments.createArray());
  }

  @ReactMethod
  public void unsubscribeFromTag(String tag) {
    // Uses the same mapping as subscribeToPushTag so that the same topic is left.
    String firebaseTag = tag.replace(':', '_');
    FirebaseMessaging.getInstance().unsubscribeFromTopic(firebaseTag);
  }


  @ReactMethod
  public void openSettings() {
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // The "package:" URI points the settings screen at this app's own details page.
    intent.setData(Uri.parse("package:" + mApplicationContext.getPackageName()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);             // Launches a new and separate instance of the Activity
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);           // Does not keep the Activity in history
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS); // Keeps the Activity out of the recent apps list
    // FLAG_ACTIVITY_NEW_TASK is needed because this context is not an Activity.
    mApplicationContext.startActivity(intent);
  }

  private void sendEvent(String eventName, @Nullable WritableMap params) {
    mApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
  }

  @ReactMethod
  public void addAndroidListener(String eventName) {
    Log.i(TAG, "Listener - Event listener added: " + eventName);
    // Each call counts once and re-enables the emitter, even when the event name was already
    // added.
    listenerCount++;
    // Enable supported listeners
    EventEmitter.shared().setEnabled(getReactApplicationContext(), true);
  }

  @ReactMethod
  public void removeAndroidListeners(int count) {
    Log.i(TAG, "Listener - Event listeners removed: " + count);

    listenerCount -= count;
    // Clamping absorbs over-removal: with 2 listeners, removing 5 gives -3, which becomes 0 and
    // disables the emitter.
    if (listenerCount < 0) listenerCount = 0;

    // Disable all listeners
    if (listenerCount == 0) {
      EventEmitter.shared().setEnabled(getReactApplicationContext(), false);
    }
  }
}
