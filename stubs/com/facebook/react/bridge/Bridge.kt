// Stand-in for React Native's bridge, which needs a JavaScript runtime that cannot load here.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
    fun getName(): String
}

interface JavaScriptModule

fun interface Promise {
    fun resolve(value: Any?)
}

interface Callback

interface WritableMap

class WritableArray : ArrayList<Any?>()

object Arguments {
    @JvmStatic
    fun createArray() = WritableArray()
}

annotation class ReactMethod

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    /**
     * Always throws here, while React Native returns a JavaScript module proxy.
     */
    fun <T : JavaScriptModule> getJSModule(type: Class<T>): T =
        throw UnsupportedOperationException("no JavaScript runtime")
}

abstract class ReactContextBaseJavaModule(private val context: ReactApplicationContext) : NativeModule {
    protected fun getReactApplicationContext() = context
}
