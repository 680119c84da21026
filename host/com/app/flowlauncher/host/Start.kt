package com.app.flowlauncher.host

import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetHostView
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.app.flowlauncher.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start: Robolectric (the host) runs the launcher activity on a device with the sample apps
 * and widget provider of [SampleDevice], plays the steps given in the flow.steps property (separated
 * by ';'), then prints the visible text of the screen and renders it to target/screen.png.
 * Steps: click:X, long:X (X is a view's text, description or id name), type:TEXT, back.
 */
fun main() {
    val result = JUnitCore.runClasses(HostRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class HostRun {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val activities get() = screens.map { it.get() }

    @Test
    fun run() {
        SampleDevice.installApps(app)
        SampleDevice.installWidgetProvider(app)
        open(Intent(app, MainActivity::class.java))
        System.getProperty("flow.steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("> $step")
            val verb = step.substringBefore(":")
            val arg = step.substringAfter(":", "")
            when (verb) {
                "click" -> tap(find(arg), long = false)
                "long" -> tap(find(arg), long = true)
                "type" -> views(window()).filterIsInstance<EditText>().first().setText(arg)
                "back" -> dialog()?.dismiss() ?: activities.last().finish()
                else -> error("Unknown step $step")
            }
            settle()
        }
        printScreen()
        render(window())
    }

    private fun printScreen() {
        views(window()).forEach { view ->
            val text = (view as? TextView)?.text?.toString().orEmpty()
            when {
                view is AppWidgetHostView -> println("[widget ${view.appWidgetInfo?.provider?.shortClassName}, ${view.height}px high]")
                view is CompoundButton -> println("[${if (view.isChecked) "on" else "off"}] $text")
                text.isNotBlank() -> println(text)
                view.hasOnClickListeners() && view.id > 0 -> println("(${app.resources.getResourceEntryName(view.id)})")
            }
        }
    }

    private fun open(intent: Intent) {
        screens.lastOrNull()?.pause()?.stop()
        screens += Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        settle()
    }

    /** Runs the main looper and answers what the app started: its own screens, the widget picker, other apps. */
    private fun settle() {
        idle()
        while (screens.size > 1 && screens.last().get().isFinishing) {
            screens.removeAt(screens.size - 1).pause().stop().destroy()
            screens.last().restart().resume()
            idle()
        }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            when {
                intent.component?.packageName == app.packageName -> open(intent)
                intent.action == android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK ->
                    shadowOf(activities.last()).receiveResult(intent, Activity.RESULT_OK, SampleDevice.pickWidget(app, intent))
                else -> println("Started ${intent.component?.flattenToShortString() ?: intent}")
            }
            idle()
        }
    }

    /**
     * Runs the main looper, and goes on (up to five seconds) while the app's background work is running:
     * a coroutine or Room thread that is RUNNABLE. Each round looks at the threads before it runs the looper,
     * so what such a thread posted just before it stopped still runs.
     */
    private fun idle() {
        val until = System.currentTimeMillis() + 5000
        var round = 0
        do {
            val busy = Thread.getAllStackTraces().keys.any { thread ->
                thread.state == Thread.State.RUNNABLE &&
                    (thread.name.startsWith("DefaultDispatcher-worker-") || thread.name.startsWith("arch_disk_io_"))
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        } while (++round < 10 || busy && System.currentTimeMillis() < until)
    }

    /** The latest dialog while it shows over the top screen; one left open under another screen is covered. */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.context.activity() == activities.last() }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun window(): View = dialog()?.window?.decorView ?: activities.last().window.decorView

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun find(name: String): View = views(window()).firstOrNull { view ->
        (view as? TextView)?.text?.toString() == name || view.contentDescription?.toString() == name ||
            (view.id > 0 && runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() == name)
    } ?: printScreen().let { error("No view \"$name\" on the screen") }

    /** Taps the view or the nearest parent that reacts to it (a list's item), as a finger on the screen would. */
    private fun tap(view: View, long: Boolean) {
        var current: View = view
        while (true) {
            if (if (long) current.hasOnLongClickListeners() else current.hasOnClickListeners() || current is CompoundButton) {
                if (long) current.performLongClick() else current.performClick()
                return
            }
            val parent = current.parent as? View ?: error("Nothing reacts to a tap on $view")
            if (parent is AdapterView<*> && !long) {
                val position = parent.getPositionForView(current)
                parent.performItemClick(current, position, parent.getItemIdAtPosition(position))
                return
            }
            current = parent
        }
    }

    private fun render(root: View) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen rendered to ${file.path} (${activities.last().javaClass.simpleName})")
    }
}
