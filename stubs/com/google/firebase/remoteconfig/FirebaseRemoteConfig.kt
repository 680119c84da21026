// Stand-in for Firebase Remote Config, which no registry here serves. There is no config server to
// reach, so a fetch fails and every key keeps its default (false, "").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private val activeValues = mutableMapOf<String, String>()

    fun getBoolean(key: String) = activeValues[key] == "true"
    fun getString(key: String) = activeValues[key].orEmpty()
    fun fetch(): Task<Void> = Tasks.forException(IOException("No remote config server"))
    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IOException("No remote config server"))

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic
        fun getInstance() = instance
    }
}
