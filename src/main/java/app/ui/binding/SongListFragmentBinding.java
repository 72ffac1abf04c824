/*
 * Binds the song_list_fragment layout, exposing the category toolbar and its title text, the
 * artist image and its container, a handle TextView, the songs RecyclerView, an empty-list
 * LinearLayout and a reload ImageView. inflate produces the root unattached and hands it to bind,
 * which looks up eight children in field order. The first missing child aborts the lookup with a
 * NullPointerException that names its resource, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class SongListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final RelativeLayout artistImageContainer;

  @NonNull
  public final Toolbar categoryToolbar;

  @NonNull
  public final TextView categoryToolbarTitle;

  @NonNull
  public final ImageView reloadSongsList;

  @NonNull
  public final LinearLayout songsEmptyList;

  @NonNull
  public final RecyclerView songsList;

  @NonNull
  public final TextView twitterHandle;

  private SongListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView artistImage,
      @NonNull RelativeLayout artistImageContainer, @NonNull Toolbar categoryToolbar,
      @NonNull TextView categoryToolbarTitle, @NonNull ImageView reloadSongsList,
      @NonNull LinearLayout songsEmptyList, @NonNull RecyclerView songsList,
      @NonNull TextView twitterHandle) {
    this.rootView = rootView;
    this.artistImage = artistImage;
    this.artistImageContainer = artistImageContainer;
    this.categoryToolbar = categoryToolbar;
    this.categoryToolbarTitle = categoryToolbarTitle;
    this.reloadSongsList = reloadSongsList;
    this.songsEmptyList = songsEmptyList;
    this.songsList = songsList;
    this.twitterHandle = twitterHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the inflated root, not parent. When
    // attachToParent is true, parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.song_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // The labeled block is a single exit for every failed lookup: id is overwritten just before
    // each search, so at the break it holds the ID whose search returned null. For example, if
    // reloadSongsList is missing, artistImage through categoryToolbarTitle are found and the block
    // breaks with id equal to R.id.reloadSongsList. songsEmptyList, songsList and twitterHandle
    // are then not searched.
    missingId: {
      id = R.id.artistImage;
      ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artistImageContainer;
      RelativeLayout artistImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistImageContainer == null) {
        break missingId;
      }

      id = R.id.categoryToolbar;
      // Toolbar here is the AppCompat widget. A view with this ID that is a different Toolbar
      // class fails the generic cast with ClassCastException.
      Toolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      id = R.id.categoryToolbarTitle;
      TextView categoryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbarTitle == null) {
        break missingId;
      }

      id = R.id.reloadSongsList;
      ImageView reloadSongsList = ViewBindings.findChildViewById(rootView, id);
      if (reloadSongsList == null) {
        break missingId;
      }

      id = R.id.songsEmptyList;
      LinearLayout songsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (songsEmptyList == null) {
        break missingId;
      }

      id = R.id.songsList;
      RecyclerView songsList = ViewBindings.findChildViewById(rootView, id);
      if (songsList == null) {
        break missingId;
      }

      id = R.id.twitterHandle;
      TextView twitterHandle = ViewBindings.findChildViewById(rootView, id);
      if (twitterHandle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new SongListFragmentBinding((LinearLayout) rootView, artistImage,
          artistImageContainer, categoryToolbar, categoryToolbarTitle, reloadSongsList,
          songsEmptyList, songsList, twitterHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
