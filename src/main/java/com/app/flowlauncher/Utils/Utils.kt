/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel; for example, 80 dp
 * at density 2.0 gives 160.
 */
package com.app.flowlauncher.Utils

import android.content.Context
import kotlin.math.roundToInt

object Utils {
    fun dpToPx(dp: Number, context: Context): Int =
        (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()
}
