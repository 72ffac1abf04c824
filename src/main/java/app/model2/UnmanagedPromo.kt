/*
 * Plain promo values; every field except image has a default.
 */
package app.model2

data class UnmanagedPromo(
    val image: String?,
    val adUrl: String? = "",
    val isAd: Boolean = false,
    val order: Int = 0,
    val fromTrack: Boolean = false
)
