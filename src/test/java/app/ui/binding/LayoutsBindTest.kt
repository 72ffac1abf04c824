/*
 * Inflates each layout through its generated view binding, with an inflater wrapped in the app
 * theme. A binding throws when a view it needs is missing or has another type, and that fails the
 * test. The test has no assertions of its own and stops at the first layout that fails.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.britenia.djlobo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Every layout holds the views its binding looks up, with the types it casts them to, under the app theme.
@RunWith(RobolectricTestRunner::class)
class LayoutsBindTest {
    @Test
    fun everyLayoutBindsUnderTheAppTheme() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // app_bar_main is inflated on its own and then passed to bind, instead of going through
        // the binding's inflate like the rest.
        AppBarMainBinding.bind(inflater.inflate(R.layout.app_bar_main, null))
        AddPlaylistDialogBinding.inflate(inflater)
        BookmarkSongDialogBinding.inflate(inflater)
        BookmarksListBinding.inflate(inflater, null, false)
        CategoriesRootBinding.inflate(inflater, null, false)
        ContactDetailDialogBinding.inflate(inflater)
        ContactUsBinding.inflate(inflater, null, false)
        CueListBinding.inflate(inflater, null, false)
        FavoritesListBinding.inflate(inflater, null, false)
        FeedbackDialogBinding.inflate(inflater)
        MoreActionsDialogBinding.inflate(inflater)
        MusicPlayerBinding.inflate(inflater, null, false)
        NavHeaderMainBinding.inflate(inflater, null, false)
        SearchLayoutBinding.inflate(inflater, null, false)
        SocialBinding.inflate(inflater, null, false)
        SongListFragmentBinding.inflate(inflater, null, false)
        SplashScreenBinding.inflate(inflater)
        WebViewLayoutBinding.inflate(inflater, null, false)
    }
}
