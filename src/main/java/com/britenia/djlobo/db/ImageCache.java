/*
 * Stores and loads bitmaps as PNG files in the app's private internal storage, through a static
 * instance that holds a Context. initialize must run before writeImage or readImage, which
 * otherwise throw NullPointerException on the null instance.
 */
package com.britenia.djlobo.db;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCache {
	
	private Context context;
	
	private static ImageCache imageCache;
	
	public static void initialize(Context c) {
		imageCache = new ImageCache();
		imageCache.context = c;
	}
	
	public static void writeImage(String filename, Bitmap icon) {
		
		Context c = imageCache.context;
		
		try {
			FileOutputStream fos = c.openFileOutput(filename, Context.MODE_PRIVATE);
			icon.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the file does not exist or cannot be decoded; other I/O errors are
	 * printed.
	 */
	public static Bitmap readImage(String filename) {
		Context c = imageCache.context;
		
		Bitmap icon = null;
		
		try {
			FileInputStream fis = c.openFileInput(filename);
			try {
				icon = BitmapFactory.decodeStream(fis);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return icon;
	}
	
}
