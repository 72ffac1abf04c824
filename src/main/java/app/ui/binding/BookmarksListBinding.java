/*
 * Binds the bookmarks list layout: a ListView and a ComposeView, both children of a LinearLayout
 * root. Only the three-argument inflate exists, so callers must pass a parent argument (null
 * allowed) and the attach flag explicitly. bind finds both children by id and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class BookmarksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id bookmark_empty_view.
   */
  @NonNull
  public final ComposeView emptyView;

  @NonNull
  public final ListView bookmarksList;

  private BookmarksListBinding(@NonNull LinearLayout rootView, @NonNull ComposeView emptyView,
      @NonNull ListView bookmarksList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.bookmarksList = bookmarksList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView below attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bookmarks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksListBinding bind(@NonNull View rootView) {
    int id;
    // The ComposeView is looked up first, so if both views are absent the error names
    // bookmark_empty_view.
    missingId: {
      id = R.id.bookmark_empty_view;
      ComposeView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.bookmarksList;
      ListView bookmarksList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BookmarksListBinding((LinearLayout) rootView, emptyView, bookmarksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
