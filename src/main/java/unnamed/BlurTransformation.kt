/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur, first shrinking it unless scaleDown
 * is false. The input is wrapped in an allocation, blurred into a second allocation of the same
 * type, copied into a new bitmap, and then each RenderScript object created here is destroyed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * With scaleDown on, the result keeps the shrunk size, so a 1600x800 input comes back 400x200.
 */
fun Bitmap.blur(context: Context, radius: Float, scaleDown: Boolean = true): Bitmap {
    // Radii below 1 return the receiver itself, not a copy.
    if (radius < 1f) return this
    // RenderScript's intrinsic blur supports radii up to 25
    val radiusSafe = min(radius.toDouble(), 25.0).toFloat()
    val inputBitmap = if (scaleDown) this.scaledDown() else this
    val renderScript = RenderScript.create(context)
    val inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap)
    val outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)
    val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
        setRadius(radiusSafe)
        setInput(inputAllocation)
        forEach(outputAllocation)
    }
    val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, this.config)
    outputAllocation.copyTo(outputBitmap)

    // Released only after copyTo, since the result's pixels are read from outputAllocation.
    inputAllocation.destroy()
    outputAllocation.destroy()
    script.destroy()
    renderScript.destroy()

    return outputBitmap
}

private fun Bitmap.scaledDown(): Bitmap {
    val maxSize = 400f
    // Fits the longer side to 400 px and leaves smaller bitmaps at their size: 1600x800 gives
    // scale 0.25, so 400x200.
    val scale = min(1f, min(maxSize / this.width, maxSize / this.height))
    val width = (scale * this.width).roundToInt()
    val height = (scale * this.height).roundToInt()
    return Bitmap.createScaledBitmap(this, width, height, true)
}
