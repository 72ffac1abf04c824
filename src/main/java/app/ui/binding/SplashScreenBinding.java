/*
 * Binds the splash_screen layout to its intro VideoView and its splash ImageView. The no-parent
 * inflate delegates to the three-argument form, which inflates unattached and calls bind. bind
 * finds the video view first, then the image view, and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView introVideoView;

  @NonNull
  public final ImageView splashImageView;

  private SplashScreenBinding(@NonNull LinearLayout rootView, @NonNull VideoView introVideoView,
      @NonNull ImageView splashImageView) {
    this.rootView = rootView;
    this.introVideoView = introVideoView;
    this.splashImageView = splashImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a container and
    // addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.introVideoView;
      // A child with this ID that is not a VideoView fails the generic cast with
      // ClassCastException, not with the missing-view error.
      VideoView introVideoView = ViewBindings.findChildViewById(rootView, id);
      if (introVideoView == null) {
        break missingId;
      }

      id = R.id.splashImageView;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws after both children were
      // found.
      return new SplashScreenBinding((LinearLayout) rootView, introVideoView, splashImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
