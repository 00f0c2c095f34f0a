/*
 * Maps the view ids used as profile_size attribute values to sizes, defaulting to LARGE.
 */
package im.arena.profile

enum class ProfileSize(val value: Int) {
  SMALL(R.id.profile_size_small),
  LARGE(R.id.profile_size_large);

  companion object {
    fun safeValueOf(key: Int?): ProfileSize {
      return values()
        .firstOrNull {
          it.value == key
        } ?: LARGE
    }
  }
}
