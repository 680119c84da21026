package com.app.flowlauncher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The view and all views below it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

fun View.withText(text: String): View? = descendants().firstOrNull { it is TextView && it.text.toString() == text }
