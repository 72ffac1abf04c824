/*
 * Static helpers that ask for confirmation in a dialog and act only on Yes: adding and removing
 * favorites, saving a song offline and deleting the saved copy, creating or picking a playlist,
 * removing a song from a playlist and adding a song to the cue. Most changes go through SongDB and
 * are followed by a broadcast so receivers can refresh. The offline download runs in DownloadSong,
 * which reads the static context, songTitle and songDB fields that saveOffline fills in, so the
 * task has to be started after saveOffline sets them. Saved files are named by the hash code of
 * the song title, and the download, its database record and removeOffline all share that rule.
 */
package com.britenia.djlobo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.britenia.djlobo.db.DatabaseHelper;
import com.britenia.djlobo.db.SongDB;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

public class SongManagementClass {

	/**
	 * Written by saveOffline and read by DownloadSong in its callbacks, for the progress and
	 * result dialogs, error strings, broadcasts and the database update. Each saveOffline call
	 * overwrites them, so a later call also changes what an earlier download, still running, uses
	 * in its remaining steps.
	 */
	private static Context context = null;
	private static String songTitle = null;
	private static SongDB songDB = null;

	public static void addSongToFavorite(Context context, SongDB songDB, String songTitle, int songId) {

		final Context ctx = context;
		final String songtitle = songTitle;
		final int songid = songId;
		final SongDB db = songDB;
		
		AlertDialog.Builder favoritesBuilder = new AlertDialog.Builder(ctx);
		favoritesBuilder.setTitle(songtitle);
		favoritesBuilder.setMessage(ctx.getString(R.string.add_this_song_to_favorites));



		favoritesBuilder.setPositiveButton(ctx.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Writes 1 as the favorite flag. removeSongFromFavorites writes 0 for the same
				// song id.
				db.updateSongFavorite(songid, 1);
				
				//send the update broadcast
				UIhelper.sendUpdateBroadcast(ctx);
			}
		});

		// Cancel has no listener, so it only closes the dialog and writes nothing.
		favoritesBuilder.setNegativeButton(ctx.getString(R.string.cancel), null);

		AlertDialog dialog = favoritesBuilder.create();
		dialog.show();
	}

	public static void removeSongFromFavorites(Context context, SongDB songDB, String songTitle, int songId) {

		final Context ctx = context;
		final String songtitle = songTitle;
		final int songid = songId;
		final SongDB db = songDB;


		AlertDialog.Builder favoritesBuilder = new AlertDialog.Builder(ctx);
		favoritesBuilder.setTitle(songtitle);
		favoritesBuilder.setMessage(ctx.getString(R.string.remove_this_song_from_favorites));

		favoritesBuilder.setPositiveButton(ctx.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				db.updateSongFavorite(songid, 0);
				
				//send the update broadcast
				UIhelper.sendUpdateBroadcast(ctx);

			}
		});

		favoritesBuilder.setNegativeButton(ctx.getString(R.string.cancel), null);

		AlertDialog dialog = favoritesBuilder.create();
		dialog.show();
	}

	public static void saveOffline(Context context, String songTitle, int songId, SongDB songDB, String url) {

		SongManagementClass.context = context;
		SongManagementClass.songTitle = songTitle;
		SongManagementClass.songDB = songDB;

		final String songtitle = songTitle;
		final Context ctx = context;
		final int song_id = songId;
		final String link = url;


		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setNegativeButton(ctx.getString(R.string.cancel), null);
		builder.setTitle(songTitle);
		builder.setMessage(ctx.getString(R.string.save_offline_question,songTitle));
		builder.setPositiveButton(ctx.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The arguments must stay in this order: doInBackground reads the link at index 0,
				// the title at index 1 and the id, as text, at index 2, which it parses back to an
				// int.
				new DownloadSong().execute(link,songtitle,String.valueOf(song_id));

			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Writes through DatabaseHelper.songDatabase, so it works before any saveOffline call.
	 */
	public static void removeOffline(Context context, String songtitle, final int song_id) {

		final Context ctx =  context;
		final String songTitle = songtitle;

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setNegativeButton(ctx.getString(R.string.cancel), null);
		builder.setTitle(songTitle);
		builder.setMessage(ctx.getString(R.string.remove_offline_question, songTitle));
		builder.setPositiveButton(ctx.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The file name is the decimal hash code of the title, the same name DownloadSong
				// writes, so the file is found only if the title matches the one used when
				// downloading. If no such file is saved, the dialog closes with no message and the
				// database is left unchanged.
				String song_name = String.valueOf(songTitle.hashCode());

				//check if the file exists
				if (MemoryManager.getInstance().checkIfSongIsSaved(song_name)){
					//File exists, deleting it
					if (MemoryManager.getInstance().deleteSong(song_name)){
						//If delete succesfully
						DatabaseHelper.songDatabase(ctx).updateOffline(song_id, 0,"");
						
						//send the update broadcast
						UIhelper.sendUpdateBroadcast(ctx);

						Toast.makeText(ctx.getApplicationContext(), ctx.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
					}else{
						//If not deleted
						Toast.makeText(ctx.getApplicationContext(), ctx.getString(R.string.file_delete_failed), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shown when there are no playlists to pick from. Yes opens createNewPlaylistDialog for the
	 * same song, and No does nothing.
	 */
	public static void noPlaylistsDialog(final Context context,final Activity activity, final int songId, final SongDB songDB) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.no_playlists_title));
		builder.setMessage(context.getString(R.string.no_playlists_message));
		builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				createNewPlaylistDialog(songId, context, songDB, activity);
			}
		});

		builder.setNegativeButton(context.getString(R.string.no), null);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Asks for a playlist name, then creates that playlist and adds the song to it. The activity
	 * is used only to hide the soft keyboard when either button is pressed.
	 */
	private static void createNewPlaylistDialog(final int song_id, final Context context, final SongDB songDB, final Activity activity){

		//inflate the view
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View edit = inflater.inflate(R.layout.new_playlist_dialog,null,false);

		//add the view to the dialog
		AlertDialog.Builder buildPlaylist = new AlertDialog.Builder(context);
		buildPlaylist.setView(edit);
		//initiate and prepare the edit text
		final EditText editText = (EditText) edit.findViewById(R.id.create);

		// Not cancelable, so back presses and outside taps do not close it. Only OK or Cancel can,
		// and both hide the keyboard again.
		buildPlaylist.setCancelable(false);
		buildPlaylist.setTitle(context.getString(R.string.create_new_playlist));

		buildPlaylist.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int arg1) {

				//dismiss the dialog
				dialog.dismiss();

				//hide the keyboard
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				//get the playlist name
				String playlist_name = editText.getText().toString();

				//create the new playlist and add song to it
				songDB.createPlaylist(playlist_name);
				// The song is attached by the name just typed, so the playlist is created first,
				// in the line above, and the song is added after it.
				songDB.addSongToPlaylist(song_id, playlist_name);
			}
		});


		buildPlaylist.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				//dismiss the dialog
				dialog.dismiss();
				//hide the keyboard
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		});

		//create and show the dialog
		AlertDialog builder = buildPlaylist.create();
		builder.show();

		//now show the keyboard
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard open once the dialog is shown, so the name can be typed at once.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * The cursor must already be on its first row and hold at least one playlist, because the
	 * do-while reads a row before it moves. The cursor is closed here, so the caller must not use
	 * it afterwards.
	 */
	public static void createPickDialog(final Context context, final Cursor c, final int song_id, final String songTitle, final SongDB songDB, final Activity activity) {

		// Index 0 holds the create-new entry, so playlist names fill indexes 1 to count. Example:
		// two playlists give an array of three, and a tap on which == 2 selects the second
		// playlist.
		final String[] items = new String[c.getCount()+1];
		items[0] = context.getString(R.string.create_new_playlist);


		int i=0;
		do{		
			String name = c.getString(c.getColumnIndex("playlist_name"));
			i++;
			items[i] = name;

		}while(c.moveToNext());
		//close the cursor
		c.close();

		AlertDialog.Builder choosePlaylist = new AlertDialog.Builder(context);
		choosePlaylist.setTitle(R.string.pick_playlist);
		choosePlaylist.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Index 0 opens the create dialog. Any other index is a playlist name taken
				// straight from items.
				if (which == 0){
					createNewPlaylistDialog(song_id, context, songDB, activity);
				}else{

					final String playlist = items[which];

					AlertDialog.Builder dialog = new AlertDialog.Builder(context);
					dialog.setTitle(songTitle);
					dialog.setMessage(context.getString(R.string.add_this_song_to_playlist,playlist));
					dialog.setNegativeButton(context.getString(R.string.no), null);
					// Yes adds the song to the chosen playlist by name. Unlike the other actions,
					// no broadcast is sent afterwards.
					dialog.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							//add the song to selected playlist
							songDB.addSongToPlaylist(song_id, playlist);
						}
					});

					AlertDialog dialog2 = dialog.create();
					dialog2.show();
				}
			}
		});

		AlertDialog builder = choosePlaylist.create();
		builder.show();
	}

	public static void removeFromPlaylist(final Context context, final String songTitle, final int songId, final SongDB songDB) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(songTitle);
		dialog.setMessage(context.getString(R.string.remove_this_song_from_playlist,songTitle));
		dialog.setNegativeButton(context.getString(R.string.no), null);
		dialog.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//remove the song from the playlist
				songDB.removeSongFromPlaylist(songId,songTitle);

				// update the adapter
				context.sendBroadcast(new Intent("com.britenia.djlobo.updateAdapter"));
			}
		});

		AlertDialog dialog2 = dialog.create();
		dialog2.show();
	}


	//add song to cue playlist
	public static void addSongTocue(final Context context, final SongDB songDB, String songTitle, final int songId) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(songTitle);
		dialog.setMessage(context.getString(R.string.add_this_song_to_cue));
		dialog.setNegativeButton(context.getString(R.string.no), null);
		// On Yes the song joins the playlist named by Constants.CueName, and the
		// updateCueIndicator broadcast lets receivers refresh the cue indicator.
		dialog.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				//add the song to the cue
				songDB.addToCue(Constants.CueName, songId);

				// update the cue indicator
				context.sendBroadcast(new Intent("com.britenia.djlobo.updateCueIndicator"));
			}
		});


		AlertDialog dialog2 = dialog.create();
		dialog2.show();

	}

	/**
	 * Downloads one song to external storage in the background and returns a result string: "OK"
	 * on success, otherwise a message to show. The progress dialog follows the percentage
	 * published while copying. onPostExecute records the outcome through the static songDB in both
	 * cases and shows a success or error dialog.
	 */
	public static class DownloadSong extends AsyncTask <String,Integer,String>{

		private ProgressDialog dialog;
		/**
		 * song_id and name are set in doInBackground and read in onPostExecute to build the saved
		 * path and update the record.
		 */
		private int song_id;
		private String name;

		@Override
		protected void onPreExecute(){
			super.onPreExecute();

			dialog = new ProgressDialog(context);
			dialog.setTitle(context.getString(R.string.downloading, songTitle));
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setCancelable(false);
			dialog.setProgress(0);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			//try to get the file and save it on memory
			String downLink = params[0];
			name = params[1];
			song_id = Integer.parseInt(params[2]);

			//check if the memory is available
			if (MemoryManager.getInstance().hasExternalMemory()){
				InputStream input = null;
				OutputStream os = null;
				try
				{
					URL url = new URL(downLink);
					//rebuild the url through a URI so that characters such as spaces get encoded

					URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
					// toASCIIString also percent-encodes any non-ASCII characters, so the rebuilt
					// URL holds only ASCII.
					url =  new URL(uri.toASCIIString());

					URLConnection connection = url.openConnection();
					connection.connect();
					// this will be useful so that you can show a typical 0-100% progress bar
					long fileLength = connection.getContentLength();

					//check if we have enough space
					if (!MemoryManager.getInstance().hasAvailableSpace(fileLength))
						return context.getString(R.string.no_space_available);

					//create the folder
					MemoryManager.getInstance().createFolder();

					// create a stream to get file from the url
					input = new BufferedInputStream(url.openStream());
					// The file is Constants.path plus the title's hash code plus .mp3.
					// onPostExecute stores this same path, and removeOffline finds the file by the
					// same hash. A negative hash code just gives a name that starts with a minus
					// sign.
					os = new FileOutputStream(Constants.path + "/" + String.valueOf(name.hashCode()) + ".mp3");

					// Copies in 1024-byte chunks and stops at end of stream or once the task is
					// cancelled.
					byte data[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1 && !isCancelled()) {
						// Progress is a percentage of the content length: after 524288 of 2097152
						// bytes it publishes 25. When the server gives no length, getContentLength
						// returns -1 and no progress is published.
						total += count;
						// publishing the progress....
						if (fileLength > 0)
							publishProgress((int) (total * 100 / fileLength));
						os.write(data, 0, count);
					}

					os.flush();
					os.close();
					input.close();

				}
				catch(Exception e)
				{
					e.printStackTrace();
					// The exception message becomes the result and is shown as the error dialog's
					// text. toString is the fallback when the message is null.
					return e.getMessage() != null ? e.getMessage() : e.toString();
				}
				finally
				{
					try { if (input != null) input.close(); } catch (Exception ignored) {}
					try { if (os != null) os.close(); } catch (Exception ignored) {}
				}
			}else{

				//check if the memory is mounted
				if (!MemoryManager.getInstance().isExternalMemoryMounted()){
					return context.getString(R.string.no_memory_mounted);
				}

				//check if we can write
				if (!MemoryManager.getInstance().isExternalMemoryWritable()){
					return context.getString(R.string.no_permission_to_write);
				}
			}

			return "OK";
		}

		@Override
		protected void onProgressUpdate(Integer[] values) {
			super.onProgressUpdate(values);

			dialog.setProgress(values[0]);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (dialog != null && dialog.isShowing())
				dialog.dismiss();

			//check if it's ok
			if (result.equals("OK")){
				//update database
				songDB.updateOffline(song_id, 1, Constants.path + "/" + String.valueOf(name.hashCode()) + ".mp3");

				context.sendBroadcast(new Intent("com.britenia.djlobo.updateAdapter"));

				//show the success dialog
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle(context.getString(R.string.success));
				dialog.setMessage(context.getString(R.string.download_completed));
				dialog.setPositiveButton(context.getString(R.string.ok), null);
				AlertDialog d = dialog.create();
				d.show();
			}else{

				//update the database
				songDB.updateOffline(song_id, 0, "");
				//show the error dialog
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				// Any result other than "OK" counts as an error: the offline flag has just been
				// reset to 0 with an empty path, and the result text is shown as the message.
				dialog.setTitle(context.getString(R.string.error_title));
				dialog.setMessage(result);
				dialog.setPositiveButton(context.getString(R.string.ok), null);
				AlertDialog d = dialog.create();
				d.show();
			}
		}
	}



}
