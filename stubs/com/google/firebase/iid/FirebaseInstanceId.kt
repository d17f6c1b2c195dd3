// Replacement for Firebase Instance ID, which is not served here: one random token per instance.
package com.google.firebase.iid

import java.util.UUID

class FirebaseInstanceId private constructor() {
    /**
     * Never null here; Firebase may give null before a token exists.
     */
    val token = UUID.randomUUID().toString()

    companion object {
        @JvmStatic
        val instance = FirebaseInstanceId()
    }
}
