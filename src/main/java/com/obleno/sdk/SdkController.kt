/*
 * Starts and stops the SDK, initializing CoreSdk before SdkBootstrap and shutting them down in
 * reverse order.
 */
package com.obleno.sdk

import android.content.Context
import com.ad.core.sdk.CoreSdk
import com.obleno.obfuscated.bootstrap.SdkBootstrap

/**
 * This controller manages the SDK lifecycle.
 */
object SdkController {
    /**
     * Guards both methods, so a repeated start, or a stop before any start, does nothing.
     */
    private var started: Boolean = false
    fun stop() {
        if (!started) return
        started = false
        SdkBootstrap.shutdown()
        CoreSdk.uninitialize()
    }

    fun start(context: Context) {
        if (started) return
        started = true
        CoreSdk.initialize(context)
        SdkBootstrap.initialize()
    }
}
