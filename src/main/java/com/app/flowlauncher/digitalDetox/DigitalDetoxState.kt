package com.app.flowlauncher.digitalDetox

/** days are Calendar.DAY_OF_WEEK values; times are "HH:mm". */
data class DigitalDetoxState(
    val isEnabled: Boolean = false,
    val days: List<Int> = emptyList(),
    val startTime: String = "22:00",
    val endTime: String = "07:00"
)
