/*
 * A marker type for modules, plus a contract naming an id and a default.
 */
package com.obleno.obfuscated.module

interface Module

interface ModuleLifecycle {
    fun moduleId(): String
    fun defaultModule(): Module?
}
