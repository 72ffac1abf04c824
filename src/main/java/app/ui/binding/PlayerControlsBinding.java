/*
 * Binds the player controls layout, rooted at a LinearLayout, to eleven typed child views: text
 * labels, image buttons, an image view, a LinearLayout and a DefaultTimeBar. It offers only bind,
 * so the layout must already be inflated by other code before it is wrapped. bind looks the
 * children up one at a time in the order the fields are declared. The first absent id stops the
 * sequence with a NullPointerException that names it, and later views are never searched. All
 * fields are final, so a binding keeps pointing at the views it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final ImageButton bookmarkSong;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton play;

  /**
   * A DefaultTimeBar rather than an Android ProgressBar, despite the name; it is found by id
   * progressBar.
   */
  @NonNull
  public final DefaultTimeBar progressBar;

  /**
   * The LinearLayout with id shuffle; shuffleButton is a separate ImageView found by its own id.
   */
  @NonNull
  public final LinearLayout shuffle;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageButton shuffleNext;

  @NonNull
  public final ImageButton shufflePrev;

  @NonNull
  public final TextView totalDuration;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so
   * swapping two ImageButtons or two TextViews would still compile but bind the wrong views.
   */
  private PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull ImageButton bookmarkSong, @NonNull TextView elapsedTime,
      @NonNull ImageButton pause, @NonNull ImageButton play, @NonNull DefaultTimeBar progressBar,
      @NonNull LinearLayout shuffle, @NonNull ImageView shuffleButton,
      @NonNull ImageButton shuffleNext, @NonNull ImageButton shufflePrev,
      @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.allText = allText;
    this.bookmarkSong = bookmarkSong;
    this.elapsedTime = elapsedTime;
    this.pause = pause;
    this.play = play;
    this.progressBar = progressBar;
    this.shuffle = shuffle;
    this.shuffleButton = shuffleButton;
    this.shuffleNext = shuffleNext;
    this.shufflePrev = shufflePrev;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // For example, if pause is absent, the three lookups before it succeed, id equals R.id.pause,
    // and the message names that resource.
    missingId: {
      id = R.id.allText;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.bookmarkSong;
      ImageButton bookmarkSong = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSong == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is checked only on assignment, so a view of another class under this id
      // throws ClassCastException here.
      DefaultTimeBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shuffle;
      LinearLayout shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.shuffleNext;
      ImageButton shuffleNext = ViewBindings.findChildViewById(rootView, id);
      if (shuffleNext == null) {
        break missingId;
      }

      id = R.id.shufflePrev;
      ImageButton shufflePrev = ViewBindings.findChildViewById(rootView, id);
      if (shufflePrev == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PlayerControlsBinding((LinearLayout) rootView, allText, bookmarkSong, elapsedTime,
          pause, play, progressBar, shuffle, shuffleButton, shuffleNext, shufflePrev, totalDuration);
    }
    // Runs only after a break, turning the id left in id into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
