/*
 * Checks the Bitmap.blur extension: with a radius of 0.5 it hands back the very same bitmap, and
 * at radius 5 an 800 by 400 bitmap comes back at 400 by 200, half each side.
 */
package unnamed

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlurTransformationTest {
    @Test
    fun aRadiusUnderOneReturnsTheBitmapItself() {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, bitmap.blur(RuntimeEnvironment.getApplication(), 0.5f))
    }

    @Test
    fun aBlurFitsTheLongerSideToFourHundredPixels() {
        val blurred = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).blur(RuntimeEnvironment.getApplication(), 5f)
        assertEquals(400 to 200, blurred.width to blurred.height)
    }
}
