/*
 * Room converters that store a string list as one comma-joined string. An empty stored string
 * reads back as an empty list rather than a list holding one blank item.
 */
package com.app.flowlauncher.habitTracker

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromStringList(value: List<String>): String = value.joinToString(",")

    @TypeConverter
    fun toStringList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split(",")
}
