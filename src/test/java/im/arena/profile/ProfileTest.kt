/*
 * Robolectric tests for Profile. The size attribute picks the placeholder size and falls back to
 * LARGE. A photo URL is drawn as a circle after build(), and a URL that can't be read shows the
 * placeholder. Saved hierarchy state restores both size and photo into another view with the same
 * id.
 */
package im.arena.profile

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

  private val context = RuntimeEnvironment.getApplication()
  private val photo = javaClass.getResource("/photo.png")!!.toString()

  private fun profile(size: String) =
    Profile(context, Robolectric.buildAttributeSet().addAttribute(R.attr.profile_size, size).build())

  @Test
  fun sizeShowsItsPlaceholder() {
    val small = profile("@id/profile_size_small")
    assertEquals(ProfileSize.SMALL, small.profileSize)
    assertEquals(24, small.drawable.intrinsicWidth)
    val large = Profile(context)
    assertEquals(ProfileSize.LARGE, large.profileSize)
    assertEquals(48, large.drawable.intrinsicWidth)
    // A reference that is not a profile size falls back to LARGE.
    assertEquals(ProfileSize.LARGE, profile("@android:id/text1").profileSize)
  }

  @Test
  fun photoIsCroppedToACircle() {
    val profile = Profile(context).photo(photo)
    profile.build()
    val bitmap = (profile.drawable as BitmapDrawable).bitmap
    assertEquals(10, bitmap.width)
    assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
    assertEquals(Color.RED, bitmap.getPixel(5, 5))
    // The file can't be opened, so the view shows the placeholder instance itself.
    profile.photo("file:/missing.png").build()
    assertSame(profile.placeholder, profile.drawable)
  }

  @Test
  fun stateKeepsPhotoAndSize() {
    val state = SparseArray<Parcelable>()
    profile("@id/profile_size_small").photo(photo).apply { id = 1 }.saveHierarchyState(state)
    // Hierarchy state is matched by view id, so the new view must reuse id 1.
    val restored = Profile(context).apply { id = 1 }
    restored.restoreHierarchyState(state)
    assertEquals(ProfileSize.SMALL, restored.profileSize)
    assertEquals(10, (restored.drawable as BitmapDrawable).bitmap.width)
  }
}
