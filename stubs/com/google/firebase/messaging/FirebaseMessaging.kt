// Replacement for Firebase Messaging, which is not served here: keeps this device's topic set.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    private val topics = mutableSetOf<String>()

    /**
     * Takes effect at once here; Firebase subscribes asynchronously, returning a Task.
     */
    fun subscribeToTopic(topic: String) = topics.add(topic)

    fun unsubscribeFromTopic(topic: String) = topics.remove(topic)

    fun subscribedTopics(): Set<String> = topics.toSet()

    companion object {
        @JvmStatic
        val instance = FirebaseMessaging()
    }
}
