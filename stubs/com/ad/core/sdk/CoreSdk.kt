// Stand-in for the bundled ad SDK's core (not rebuilt here): it records whether it is on.
package com.ad.core.sdk

import android.content.Context

object CoreSdk {
    var isInitialized = false
        private set

    fun initialize(context: Context) {
        isInitialized = true
    }

    fun uninitialize() {
        isInitialized = false
    }
}
