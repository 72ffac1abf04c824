/*
 * Binds the bookmark dialog layout, rooted at a LinearLayout, to two NumberPicker fields for
 * minutes and seconds and an EditText for a name. inflate creates the views and hands the root to
 * bind. bind finds each child by id and constructs the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class BookmarkSongDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker bookmarkMinutes;

  @NonNull
  public final EditText bookmarkName;

  @NonNull
  public final NumberPicker bookmarkSeconds;

  private BookmarkSongDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker bookmarkMinutes, @NonNull EditText bookmarkName,
      @NonNull NumberPicker bookmarkSeconds) {
    this.rootView = rootView;
    this.bookmarkMinutes = bookmarkMinutes;
    this.bookmarkName = bookmarkName;
    this.bookmarkSeconds = bookmarkSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkSongDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkSongDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView below does it, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.bookmark_song_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkSongDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run minutes, name, seconds. A break leaves id holding whichever of these was absent
    // first, for the message after the block.
    missingId: {
      id = R.id.bookmarkMinutes;
      NumberPicker bookmarkMinutes = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkMinutes == null) {
        break missingId;
      }

      id = R.id.bookmarkName;
      EditText bookmarkName = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkName == null) {
        break missingId;
      }

      id = R.id.bookmarkSeconds;
      NumberPicker bookmarkSeconds = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSeconds == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root class throws ClassCastException.
      return new BookmarkSongDialogBinding((LinearLayout) rootView, bookmarkMinutes, bookmarkName,
          bookmarkSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
