/*
 * Plain playlist summary for grouped lists, with a Compose-observable shuffle flag that starts
 * off.
 */
package app.model2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PlaylistGroupItem(
    val id: Int,
    val title: String,
    val count: Int,
    val shuffled: MutableState<Boolean> = mutableStateOf(false)
)
