/*
 * Fixed, in-memory lookup tables of habit themes and habit categories. They are built once, when
 * the object is first accessed. Each entry's first argument is its numeric id, and it matches the
 * entry's position in its list: 0 to 3 for themes and 0 to 9 for categories. So id and index
 * agree, and any new entry should take the next number to keep that true.
 */
package com.app.flowlauncher.habitTracker

import com.app.flowlauncher.R

object HabitManager {


    /**
     * Four themes, each mixing hex colour strings with colour resource ids. The arguments are
     * positional and many share a type, so swapping two hex strings or two resource ids still
     * compiles but changes which colour lands where.
     */
    val themes = listOf(
        HabitThemes(
            0,
            "Royal Purple",
            "#491F4D",
            "#37173A",
            "#1a0b1c",
            R.color.color_purple,
            R.color.royal_amethyst,
            "#FCEFFF",
            "#CBC7D1",
            "#F2CEFC",
            "#CBC7D1",
            "#7A2D83",
            "#974C9F",
            R.color.purple_unchecked,
            R.color.purple_checked,
            R.color.purple_outline
        ),

        HabitThemes(
            1,
            "Red Velvet",
            "#3B1D11",
            "#311719",
            "#140913",
            R.color.color_brown,
            R.color.spiced_coral,
            "#FFF3EF",
            "#D1CBC7",
            "#FCDBCE",
            "#CBC7D1",
            "#83372D",
            "#9F654C",
            R.color.brown_unchecked,
            R.color.brown_checked,
            R.color.brown_outline,
        ),

        HabitThemes(
            2,
            "Emerland Green",
            "#2F322A",
            "#202B1D",
            "#0d180b",
            R.color.color_green,
            R.color.enchanted_mint,
            "#F4FFEF",
            "#CBD1C7",
            "#D7FCCE",
            "#C7D1C7",
            "#526823",
            "#8E9F4C",
            R.color.green_unchecked,
            R.color.green_checked,
            R.color.green_outline,
        ),

        HabitThemes(
            3,
            "Sapphire Blue",
            "#233253",
            "#19243c",
            "#101725",
            R.color.color_dark_blue,
            R.color.serene_sapphire,
            "#F4FFEF",
            "#C7CCD1",
            "#CEDBFC",
            "#C7C7D1",
            "#233E68",
            "#4C729F",
            R.color.dark_blue_unchecked,
            R.color.dark_blue_checked,
            R.color.dark_blue_outline,
        )
    )

    /**
     * Ten categories, each with an id, a label, a drawable and two hex colours. The colour pairs
     * repeat across entries. For example, Sports, Yoga and Other all use #272115 with #F4D59E.
     */
    val habitCategories = listOf(
        HabitCategory(0, "Sports", R.drawable.running, "#272115", "#F4D59E"),
        HabitCategory(1, "Health", R.drawable.heartbeat, "#182617", "#9DFA92"),
        HabitCategory(2, "Work", R.drawable.work, "#201526", "#C2A0ED"),
        HabitCategory(3, "Food", R.drawable.spoon, "#152026", "#9CD1E1"),
        HabitCategory(4, "Finance", R.drawable.money, "#261717", "#FA9292"),
        HabitCategory(5, "Yoga", R.drawable.yoga, "#272115", "#F4D59E"),
        HabitCategory(6, "Social", R.drawable.people, "#152026", "#9CD1E1"),
        HabitCategory(7, "Fun", R.drawable.music, "#182617", "#9DFA92"),
        HabitCategory(8, "Outdoor", R.drawable.mountain, "#201526", "#C2A0ED"),
        HabitCategory(9, "Other", R.drawable.apps_icon, "#272115", "#F4D59E"),
    )

}
