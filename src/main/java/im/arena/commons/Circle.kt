/*
 * Loads an image from a URL, crops its centre square into a circle and shows it, or shows the
 * placeholder when opening or decoding yields nothing.
 */
package im.arena.commons

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL

/** Shows the photo at this URL as a circle, or the placeholder where it can't be read. */
fun ImageView.circle(photo: String?, placeholder: Drawable?) {
  val bitmap = try {
    URL(photo).openStream().use(BitmapFactory::decodeStream)
  } catch (e: Exception) {
    null
  } ?: return setImageDrawable(placeholder)
  val side = minOf(bitmap.width, bitmap.height)
  val circle = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(circle)
  val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint)
  // SRC_IN keeps the photo's pixels only where the opaque circle was painted, so the corners stay
  // transparent.
  paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  // Negative offsets centre the longer edge: a 20×10 image gets side 10 and x offset −5.
  canvas.drawBitmap(bitmap, (side - bitmap.width) / 2f, (side - bitmap.height) / 2f, paint)
  setImageBitmap(circle)
}
