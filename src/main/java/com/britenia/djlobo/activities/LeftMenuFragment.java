/*
 * Builds the app's sliding left menu: a fixed list of fifteen entries with icons, plus a pager of
 * featured artists read from the song database, eight per page. onCreateView inflates the layout
 * and opens the database. onActivityCreated then fills both adapters, so it depends on those two
 * steps having run. Tapping a row sends MainActivity to a content screen or the right menu, and
 * tapping an artist image builds a details fragment that is swapped in once the menu has closed.
 * Two receivers, live between onResume and onPause, reload the artist arrays or redraw the cue
 * count.
 */
package com.britenia.djlobo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;

public class LeftMenuFragment extends ListFragment {

    /**
     * Row titles read from string resources, in display order; index i pairs with menuPictures[i]
     * and with position i in manageOnListClick.
     */
    private String[] menuItems;
    /**
     * Drawable ids for the row icons, with the same length and order as menuItems.
     */
    private int[] menuPictures;
    private CustomListAdapter listAdapter;
    private FeaturedAdapter featuredAdapter;
    private ViewPager featuredArtistPager;
    private CirclePageIndicator indicator;
    /**
     * Parallel arrays filled by setAdapterStrings, one cursor row per index, so index i of
     * artistNames, imageUrls and ids describes the same artist. They stay null until a query
     * returns at least one row, and a later empty query leaves the earlier values in place.
     */
    private String[] artistNames, imageUrls;
    private int[] ids;

    /**
     * Opened in onCreateView and queried by setAdapterStrings and by the cue counter in
     * CustomListAdapter.
     */
    SongDB songDB;

    /**
     * Both arrays hold fifteen entries in matching order, and CustomListAdapter indexes both with
     * the row position, so adding a row means adding to each array and to manageOnListClick.
     */
    private void initListItems() {

        menuItems = new String[]{
                getString(R.string.player),
                getString(R.string.cue),
                getString(R.string.music_categories),
                getString(R.string.favorites),
                getString(R.string.playlists),
                getString(R.string.bookmarks),
                getString(R.string.social),
                getString(R.string.events),
                getString(R.string.biography),
                getString(R.string.photos),
                getString(R.string.book_me),
                getString(R.string.videos),
                getString(R.string.settings),
                getString(R.string.terms_and_condition),
                getString(R.string.privacy_policy)
        };

        menuPictures = new int[]{
                R.drawable.ic_player,
                R.drawable.ic_cue,
                R.drawable.ic_category,
                R.drawable.ic_favorites,
                R.drawable.ic_playlist,
                R.drawable.ic_bookmark_white,
                R.drawable.ic_social,
                R.drawable.ic_events,
                R.drawable.ic_bio,
                R.drawable.ic_photo,
                R.drawable.ic_contacts,
                R.drawable.ic_video,
                R.drawable.ic_settings,
                R.drawable.ic_terms,
                R.drawable.ic_privacy
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;

        // With a null parent, no container layout parameters are applied to the root of left_menu.
        v = inflater.inflate(R.layout.left_menu, null);
        featuredArtistPager = (ViewPager) v.findViewById(R.id.pager);
        indicator = (CirclePageIndicator)v.findViewById(R.id.indicator);
        // Must run before onActivityCreated, because setAdapterStrings reads from this database
        // there.
        songDB = DatabaseHelper.songDatabase(getActivity());

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arrays must exist before the adapter is built, since getView reads menuItems and
        // menuPictures by position.
        initListItems();

        listAdapter = new CustomListAdapter(getActivity(), R.layout.custom_left_menu_row, R.id.menu_item_id, menuItems);
        setListAdapter(listAdapter);

        // The pager only gets an adapter when at least one artist was found; otherwise it stays
        // empty until updateAdapter builds one.
        setAdapterStrings();

        if (artistNames != null) {
            featuredAdapter = new FeaturedAdapter(getActivity(), artistNames, imageUrls, ids);
            featuredArtistPager.setAdapter(featuredAdapter);
            indicator.setViewPager(featuredArtistPager);
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        manageOnListClick(position);
    }

    /**
     * Maps each row to a MainActivity action: toggleMenu with a content index,
     * toggleMenuThenRightMenu with a right-menu index, or, at row 12, a SettingsActivity launch.
     * The numbers passed are not the row positions: row 2 opens right menu 0 and row 13 passes 14.
     * Positions outside 0 to 14, and any host other than MainActivity, do nothing.
     */
    private void manageOnListClick(int position) {
        MainActivity ma = checkIfActivity();
        if (ma != null) {
            if (position == 0)
                ma.toggleMenu(0);
            else if (position == 1)
                ma.toggleMenuThenRightMenu(1);
            else if (position == 2)
                ma.toggleMenuThenRightMenu(0);
            else if (position == 3)
                ma.toggleMenuThenRightMenu(2);
            else if (position == 4)
                ma.toggleMenuThenRightMenu(4);
            else if (position == 5)
                ma.toggleMenuThenRightMenu(5);
            else if (position == 6)
                ma.toggleMenu(1);
            else if (position == 7)
                ma.toggleMenu(2);
            else if (position == 8)
                ma.toggleMenu(3);
            else if (position == 9)
                ma.toggleMenu(4);
            else if (position == 10)
                ma.toggleMenu(5);
            else if (position == 11)
                ma.toggleMenu(6);
            else if (position == 12)
                getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
            else if (position == 13)
                ma.toggleMenu(14);
            else if (position == 14)
                ma.toggleMenu(15);
        }
    }

    /**
     * Returns the host as MainActivity, or null when detached or hosted elsewhere, so callers skip
     * navigation instead of failing on the cast.
     */
    private MainActivity checkIfActivity(){
        return (getActivity() != null)
                && (getActivity() instanceof MainActivity) ?
                ((MainActivity) getActivity()) :
                null;
    }

    /**
     * Sizes all three arrays to the cursor's row count and copies each row into them. With a null
     * or empty cursor the fields keep their old values. The cursor is closed whenever it is
     * non-null.
     */
    public void setAdapterStrings() {
        Cursor c = songDB.getArtists();
        if (c != null && c.moveToFirst()) {
        artistNames = new String[c.getCount()];
        imageUrls = new String[c.getCount()];
        ids = new int[c.getCount()];

        c.moveToFirst();

        do
        {
            String artist_name = c.getString(c.getColumnIndex("artist_name"));
            String image_url = c.getString(c.getColumnIndex("artist_thumbnail"));
            int id_artist = c.getInt(c.getColumnIndex("id_artist"));
            // Cursor positions count from 0, so the position is the array index directly: with 11
            // rows, indices run 0 to 10.
            int pos = c.getPosition();
            artistNames[pos] = artist_name;
            imageUrls[pos] = image_url;
            ids[pos] = id_artist;

        }
        while ( c.moveToNext() );

        }
        if (c != null) {
            c.close();
        }

    }

    /**
     * Reloads the arrays. It then refreshes the existing pager adapter, or builds one and binds
     * the indicator if onActivityCreated found no artists.
     */
    private void updateAdapter() {
        setAdapterStrings();

        if(featuredAdapter != null){
            // Pages read artistNames directly, and getItemPosition returns POSITION_NONE, so this
            // call rebuilds every page from the reloaded arrays.
            featuredAdapter.notifyDataSetChanged();
        }
        else {
           featuredAdapter = new FeaturedAdapter(getActivity(),
                                                      artistNames,
                                                      imageUrls,
                                                      ids);
           featuredArtistPager.setAdapter(featuredAdapter);
           indicator.setViewPager(featuredArtistPager);
       }

    }

    /**
     * Registered in onResume and unregistered in onPause, so refreshes only arrive while the
     * fragment is resumed.
     */
    private BroadcastReceiver updateFeaturedAdapter = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The intent filter already limits the action; this check also covers a null intent or
            // action.
            if(intent != null && intent.getAction() != null &&
                    intent.getAction().equals("com.britenia.djlobo.updateFeaturedAdapter")) {

                updateAdapter();

            }
        }
    };

    /**
     * Redraws the list so getView queries the database again for the cue song count.
     */
    private BroadcastReceiver updateLeftListCue = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getAction() != null &&
                    intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")){

                listAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Pages featured artists in groups of eight. Each page inflates featured_item with eight
     * title, image and spinner slots, fills as many as that page has artists and hides the rest.
     */
    private class FeaturedAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private DisplayImageOptions options;

        /**
         * Pages read artistNames, imageUrls and ids from the enclosing fragment. One default
         * drawable is shown for an empty URL, for a failed load and while loading. Images are
         * cached on disk, decoded as RGB_565 and faded in over 300 ms.
         */
        public FeaturedAdapter(Context context, String[] titles, String[] imgs, int[] ids) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.featuredartists_default)
                    .showImageOnFail(R.drawable.featuredartists_default)
                    .showStubImage(R.drawable.featuredartists_default)
                    .cacheOnDisc()
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }

        // One page holds up to eight artists
        @Override
        public int getCount() {
            // Rounds the division up: 17 artists give 17 / 8 = 2, plus 1 for the remainder, so 3
            // pages, while 16 artists give exactly 2.
            return (artistNames.length % 8 != 0) ? artistNames.length / 8 + 1 : artistNames.length / 8;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view belongs to a page
            // only when it is that same object.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // Inflated without a parent and attached to the pager below.
            View imageLayout = inflater.inflate(R.layout.featured_item, null);

            TextView featured_title_1 = (TextView) imageLayout.findViewById(R.id.featured_title_1);
            final ImageView featured_icon_1 = (ImageView) imageLayout.findViewById(R.id.featured_icon_1);
            final ProgressBar progBar1 = (ProgressBar) imageLayout.findViewById(R.id.progressBar1);

            TextView featured_title_2 = (TextView) imageLayout.findViewById(R.id.featured_title_2);
            final ImageView featured_icon_2 = (ImageView) imageLayout.findViewById(R.id.featured_icon_2);
            final ProgressBar progBar2 = (ProgressBar) imageLayout.findViewById(R.id.progressBar2);

            TextView featured_title_3 = (TextView) imageLayout.findViewById(R.id.featured_title_3);
            final ImageView featured_icon_3 = (ImageView) imageLayout.findViewById(R.id.featured_icon_3);
            final ProgressBar progBar3 = (ProgressBar) imageLayout.findViewById(R.id.progressBar3);

            TextView featured_title_4 = (TextView) imageLayout.findViewById(R.id.featured_title_4);
            final ImageView featured_icon_4 = (ImageView) imageLayout.findViewById(R.id.featured_icon_4);
            final ProgressBar progBar4 = (ProgressBar) imageLayout.findViewById(R.id.progressBar4);

            TextView featured_title_5 = (TextView) imageLayout.findViewById(R.id.featured_title_5);
            final ImageView featured_icon_5 = (ImageView) imageLayout.findViewById(R.id.featured_icon_5);
            final ProgressBar progBar5 = (ProgressBar) imageLayout.findViewById(R.id.progressBar5);

            TextView featured_title_6 = (TextView) imageLayout.findViewById(R.id.featured_title_6);
            final ImageView featured_icon_6 = (ImageView) imageLayout.findViewById(R.id.featured_icon_6);
            final ProgressBar progBar6 = (ProgressBar) imageLayout.findViewById(R.id.progressBar6);

            TextView featured_title_7 = (TextView) imageLayout.findViewById(R.id.featured_title_7);
            final ImageView featured_icon_7 = (ImageView) imageLayout.findViewById(R.id.featured_icon_7);
            final ProgressBar progBar7 = (ProgressBar) imageLayout.findViewById(R.id.progressBar7);

            TextView featured_title_8 = (TextView) imageLayout.findViewById(R.id.featured_title_8);
            final ImageView featured_icon_8 = (ImageView) imageLayout.findViewById(R.id.featured_icon_8);
            final ProgressBar progBar8 = (ProgressBar) imageLayout.findViewById(R.id.progressBar8);

            // Gathers the slots into arrays so the loops below can address slot k by index.
            TextView[] tws = new TextView[8];
            tws[0] = featured_title_1;
            tws[1] = featured_title_2;
            tws[2] = featured_title_3;
            tws[3] = featured_title_4;
            tws[4] = featured_title_5;
            tws[5] = featured_title_6;
            tws[6] = featured_title_7;
            tws[7] = featured_title_8;

            ImageView[] iws = new ImageView[8];
            iws[0] = featured_icon_1;
            iws[1] = featured_icon_2;
            iws[2] = featured_icon_3;
            iws[3] = featured_icon_4;
            iws[4] = featured_icon_5;
            iws[5] = featured_icon_6;
            iws[6] = featured_icon_7;
            iws[7] = featured_icon_8;

            ProgressBar[] sps = new ProgressBar[8];
            sps[0] = progBar1;
            sps[1] = progBar2;
            sps[2] = progBar3;
            sps[3] = progBar4;
            sps[4] = progBar5;
            sps[5] = progBar6;
            sps[6] = progBar7;
            sps[7] = progBar8;

            int index, xpos, loopIndex, maxPos;

            // Page p shows artists from p*8 up to but not including maxPos, capped at the array
            // length: with 17 artists, page 2 covers index 16 only, so maxPos is 17.
            maxPos = 8 * (position + 1);
            if (maxPos > artistNames.length)
                maxPos = artistNames.length;

            // index counts slots and xpos counts artists. The loop stops when either the eight
            // slots or the page's artists run out, leaving index at the first unused slot.
            for (index = 0, xpos = position * 8;
                 index < tws.length && xpos < maxPos;
                 index++, xpos++) {

                initViews(tws[index], iws[index], xpos, sps[index]);

            }

            // Hide the slots left empty on the last page
            for (loopIndex = index; loopIndex < 8; loopIndex++) {
                // In the 17-artist case, page 2 fills slot 0 and this loop hides slots 1 to 7.
                setVisibility(iws[loopIndex], tws[loopIndex]);

            }

            ((ViewPager) view).addView(imageLayout, 0);

            // The returned view is the key later passed to isViewFromObject and destroyItem.
            return imageLayout;
        }

        /**
         * INVISIBLE keeps the space the slot takes up in the layout. Turning clicks off stops the
         * blank slot from reacting to touches.
         */
        private void setVisibility(ImageView iw, TextView tw) {
            iw.setVisibility(View.INVISIBLE);
            tw.setVisibility(View.INVISIBLE);
            tw.setBackgroundColor(Color.TRANSPARENT);
            iw.setClickable(false);
            tw.setClickable(false);
        }

        /**
         * Binds artist index position to one slot. It sets the title and starts an asynchronous
         * image load whose listener shows the spinner at the start and hides it when the load
         * completes, fails or is cancelled. The image opens that artist's details when tapped.
         */
        private void initViews(TextView textView, final ImageView imageView, final int position, final ProgressBar spinner) {
            textView.setText(artistNames[position]);
            ImageLoader.getInstance().displayImage(imageUrls[position], imageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    // Failure types other than these three leave message null, so they are not
                    // logged.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    if (message != null) {
                        Log.e("ImageLoader", message);
                    }

                    spinner.setVisibility(View.GONE);
                    // Sets the default drawable directly after a failure, alongside the
                    // showImageOnFail option.
                    imageView.setImageResource(R.drawable.featuredartists_default);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    spinner.setVisibility(View.GONE);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    // position is captured as final, so the click reads ids and artistNames at the
                    // index this slot was bound to, using the array contents at the time of the
                    // click.
                    args.putInt("artistIDargument", ids[position]);
                    args.putString("artistNameArgument", artistNames[position]);
                    Fragment f = new FeaturedArtistDetailsFragment();
                    f.setArguments(args);
                    showArtistDetails(f);
                }
            });
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
         * which is how updateAdapter shows the new artists.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Does nothing if the host is not MainActivity. The Handler is tied to the calling thread,
     * which is the UI thread for clicks, so switchContent runs there 500 ms after toggle.
     */
    public void showArtistDetails(final Fragment f) {
        final MainActivity ma = checkIfActivity();
        if (ma != null) {
            ma.toggle();
            // Let the menu close before switching content
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ma.switchContent(f);
                }
            }, 500);
        }
    }

    /**
     * Recycles menu rows through a ViewHolder and adds a song-count badge to the cue row.
     */
    private class CustomListAdapter extends ArrayAdapter<String> {

        public CustomListAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View row = convertView;

            // A new row is inflated and its child views are looked up once. Recycled rows reuse
            // the holder stored in their tag.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.custom_left_menu_row, parent, false);

                holder = new ViewHolder();
                holder.imgIcon = (ImageView) row.findViewById(R.id.icon_id);
                holder.txtTitle = (TextView) row.findViewById(R.id.menu_item_id);
                holder.cueNumber = (TextView) row.findViewById(R.id.cue_songs_id);

                row.setTag(holder);

            } else {
                holder = (ViewHolder) row.getTag();
            }

            String title = menuItems[position];
            int image = menuPictures[position];
            holder.txtTitle.setText(title);
            holder.imgIcon.setBackgroundResource(image);
            // Reset on every bind because rows are recycled; without it, a recycled cue row could
            // carry its badge onto another item.
            holder.cueNumber.setVisibility(View.GONE);

            // The cue row is found by its title, compared with the cue string ignoring case, not
            // by its position.
            if (title.equalsIgnoreCase(getString(R.string.cue))) {
                holder.cueNumber.setVisibility(View.VISIBLE);
                // Queried each time the cue row is bound. A count of 0 makes the badge INVISIBLE,
                // and any other count shows as text, so 3 shows "3".
                int nr = songDB.getNrSongsFromPlaylist(Constants.CueName);
                if (nr == 0)
                    holder.cueNumber.setVisibility(View.INVISIBLE);
                else {
                    holder.cueNumber.setVisibility(View.VISIBLE);
                    holder.cueNumber.setText(String.valueOf(nr));
                }
            }


            return row;
        }

        /**
         * Holds one row's three child views so getView skips repeated findViewById calls.
         */
        private class ViewHolder {
            TextView txtTitle;
            ImageView imgIcon;
            TextView cueNumber;
        }

    }

    /**
     * Both receivers are registered on the host activity here and removed in onPause, so each
     * register is paired with one unregister.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.britenia.djlobo.updateFeaturedAdapter");
        getActivity().registerReceiver(updateFeaturedAdapter, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.britenia.djlobo.updateCueIndicator");
        getActivity().registerReceiver(updateLeftListCue, filter1);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(updateFeaturedAdapter);
        getActivity().unregisterReceiver(updateLeftListCue);
    }
}
