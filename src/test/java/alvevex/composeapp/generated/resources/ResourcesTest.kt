/*
 * Checks that the app's resources load under Robolectric: a Compose string in two locales, a
 * drawable that decodes to a bitmap, a font with a known header and an Android string read through
 * R.
 */
package alvevex.composeapp.generated.resources

import android.app.Application
import android.graphics.BitmapFactory
import com.alvevex.app.R
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The app's resources through the generated accessors (Compose resources) and R (Android resources). */
@OptIn(ExperimentalResourceApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * The test relies on getString following the JVM default locale, and finally restores the
     * previous default so later tests keep their locale.
     */
    @Test
    fun composeStringInEnglishAndArabic() = runBlocking {
        val before = Locale.getDefault()
        try {
            Locale.setDefault(Locale.ENGLISH)
            assertEquals("Add Address", getString(Res.string.add_address))
            Locale.setDefault(Locale("ar"))
            // This is the Arabic text for the same key.
            assertEquals("إضافة عنوان", getString(Res.string.add_address))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun drawableAndFontLoad() = runBlocking {
        val png = getDrawableResourceBytes(getSystemResourceEnvironment(), Res.drawable.banner2)
        // A file that cannot be decoded gives no bitmap, so the test fails here.
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertTrue(bitmap.width > 0 && bitmap.height > 0)
        val font = getFontResourceBytes(getSystemResourceEnvironment(), Res.font.cairo_400)
        // A font file starts with a four-byte tag, and the check accepts any one of three listed
        // tags.
        val tag = font.copyOfRange(0, 4)
        assertTrue(tag.contentEquals(byteArrayOf(0, 1, 0, 0)) || String(tag) == "OTTO" || String(tag) == "true")
    }

    @Test
    fun androidStringFromR() {
        // Goes through Android's R class instead of Compose resources, using the context from
        // AppTestRule.
        assertEquals("Alvevex", AppTestRule.context().getString(R.string.app_name))
    }
}
