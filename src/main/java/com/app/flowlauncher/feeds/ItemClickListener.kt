package com.app.flowlauncher.feeds

/** What the widget sheet asks of the screen that holds the widget. */
interface ItemClickListener {
    fun resizeClicked(widgetId: Int)
    fun customiseClicked()
    fun addWidgetsClicked()
    fun removeClicked()
}
