package com.app.flowlauncher.Utils

/**
 * The profile an app belongs to; serial 0 is the device owner's own profile.
 */
data class UserHandle(val serial: Long = 0)
