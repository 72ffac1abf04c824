package com.britenia.djlobo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.britenia.djlobo.activities.MainActivity;
import com.britenia.djlobo.tablet.MainActivityTablet;

/**
 * Singleton that owns two separate status-bar entries: a main notification and a progress
 * notification. Each has a fixed ID, so later calls replace or cancel that same entry.
 */
public class NotificationHelper {

	private static NotificationHelper instance = null;

	private Context context;
	private NotificationManager notificationManager;
	private NotificationCompat.Builder oldNotifBuilder;
	private Notification.Builder notifBuilder;
	private Notification.Builder notifProgressBuilder;
	private NotificationCompat.Builder oldNotifProgressBuilder;

	/**
	 * The two IDs must differ. If they were equal, the main and progress notifications would
	 * replace each other.
	 */
	private final int NOTIFICATION_ID = 14721;
	/**
	 * Both pending intents use this request code and the same activity. With FLAG_UPDATE_CURRENT,
	 * a later call updates the existing PendingIntent instead of adding a second one.
	 */
	private final int NOTIFICATION_REQUEST_CODE = 72141;
	private final int PROGRESS_NOTIFICATION_ID = 5541;

	public static NotificationHelper getInstance(){
		if (instance == null){
			instance = new NotificationHelper();
		}

		return instance;
	}

	/**
	 * Must be called before either create method, since both read this context directly.
	 */
	public void setContext(Context context){
		this.context = context;
	}

	public Context getContext(){
		return this.context;
	}

	/**
	 * Must run before updateNotification and cancelNotification. It builds the builder for the
	 * running API level and fetches notificationManager, which they use.
	 */
	public void createNotification(){

		//create the intent
		Intent intent;
		// Tablets open MainActivityTablet; other devices open MainActivity.
		if (UIhelper.isTablet(context))
			intent = new Intent(context, MainActivityTablet.class);
		else
			intent = new Intent(context, MainActivity.class);

		//now wrap it inside a pending intent
		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		//get the notification manager
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Only one builder is created, chosen by API level. The other builder field stays null, so
		// the update methods must test the same condition.
		if (UIhelper.isApiLevelBelowHoneycomb()){

			// Ongoing and not auto-cancelled, so the entry stays until it is cancelled in code.
			// Tapping it opens the app.
			oldNotifBuilder = new NotificationCompat.Builder(context);
			oldNotifBuilder.setContentTitle("Dj Lobo");

			//set the intent to notification
			oldNotifBuilder.setContentIntent(pendingIntent);

			//set the icon
			oldNotifBuilder.setSmallIcon(R.drawable.icon);
			//set it to ongoing
			oldNotifBuilder.setOngoing(true);
			//set auto cancel to false
			oldNotifBuilder.setAutoCancel(false);
			//set large icon
			oldNotifBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.icon));

		}else{

			//build the notification
			notifBuilder = new Notification.Builder(context);

			//set the title
			notifBuilder.setContentTitle("Dj Lobo");

			//set the intent to notification
			notifBuilder.setContentIntent(pendingIntent);

			//set the icon
			notifBuilder.setSmallIcon(R.drawable.icon);
			//set it to ongoing
			notifBuilder.setOngoing(true);
			//set auto cancel to false
			notifBuilder.setAutoCancel(false);
			//set large icon
			notifBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.icon));
		}

	}

	/**
	 * Rebuilds from the stored builder with new text and posts under NOTIFICATION_ID, replacing
	 * the previous entry. Requires createNotification first.
	 */
	public void updateNotification(String title){

		//get the notification object
		Notification notification;

		// Matches the branch in createNotification. Notification.Builder.build() exists only from
		// Jelly Bean on, so getNotification() is used below it.
		if (UIhelper.isApiLevelBelowHoneycomb()){

			//set the new text
			oldNotifBuilder.setContentText(title);
			//get the notification object
			notification = oldNotifBuilder.build();

		}else {
			//set the new text
			notifBuilder.setContentText(title);

			//get the notification
			if (UIhelper.isApiLevelBelowJellyBean())
				notification = notifBuilder.getNotification();
			else
				notification = notifBuilder.build();
		}

		//notify with the new text
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * Removes only the main entry; the progress notification stays.
	 */
	public void cancelNotification(){
		notificationManager.cancel(NOTIFICATION_ID);
	}

	/**
	 * Same setup as createNotification, but for the progress entry. The title is fixed here; only
	 * the text changes on later updates.
	 */
	public void createProgressNotification(String contentTitle, String contentText){

		//create the intent
		Intent intent;
		if (UIhelper.isTablet(context))
			intent = new Intent(context, MainActivityTablet.class);
		else
			intent = new Intent(context, MainActivity.class);


		//now wrap it inside a pending intent
		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);


		//get the notification manager
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Same API split as createNotification; updateProgressNotification relies on it.
		if (UIhelper.isApiLevelBelowHoneycomb()){

			oldNotifProgressBuilder = new NotificationCompat.Builder(context);
			oldNotifProgressBuilder.setContentTitle(contentTitle);

			//set the new text
			oldNotifProgressBuilder.setContentText(contentText);

			//set the intent
			oldNotifProgressBuilder.setContentIntent(pendingIntent);

			//set the icon
			oldNotifProgressBuilder.setSmallIcon(R.drawable.icon);
			//set it to ongoing
			oldNotifProgressBuilder.setOngoing(true);
			//set auto cancel to false
			oldNotifProgressBuilder.setAutoCancel(false);
			//set the large icon
			oldNotifProgressBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.icon));

		}else{
			//build the notification
			notifProgressBuilder = new Notification.Builder(context);

			//set the title
			notifProgressBuilder.setContentTitle(contentTitle);

			//set the new text
			notifProgressBuilder.setContentText(contentText);

			//set the intent
			notifProgressBuilder.setContentIntent(pendingIntent);

			//set the icon
			notifProgressBuilder.setSmallIcon(R.drawable.icon);
			//set it to ongoing
			notifProgressBuilder.setOngoing(true);
			//set auto cancel to false
			notifProgressBuilder.setAutoCancel(false);
			//set the large icon
			notifProgressBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.icon));
		}
	}

	/**
	 * Requires createProgressNotification first; posts under PROGRESS_NOTIFICATION_ID.
	 */
	public void updateProgressNotification(String text){

		//get the notification object
		Notification notification;

		if (UIhelper.isApiLevelBelowHoneycomb()){

			//set the new text
			oldNotifProgressBuilder.setContentText(text);
			//get the notification object
			notification = oldNotifProgressBuilder.build();

		}else {

			//set the new text
			notifProgressBuilder.setContentText(text);
			//get the notification
			if (UIhelper.isApiLevelBelowJellyBean())
				notification = notifProgressBuilder.getNotification();
			else
				notification = notifProgressBuilder.build();
		}

		//notify with the new text
		notificationManager.notify(PROGRESS_NOTIFICATION_ID, notification);


	}

	/**
	 * Removes only the progress entry.
	 */
	public void dismissProgressNotification(){
		notificationManager.cancel(PROGRESS_NOTIFICATION_ID);
	}


}
