/*
 * Calls each helper method once and prints what comes back instead of asserting. It gives a quick
 * readable trace of tags, token, provider, settings intent and emitter state. It ends by stopping
 * the SDK.
 */
package com.elvoria.gruvr.v11

import com.facebook.react.bridge.ReactApplicationContext
import com.google.firebase.messaging.FirebaseMessaging
import com.obleno.sdk.SdkController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ReactHostExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val module = PushTagsPackage().createNativeModules(ReactApplicationContext(app)).single() as PushTagsHelper
        println("module: " + module.getName())
        module.subscribeToPushTag("genre:rock")
        module.subscribeToPushTag("mood:calm")
        // Only "genre:rock" stays subscribed, so its topic should appear in the printed set.
        module.unsubscribeFromTag("mood:calm")
        println("topics: " + FirebaseMessaging.instance.subscribedTopics())
        // These lambdas print only when the helper resolves its Promise.
        module.getDeviceToken { println("token: $it") }
        module.getPushProvider { println("provider: $it") }
        module.getAllTags { println("tags: $it") }
        module.openSettings()
        println("settings: " + Shadows.shadowOf(app).nextStartedActivity.dataString)
        module.addAndroidListener("push")
        // The flag is read before removal, so the output shows both the on state and the state
        // after removal.
        val on = EventEmitter.shared().isEnabled
        module.removeAndroidListeners(1)
        println("events on: $on, then " + EventEmitter.shared().isEnabled)
        SdkController.stop()
    }
}
