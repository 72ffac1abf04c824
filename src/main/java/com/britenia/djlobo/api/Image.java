/*
 * Holds one background-image entry parsed from JSON (image name, advertisement link, modification
 * time, advertisement flag), plus a bitmap the caller attaches later with updateBitmap.
 */
package com.britenia.djlobo.api;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class Image {
	private String name;
	private String advertisementUrl;
	private String lastModified;
	private Boolean isAdvertisement;
	private Bitmap bitmap;
	
	/**
	 * All four keys must be present, or JSONException is thrown.
	 */
	public Image(JSONObject response) throws JSONException {
		name = response.getString("image");
		advertisementUrl = response.getString("advertisement_url");
		lastModified = response.getString("last_modified");
		isAdvertisement = response.getBoolean("is_advertisement");
	}

	public Boolean isAdvertisement() {
		return isAdvertisement;
	}
	
	public String advertisementUrl() {
		return advertisementUrl;
	}
	
	public String imageUrl() {
		return name;
	}
	
	/**
	 * Parses on each call, so a non-numeric last_modified fails here with NumberFormatException,
	 * not in the constructor.
	 */
	public long lastModified() {
		return Long.parseLong(lastModified);
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void updateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
