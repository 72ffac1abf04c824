/*
 * Binds the app bar layout rooted at a CoordinatorLayout: a progress bar, a toolbar and the main
 * content, whose own binding is nested here. There is only bind, not inflate, so it works on a
 * view tree already built, as ActivityMainBinding does with the child it finds. Lookups run in a
 * fixed order, and the first missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loadProgress;

  /**
   * Wraps the view found by id content_main_container, not one with an id matching this field's
   * name.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadProgress, @NonNull ContentMainBinding contentMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.appLoadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.content_main_container;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // The content view's children are checked inside ContentMainBinding.bind, so a failure there
      // throws before the toolbar is looked up.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, loadProgress, binding_contentMain,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
