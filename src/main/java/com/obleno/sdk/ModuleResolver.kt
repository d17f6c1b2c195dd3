package com.obleno.sdk

import com.obleno.obfuscated.module.Module
import com.obleno.obfuscated.module.ModuleLifecycle
import com.obleno.obfuscated.manager.modules.ModuleManager

/**
 * Returns the module registered under the lifecycle's id, or the lifecycle's own module when none is registered.
 */
internal object ModuleResolver : (ModuleLifecycle) -> Module? {
    override fun invoke(moduleLifecycle: ModuleLifecycle): Module? {
        // A registered entry that is not a Module is treated as unregistered, so the lifecycle's
        // default module is returned.
        val module = ModuleManager.instance().modules[moduleLifecycle.moduleId()] as? Module
        return module ?: moduleLifecycle.defaultModule()
    }
}
