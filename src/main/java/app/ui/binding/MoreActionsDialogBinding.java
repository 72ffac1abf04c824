/*
 * Binds the more_actions_dialog layout, giving typed access to two AppCompat buttons whose field
 * names differ from their layout IDs: addToPlaylistButton comes from dialogAddToPlaylist and
 * cueToggleButton from dialogCueToggle. Both inflate forms end in bind, which finds the buttons in
 * that order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class MoreActionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addToPlaylistButton;

  @NonNull
  public final AppCompatButton cueToggleButton;

  private MoreActionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addToPlaylistButton, @NonNull AppCompatButton cueToggleButton) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.cueToggleButton = cueToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the new root instead of the parent,
    // which bind needs. Attaching, when asked, is done afterwards by addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.more_actions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreActionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.dialogAddToPlaylist;
      AppCompatButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      id = R.id.dialogCueToggle;
      AppCompatButton cueToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (cueToggleButton == null) {
        break missingId;
      }

      // Reached only when both lookups found their buttons; the root must itself be a LinearLayout
      // or the cast throws.
      return new MoreActionsDialogBinding((LinearLayout) rootView, addToPlaylistButton,
          cueToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
