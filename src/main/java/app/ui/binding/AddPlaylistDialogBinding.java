/*
 * Binds the add-playlist dialog layout, rooted at a LinearLayout, to typed fields for an EditText,
 * a LinearLayout and a Spinner. inflate builds the views and passes the root to bind. bind looks
 * up the three children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class AddPlaylistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id newPlaylistName; the field name does not match the id.
   */
  @NonNull
  public final EditText playlistName;

  /**
   * Filled from the view with id newPlaylistView.
   */
  @NonNull
  public final LinearLayout playlistView;

  @NonNull
  public final Spinner playlistChooser;

  private AddPlaylistDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText playlistName, @NonNull LinearLayout playlistView,
      @NonNull Spinner playlistChooser) {
    this.rootView = rootView;
    this.playlistName = playlistName;
    this.playlistView = playlistView;
    this.playlistChooser = playlistChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only shapes layout params.
    // Attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_playlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaylistDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves the missing view's id for the
    // message after the block.
    missingId: {
      id = R.id.newPlaylistName;
      EditText playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.newPlaylistView;
      LinearLayout playlistView = ViewBindings.findChildViewById(rootView, id);
      if (playlistView == null) {
        break missingId;
      }

      id = R.id.playlistChooser;
      Spinner playlistChooser = ViewBindings.findChildViewById(rootView, id);
      if (playlistChooser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AddPlaylistDialogBinding((LinearLayout) rootView, playlistName, playlistView,
          playlistChooser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
