/*
 * Links the favorites_list layout to typed references for its empty-state Compose view and its
 * RecyclerView. Callers either inflate the layout, which then calls bind, or pass an already
 * inflated root straight to bind. bind finds both children under that root and throws if either is
 * absent, so a returned binding always holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class FavoritesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView favoritesEmptyView;

  @NonNull
  public final RecyclerView favoritesList;

  private FavoritesListBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView favoritesEmptyView, @NonNull RecyclerView favoritesList) {
    this.rootView = rootView;
    this.favoritesEmptyView = favoritesEmptyView;
    this.favoritesList = favoritesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // parent still supplies layout parameters, and it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.favorites_empty_view;
      ComposeView favoritesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyView == null) {
        break missingId;
      }

      id = R.id.favoritesList;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root itself must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FavoritesListBinding((LinearLayout) rootView, favoritesEmptyView, favoritesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
