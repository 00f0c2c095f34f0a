/*
 * Shows a circular profile image in an image view, with a placeholder drawable that depends on a
 * small or large size. The constructor reads the size from XML attributes, picks the matching
 * placeholder and shows it straight away. Callers set a photo with photo() and then call build(),
 * which passes the photo and placeholder to circle. The view saves the photo and size in a Bundle
 * and rebuilds the image on restore.
 */
package im.arena.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import im.arena.commons.circle

class Profile : AppCompatImageView {

  var profileSize: ProfileSize = ProfileSize.LARGE
  var photo: String? = null
  var placeholder: Drawable? = null

  companion object {
    const val INSTANCE_STATE_KEY = "instanceState"
    const val INSTANCE_STATE_PHOTO = "instanceStatePhoto"
    const val INSTANCE_STATE_PROFILE_SIZE = "instanceStateProfileSize"
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context,
                                                                                       attributeSet,
                                                                                       defStyleAttr) {
    val typedArray = context.obtainStyledAttributes(attributeSet,
                                                    R.styleable.Profile,
                                                    defStyleAttr,
                                                    0)
    // The attribute holds a resource id, which is matched against each enum value's id. A missing
    // or unknown id falls back to LARGE.
    profileSize = ProfileSize.safeValueOf(typedArray.getResourceId(R.styleable.Profile_profile_size,
                                                                   ProfileSize.LARGE.value))
    typedArray.recycle()

    adjustViewBounds = true

    // The placeholder is chosen only here, so later changes to profileSize, including on restore,
    // do not pick a different drawable.
    placeholder = AppCompatResources.getDrawable(context,
                                                 when (profileSize) {
                                                   ProfileSize.SMALL -> R.drawable.profile_vector_profile_small
                                                   ProfileSize.LARGE -> R.drawable.profile_vector_profile_large
                                                 })
    setImageDrawable(placeholder)
  }

  override fun onSaveInstanceState(): Bundle {
    val bundle = Bundle()
    bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState())
    bundle.putString(INSTANCE_STATE_PHOTO, photo)
    // The size is saved as its ordinal and read back by indexing values(), so the enum order must
    // stay the same.
    bundle.putInt(INSTANCE_STATE_PROFILE_SIZE, profileSize.ordinal)
    return bundle
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // If the state is not a Bundle, nothing is restored, but build() still runs.
    val bundle = state as? Bundle
    if (bundle != null) {
      photo = bundle.getString(INSTANCE_STATE_PHOTO)
      profileSize = ProfileSize.values()[bundle.getInt(INSTANCE_STATE_PROFILE_SIZE)]
      super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE_KEY))
    }
    build()
  }

  /**
   * Only stores the value and returns this for chaining. Nothing is redrawn until build() is
   * called.
   */
  fun photo(photo: String?): Profile {
    this.photo = photo
    return this
  }

  fun build() {
    circle(photo, placeholder)
  }

}
