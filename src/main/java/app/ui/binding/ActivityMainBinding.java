/*
 * Binds the main activity layout, whose root is a DrawerLayout, to typed fields so callers reach
 * its views without their own findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by resource id, nests the app bar's own
 * binding, and constructs the instance only once every lookup succeeds. A missing view aborts
 * binding with a NullPointerException naming that view's id. A layout change that drops or renames
 * one of these ids therefore fails at bind time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Same object as the root, exposed under its own name; bind passes the cast root for both this
   * field and rootView.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout leftNavBarContainer;

  @NonNull
  public final NavigationView mainNavigationView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearLayout rightNavBarContainer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawer, @NonNull LinearLayout leftNavBarContainer,
      @NonNull NavigationView mainNavigationView, @NonNull FragmentContainerView navHostFragment,
      @NonNull LinearLayout rightNavBarContainer) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawer = drawer;
    this.leftNavBarContainer = leftNavBarContainer;
    this.mainNavigationView = mainNavigationView;
    this.navHostFragment = navHostFragment;
    this.rightNavBarContainer = rightNavBarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only lets it build matching
    // layout params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for in id before the lookup. A break skips the
    // constructor and leaves id naming the first missing view, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The app bar's own children are checked by its bind, which throws for any of its missing
      // ids before the remaining lookups here run.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The root itself serves as the drawer; the cast throws ClassCastException if the layout
      // root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.left_nav_bar_container;
      LinearLayout leftNavBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftNavBarContainer == null) {
        break missingId;
      }

      id = R.id.mainNavigationView;
      NavigationView mainNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.right_nav_bar_container;
      LinearLayout rightNavBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightNavBarContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawer,
          leftNavBarContainer, mainNavigationView, navHostFragment, rightNavBarContainer);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
