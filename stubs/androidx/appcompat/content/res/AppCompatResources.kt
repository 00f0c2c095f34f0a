// Stand-in for AndroidX's AppCompatResources, not served here: the platform's lookup.
package androidx.appcompat.content.res

import android.content.Context
import android.graphics.drawable.Drawable

object AppCompatResources {
  /**
   * Plain Context.getDrawable, skipping AppCompat's vector-drawable and tint handling for older
   * platforms.
   */
  fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
