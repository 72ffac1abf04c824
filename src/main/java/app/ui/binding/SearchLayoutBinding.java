/*
 * Binds the search_layout layout to its results ListView, its search TabLayout and the
 * LinearLayout shown for empty results. inflate and bind are the two entry points. bind resolves
 * the empty-results view, the list and the tabs in that order, so if a layout is missing both the
 * list and the tabs, the error names only searchResults.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchEmptyResultsView;

  @NonNull
  public final ListView searchResults;

  @NonNull
  public final TabLayout searchTabs;

  private SearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchEmptyResultsView, @NonNull ListView searchResults,
      @NonNull TabLayout searchTabs) {
    this.rootView = rootView;
    this.searchEmptyResultsView = searchEmptyResultsView;
    this.searchResults = searchResults;
    this.searchTabs = searchTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself so bind can search under it. attachToParent
    // then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.searchEmptyResultsView;
      // A child with this ID that is not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
      LinearLayout searchEmptyResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyResultsView == null) {
        break missingId;
      }

      id = R.id.searchResults;
      ListView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.searchTabs;
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new SearchLayoutBinding((LinearLayout) rootView, searchEmptyResultsView, searchResults,
          searchTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
