package com.obleno.obfuscated.bootstrap

import com.obleno.obfuscated.manager.modules.ModuleManager

/** Each run of the SDK starts and ends with an empty module registry. */
object SdkBootstrap {
    fun initialize() = ModuleManager.instance().modules.clear()

    /**
     * Entries are dropped, not replaced; later lookups by id find nothing.
     */
    fun shutdown() = ModuleManager.instance().modules.clear()
}
