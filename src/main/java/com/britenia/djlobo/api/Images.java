/*
 * Builds a list of Image entries from the background-images JSON by reading the Android object's
 * transition_duration and images array. It keeps the raw response text so toString returns it
 * unchanged.
 */
package com.britenia.djlobo.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Images extends ArrayList<Image> {
	private Double transitionDuration;
	private String actualResponse;
	
	public Images(Double transitionDuration) {
		this.transitionDuration = transitionDuration;
	}
	
	public int getTransitionDuration() {
		// A value of 0.0 falls back to 10 seconds; other values are truncated to whole seconds and
		// converted to milliseconds, so 2.7 gives 2000 and 0.0 gives 10000.
		return (transitionDuration == 0.0 ? 10 : transitionDuration.intValue()) * 1000;
	}
	
	public void addImageFromResponse(JSONObject image) throws JSONException {
		add(new Image(image));
	}

	public static Images from(String backgroundImagesResponse) {
		try {
			JSONObject androidObject = new JSONObject(backgroundImagesResponse).getJSONObject("Android");
			Double transitionDuration = androidObject.getDouble("transition_duration");
			JSONArray imageArray = androidObject.getJSONArray("images");
			Images images = new Images(transitionDuration);
			images.actualResponse = backgroundImagesResponse;
			
			
			for(int i = 0; i < imageArray.length(); i++) {
				JSONObject image = imageArray.getJSONObject(i);
				images.addImageFromResponse(image);
			}
			return images;
		} catch (Exception e) {
			// Any malformed or missing response yields an empty list
		}
		// Any parse failure discards entries already added and returns an empty list with duration
		// 0.0 and a null toString.
		return new Images(0.0);
	}
	
	@Override
	public String toString() {
		return actualResponse;
	}
}
