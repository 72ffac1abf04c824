package com.britenia.djlobo.api;

import android.text.Html;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {
	private static ApiHelper	instance			= null;
	public final static String	OK					= "OK";
	public final static String	NO_DATA_FOUND		= "No data found.";
	public final static String	JSON_ERROR			= "Error parsing json!";
	public final static String	SERVER_ERROR		= "Server error!";
	private final String		TAG					= "ApiHelper";

	public ApiHelper() {}

	public static ApiHelper getInstance() {
		if (instance == null) {
			instance = new ApiHelper();
		}
		return instance;
	}

	/**
	 * Checks if request was successful
	 * 
	 * @param jsonResponse
	 *            response object to check
	 * @return array with result. If response is OK array will be with length
	 *         two, with OK and parsed result. Otherwise array has response
	 *         information and only one element inside.
	 */
	public String[] isValidResponse(JSONObject jsonResponse) {
		String [] response;
		boolean status;
		if (jsonResponse == null) {
			response = new String[]{SERVER_ERROR};
		} else {
			try {
				status = jsonResponse.getBoolean("status");
				if (status) {
					String resultString = jsonResponse.toString();
					resultString = Html.fromHtml(resultString).toString();
					resultString = Html.fromHtml(resultString).toString();
					response = new String[]{OK, resultString};
				} else {
					String error = jsonResponse.getString("error");
					response = new String[]{error};
				}
			} catch (JSONException jsone) {
				try {
					String error = jsonResponse.getString("error");
					response = new String[]{error};
				} catch (JSONException jsonex) {
					jsonex.printStackTrace();
					Log.e(TAG, jsone.getMessage());
					response = new String[]{JSON_ERROR};
				}
			}
		}
		return response;
	}
}
