// Stand-in for AndroidX's AppCompatImageView, not served here: a plain ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Plain ImageView: unlike AppCompat's, it ignores app:srcCompat and the background or image tint
 * attributes.
 */
open class AppCompatImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  ImageView(context, attrs, defStyleAttr)
