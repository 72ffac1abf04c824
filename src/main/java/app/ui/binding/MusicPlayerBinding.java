/*
 * Binds the music_player layout, holding typed references to the media route button, the artwork
 * pager, the song title and category texts, the on-air container and the radio toggle button. It
 * also holds a nested PlayerControlsBinding built from the view found under playerView. inflate
 * creates the root and hands it to bind, which resolves each child in order and throws naming the
 * first ID it cannot find. Unlike the other fields, playerContainer is not looked up: it is the
 * root view itself, so getRoot and playerContainer return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.britenia.djlobo.R;

public final class MusicPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ViewPager2 musicPlayerArtwork;

  @NonNull
  public final TextView musicPlayerSongCategory;

  @NonNull
  public final TextView musicPlayerSongTitle;

  @NonNull
  public final LinearLayout onAirContainer;

  @NonNull
  public final PlayerControlsBinding playerView;

  @NonNull
  public final Button toggleRadioButton;

  private MusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout playerContainer,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ViewPager2 musicPlayerArtwork,
      @NonNull TextView musicPlayerSongCategory, @NonNull TextView musicPlayerSongTitle,
      @NonNull LinearLayout onAirContainer, @NonNull PlayerControlsBinding playerView,
      @NonNull Button toggleRadioButton) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.musicPlayerArtwork = musicPlayerArtwork;
    this.musicPlayerSongCategory = musicPlayerSongCategory;
    this.musicPlayerSongTitle = musicPlayerSongTitle;
    this.onAirContainer = onAirContainer;
    this.playerView = playerView;
    this.toggleRadioButton = toggleRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // The root doubles as playerContainer, so this step cannot fail for lack of a child. It does
      // mean the root must be a LinearLayout; otherwise this cast throws before any child is
      // searched for.
      LinearLayout playerContainer = (LinearLayout) rootView;

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.musicPlayerArtwork;
      ViewPager2 musicPlayerArtwork = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerArtwork == null) {
        break missingId;
      }

      id = R.id.musicPlayerSongCategory;
      TextView musicPlayerSongCategory = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerSongCategory == null) {
        break missingId;
      }

      id = R.id.musicPlayerSongTitle;
      TextView musicPlayerSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerSongTitle == null) {
        break missingId;
      }

      id = R.id.on_air_container;
      LinearLayout onAirContainer = ViewBindings.findChildViewById(rootView, id);
      if (onAirContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Found as a plain View rather than a specific widget type, because it is handed to
      // PlayerControlsBinding.bind to resolve its own children.
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // This nested bind runs before toggleRadio is looked up, so anything it throws leaves this
      // method directly instead of through the missing-ID message below. A missing toggleRadio is
      // therefore reported only after the player controls bind without error.
      PlayerControlsBinding binding_playerView = PlayerControlsBinding.bind(playerView);

      id = R.id.toggleRadio;
      Button toggleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleRadioButton == null) {
        break missingId;
      }

      return new MusicPlayerBinding((LinearLayout) rootView, playerContainer, mediaRouteButton,
          musicPlayerArtwork, musicPlayerSongCategory, musicPlayerSongTitle, onAirContainer,
          binding_playerView, toggleRadioButton);
    }
    // id holds the last ID assigned before the break. For example, if musicPlayerSongTitle is
    // absent, id is R.id.musicPlayerSongTitle and the message names that resource, while
    // on_air_container, playerView and toggleRadio are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
