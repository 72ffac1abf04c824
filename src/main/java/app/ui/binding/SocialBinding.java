/*
 * Binds the social layout to a toolbar and five TextViews whose fields start with show. Callers
 * get the binding from inflate, which inflates unattached and optionally adds the root to a
 * parent, or from bind on an existing root. bind checks the six children in declaration order and
 * builds the binding only when every one is present, so callers can use any field without a null
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class SocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar detailListToolbar;

  @NonNull
  public final TextView showFacebook;

  @NonNull
  public final TextView showInstagram;

  @NonNull
  public final TextView showSoundCloud;

  @NonNull
  public final TextView showTwitter;

  @NonNull
  public final TextView showWebsite;

  private SocialBinding(@NonNull LinearLayout rootView, @NonNull Toolbar detailListToolbar,
      @NonNull TextView showFacebook, @NonNull TextView showInstagram,
      @NonNull TextView showSoundCloud, @NonNull TextView showTwitter,
      @NonNull TextView showWebsite) {
    this.rootView = rootView;
    this.detailListToolbar = detailListToolbar;
    this.showFacebook = showFacebook;
    this.showInstagram = showInstagram;
    this.showSoundCloud = showSoundCloud;
    this.showTwitter = showTwitter;
    this.showWebsite = showWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using false here makes the inflater return the new root rather than parent. parent is still
    // used for layout parameters and must be non-null if attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each step stores its ID before searching, so the break leaves id naming the missing view.
    // For instance, if showSoundCloud is absent, the toolbar and the two views before it are
    // found, the block breaks with id set to R.id.showSoundCloud, and the last two views are never
    // looked up.
    missingId: {
      id = R.id.detailListToolbar;
      Toolbar detailListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailListToolbar == null) {
        break missingId;
      }

      id = R.id.showFacebook;
      TextView showFacebook = ViewBindings.findChildViewById(rootView, id);
      if (showFacebook == null) {
        break missingId;
      }

      id = R.id.showInstagram;
      TextView showInstagram = ViewBindings.findChildViewById(rootView, id);
      if (showInstagram == null) {
        break missingId;
      }

      id = R.id.showSoundCloud;
      TextView showSoundCloud = ViewBindings.findChildViewById(rootView, id);
      if (showSoundCloud == null) {
        break missingId;
      }

      id = R.id.showTwitter;
      TextView showTwitter = ViewBindings.findChildViewById(rootView, id);
      if (showTwitter == null) {
        break missingId;
      }

      id = R.id.showWebsite;
      TextView showWebsite = ViewBindings.findChildViewById(rootView, id);
      if (showWebsite == null) {
        break missingId;
      }

      return new SocialBinding((LinearLayout) rootView, detailListToolbar, showFacebook,
          showInstagram, showSoundCloud, showTwitter, showWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
