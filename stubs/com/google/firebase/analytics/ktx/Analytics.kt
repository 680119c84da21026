// Stand-in for firebase-analytics-ktx, which no registry here serves: the builder form of logEvent.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class ParametersBuilder {
    val bundle = Bundle()
    fun param(key: String, value: String) = bundle.putString(key, value)
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
