package com.britenia.djlobo.api;

import android.graphics.Bitmap;

import java.io.IOException;

public class ApiFacade {
	private String	host			= "http://app.example";
	/**
	 * singleton instance
	 */
	private static ApiFacade	instance		= null;

	/**
	 * @return singleton instance of this class
	 */
	public static ApiFacade getInstance() {
		if (instance == null) {
			instance = new ApiFacade();
		}
		return instance;
	}

	/**
	 * Request categories
	 * 
	 * @return array of response information
	 */
	public String[] categories() {
		String build = host + "/cms/index.php/api/categories/all/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request songs by time added, in ascending order.
	 * 
	 * @param lastModified
	 *            time added value passed to the server
	 * @return array of response information
	 */
	public String[] newSongs(String lastModified) {
		String build = host + "/cms/index.php/api/music/songs/order/asc/time_added/" + lastModified
				+ "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	public String[] deletedSongs(String lastModified) {
		String build = host + "/cms/index.php/api/music/songs_deleted_ids/last_modified/" + lastModified
				+ "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request music
	 * 
	 * @param id_category
	 *            songs with this id_category will be requested
	 * @return array of response information
	 */
	public String[] music(int id_category) {
		String build = host + "/cms/index.php/api/music/songs/id_cat/" + id_category + "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request events
	 * 
	 * @return array of response information
	 */
	public String[] events() {
		String build = host + "/cms/index.php/api/events/all/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request photos
	 * 
	 * @return array of response information
	 */
	public String[] photos() {
		String build = host + "/cms/index.php/api/photos/all/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request social
	 * 
	 * @return array of response information
	 */
	public String[] social() {
		String build = host + "/cms/index.php/api/extras/social/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request contacts
	 * 
	 * @return array of response information
	 */
	public String[] contacts() {
		String build = host + "/cms/index.php/api/extras/contacts/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request bio
	 * 
	 * @return array of response information
	 */
	public String[] bio() {
		String build = host + "/cms/index.php/api/extras/bio/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request videos
	 * 
	 * @return array of response information
	 */
	public String[] videos() {
		String build = host + "/cms/index.php/api/videos/all/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Send info about download. Server's side will increase count to know how
	 * many times song was downloaded.
	 * 
	 * @param id_song
	 *            id of the song on the server to increase count for
	 * @return array of response information
	 */
	public String[] trackSong(int id_song) {
		String build = host + "/cms/index.php/api/music/count_download/id_song/" + id_song + "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request config
	 * 
	 * @return array of response information
	 */
	public String[] config() {
		String build = host + "/cms/index.php/api/config/all/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * @return array of response information
	 */
	public String[] featuredArtists() {
		String build = host + "/cms/index.php/api/artists/featured/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * @return array of response information
	 */
	public String[] featuredArtistsSong(int id_artist) {
		String build = host + "/cms/index.php/api/music/songs/id_artist/" + id_artist + "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * increase play count.
	 * 
	 * @return array of response information
	 */
	public String[] increasePlayCount(int song_id) {
		String build = host + "/cms/index.php/api/music/count_download/id_song/" + song_id + "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}

	/**
	 * Request a page of songs of a category.
	 * 
	 * @return array of response information
	 */
	public String[] getSongsWithLimit(int id_category, int limit, int offset) {
		String build = host + "/cms/index.php/api/music/songs/id_cat/" + id_category + "/limit/" + limit
				+ "/offset/" + offset + "/key/";
		String[] res = ApiExecutor.getInstance().executeRequest(build);
		return res;
	}
	
	public Images backgroundImages() {
		String build = host + "/main_images/main.json";
		String backgroundImagesResponse = ApiExecutor.getInstance().executeStringRequest(build);
		return Images.from(backgroundImagesResponse);
	}
	
	public Bitmap downloadImageFrom(String url) throws IOException {
		return ApiExecutor.getInstance().downloadImage(host + "/main_images/" + url);
	}
}
