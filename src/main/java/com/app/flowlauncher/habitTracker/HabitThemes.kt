package com.app.flowlauncher.habitTracker

/** A habit card's colours: hex strings for the card, resources for the checks and outline. */
data class HabitThemes(
    val id: Int,
    val name: String,
    val backgroundTop: String,
    val backgroundMiddle: String,
    val backgroundBottom: String,
    val colorRes: Int,
    val accentColorRes: Int,
    val titleColor: String,
    val subtitleColor: String,
    val highlightColor: String,
    val secondaryTextColor: String,
    val buttonColor: String,
    val buttonPressedColor: String,
    val uncheckedColorRes: Int,
    val checkedColorRes: Int,
    val outlineColorRes: Int
)
