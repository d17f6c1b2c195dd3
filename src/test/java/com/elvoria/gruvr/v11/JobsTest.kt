/*
 * Robolectric tests for the app's native push-tag helper, its module lookup and the SDK's start
 * and stop. The helper is obtained the way React Native would get it, through PushTagsPackage.
 * Module lookups go through ModuleResolver with a lifecycle whose fallback is one fixed object.
 * Several checks read process-wide singletons (the module registry, the messaging topic set and
 * the shared event emitter), and some tests write to those singletons.
 */
package com.elvoria.gruvr.v11

import android.content.Intent.*
import com.ad.core.sdk.CoreSdk
import com.facebook.react.bridge.*
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.obleno.obfuscated.manager.modules.ModuleManager
import com.obleno.obfuscated.module.*
import com.obleno.sdk.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val app = RuntimeEnvironment.getApplication()
    // single() throws unless the package returns exactly one module, and the cast fails unless
    // that module is a PushTagsHelper.
    private val helper = PushTagsPackage().createNativeModules(ReactApplicationContext(app)).single() as PushTagsHelper
    private val fallback = object : Module {}
    // A getter, so each read calls subscribedTopics again rather than keeping one snapshot.
    private val topics get() = FirebaseMessaging.instance.subscribedTopics()

    // The tests expect the result to be the very object registered under id, or fallback when
    // there is none.
    private fun resolve(id: String) = ModuleResolver(object : ModuleLifecycle {
        override fun moduleId() = id
        override fun defaultModule() = fallback
    })

    // Keeps the value the call hands to the Promise; gives null if the call never resolves or
    // resolves only later.
    private fun resolved(call: (Promise) -> Unit): Any? {
        var result: Any? = null
        call { result = it }
        return result
    }

    @Test
    fun appStartsSdkOnceAndStopEmptiesRegistry() {
        // The SDK must already be on before this test starts anything, so application startup has
        // to have run.
        assertTrue(CoreSdk.isInitialized)
        val registered = object : Module {}
        ModuleManager.instance().modules["player"] = registered
        // The entry is added before this start call, and the next assertion needs it to survive
        // that call.
        SdkController.start(app)
        assertSame(registered, resolve("player"))
        SdkController.stop()
        // After stop, the registry holds nothing under "player", so the lookup must return
        // fallback.
        assertFalse(CoreSdk.isInitialized)
        assertSame(fallback, resolve("player"))
    }

    @Test
    fun resolverFallsBackForNonModule() {
        // A value that is not a Module must also give the fallback.
        ModuleManager.instance().modules["ads"] = "not a module"
        assertSame(fallback, resolve("ads"))
    }

    @Test
    fun packageHandsOnTheNamedModule() = assertEquals("PushTagsHelper", helper.getName())

    @Test
    fun tagsMapToTopicsAndUnsubscribeLeavesOthers() {
        helper.subscribeToPushTag("genre:rock")
        helper.subscribeToPushTag("mood:calm")
        // A colon in a tag becomes an underscore in the topic: "genre:rock" becomes "genre_rock".
        assertTrue("genre_rock" in topics)
        helper.unsubscribeFromTag("genre:rock")
        assertFalse("genre_rock" in topics)
        // Unsubscribing one tag leaves the other tag's topic in place.
        assertTrue("mood_calm" in topics)
    }

    @Test
    fun deviceTokenIsThisDevicesToken() = assertEquals(FirebaseInstanceId.instance.token, resolved(helper::getDeviceToken))

    @Test
    fun providerIsFirebaseAndTagListEmpty() {
        assertEquals("firebase", resolved(helper::getPushProvider))
        assertEquals(emptyList<Any>(), resolved(helper::getAllTags))
    }

    @Test
    fun openSettingsStartsAppDetails() {
        helper.openSettings()
        val intent = Shadows.shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertTrue(intent.hasCategory(CATEGORY_DEFAULT))
        assertEquals("package:" + app.packageName, intent.dataString)
        // The flags are compared exactly, so any extra flag would fail the test.
        assertEquals(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_NO_HISTORY or FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, intent.flags)
    }

    @Test
    fun emitterOnWhileListenersRemainAndRemovalClampsAtZero() {
        val emitter = EventEmitter.shared()
        helper.addAndroidListener("a")
        assertTrue(emitter.isEnabled)
        helper.addAndroidListener("b")
        // Two listeners minus one leaves one, so the emitter stays on.
        helper.removeAndroidListeners(1)
        assertTrue(emitter.isEnabled)
        // Removing three from one would go below zero; the count stops at zero and the emitter
        // turns off.
        helper.removeAndroidListeners(3)
        assertFalse(emitter.isEnabled)
    }
}
