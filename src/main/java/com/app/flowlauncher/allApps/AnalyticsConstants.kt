/*
 * Names of analytics events, and the property keys and values sent with them, kept in one place.
 */
package com.app.flowlauncher.allApps

object AnalyticsConstants {
    object Events {
        const val FOLLOW_ME = "follow_me"
        const val PURCHASE = "purchase"
    }

    object Properties {
        const val CLICKED = "clicked"
        const val TRUE = "true"
        const val RESULT = "result"
        const val SOURCE = "source"
        const val FAILURE = "failure"
        const val SUCCESS = "success"
    }
}
