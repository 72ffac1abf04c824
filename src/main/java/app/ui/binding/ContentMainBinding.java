/*
 * Binds the main content layout, rooted at a LinearLayout, to an ad container, an ad view and an
 * inner content container. There is no inflate: AppBarMainBinding calls bind on the child view it
 * finds under content_main_container. Lookups follow a fixed order, and the first missing id
 * raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.britenia.djlobo.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final MaxAdView adView;

  /**
   * Filled from the view with id content_main, a child of this root. The root itself is the view
   * AppBarMainBinding found by content_main_container.
   */
  @NonNull
  public final LinearLayout contentMainContainer;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull MaxAdView adView, @NonNull LinearLayout contentMainContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.contentMainContainer = contentMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failed id for the message after
    // the block.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      // The ad view is found like any other view; nothing here loads or configures it.
      MaxAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.content_main;
      LinearLayout contentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentMainContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ContentMainBinding((LinearLayout) rootView, adContainer, adView,
          contentMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
