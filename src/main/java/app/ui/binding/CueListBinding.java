/*
 * Binds the cue list layout: a ListView and a ComposeView under a LinearLayout root. inflate
 * builds the views, attaches them when asked, and passes the root to bind. bind finds the
 * ComposeView first and the ListView second. It throws a NullPointerException with the resource
 * name of the first one missing.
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

public final class CueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id cue_empty_view.
   */
  @NonNull
  public final ComposeView emptyView;

  @NonNull
  public final ListView cuesList;

  private CueListBinding(@NonNull LinearLayout rootView, @NonNull ComposeView emptyView,
      @NonNull ListView cuesList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.cuesList = cuesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, addView below does, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.cue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CueListBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, the break happens at the first lookup, so the message names
    // cue_empty_view.
    missingId: {
      id = R.id.cue_empty_view;
      ComposeView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.cuesList;
      ListView cuesList = ViewBindings.findChildViewById(rootView, id);
      if (cuesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CueListBinding((LinearLayout) rootView, emptyView, cuesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
