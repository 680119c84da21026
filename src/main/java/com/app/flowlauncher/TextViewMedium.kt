package com.app.flowlauncher

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text in the medium weight of the system sans-serif font. */
class TextViewMedium @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
