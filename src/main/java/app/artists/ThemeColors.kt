/*
 * Keeps three fixed ARGB colours private and hands them out through getters: a translucent white
 * overlay, a subtitle gray and a dark shadow.
 */
package app.artists

import androidx.compose.ui.graphics.Color

internal object ThemeColors {

  private val OVERLAY_COLOR = Color(0x33FFFFFF)
  private val SUBTITLE_GRAY = Color(0xFF737373)
  private val SHADOW_COLOR = Color(0xD8000000)

  fun getShadowColor(): Color = SHADOW_COLOR

  fun getOverlayColor(): Color = OVERLAY_COLOR

  fun getSubtitleGray(): Color = SUBTITLE_GRAY
}
