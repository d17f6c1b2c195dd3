/*
 * Process-wide singleton holding a mutable map from string ids to registered objects of any type.
 */
package com.obleno.obfuscated.manager.modules

class ModuleManager private constructor() {
    val modules = HashMap<String, Any>()

    companion object {
        private val shared = ModuleManager()

        fun instance() = shared
    }
}
