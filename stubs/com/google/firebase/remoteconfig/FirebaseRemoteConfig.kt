// Stand-in for Firebase Remote Config, which no registry here serves. There is no config server to
// reach: a fetch reads the values of remote_config.txt beside it (key=value lines) and fails when it
// is missing; activating makes the fetched values the ones the getters read (defaults false, "").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private var fetchedValues: Map<String, String>? = null
    private val activeValues = mutableMapOf<String, String>()

    fun getBoolean(key: String) = activeValues[key] == "true"
    fun getString(key: String) = activeValues[key].orEmpty()

    fun fetch(): Task<Void> {
        val text = javaClass.getResourceAsStream("/remote_config.txt")?.bufferedReader()?.readText()
            ?: return Tasks.forException(IOException("No remote config server"))
        fetchedValues = text.lines().filter { "=" in it && !it.startsWith("#") }
            .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        if (!fetch.isSuccessful) return Tasks.forException(fetch.exception!!)
        activeValues.putAll(fetchedValues.orEmpty())
        return Tasks.forResult(true)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic
        fun getInstance() = instance
    }
}
