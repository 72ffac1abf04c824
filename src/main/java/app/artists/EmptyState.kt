/*
 * Renders a centered two-line message whose texts both come from string resources: a larger white
 * title above a smaller gray body.
 */
package app.artists

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The empty-list message of the library tabs: a title over a short text.
 */
@Composable
fun EmptyState(@StringRes title: Int, @StringRes text: Int) {
    // The column spans the full width with 16dp padding on every side. CenterHorizontally centers
    // each Text, and TextAlign.Center keeps the lines centered when they wrap.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(title), color = Color.White, fontSize = 20.sp, textAlign = TextAlign.Center)
        Text(text = stringResource(text), color = Color.Gray, fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}
