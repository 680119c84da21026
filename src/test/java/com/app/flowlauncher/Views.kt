package com.app.flowlauncher

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The view and all views below it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

fun View.withText(text: String): View? = descendants().firstOrNull { it is TextView && it.text.toString() == text }

/** Runs the main looper until the app's background work (Room, coroutines) has posted its result back. */
fun <T> awaitMain(result: () -> T?): T {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        Thread.sleep(20)
    }
    error("Nothing came back")
}
