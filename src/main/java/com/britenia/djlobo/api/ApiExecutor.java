package com.britenia.djlobo.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.britenia.djlobo.db.ImageCache;
import com.parse.FunctionCallback;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiExecutor {
	private static ApiExecutor	instance		= null;
	private final String key;
	private static final int	SO_TIMEOUT		= 50000;								// Socket
																						// Operation
																						// Timeout
																						// in
																						// milliseconds
	private static final int	CONN_TIMEOUT	= 50000;								// Connection
																						// Timeout
																						// in
																						// milliseconds

	public ApiExecutor() {
		key = "YOUR_API_KEY";
	}

	public static ApiExecutor getInstance() {
		if (instance == null) {
			instance = new ApiExecutor();
		}
		return instance;
	}

	public String executeStringRequest(String url) {
		DefaultHttpClient defaultHttpClient;
		// Prepare the HttpGet object
		HttpGet httpGet = new HttpGet(url);
		// Prepare the HttpParams object
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, CONN_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);

		try {
			// Prepare the DefaultHttpClient object
			defaultHttpClient = new DefaultHttpClient(httpParameters);
			// Execute the HttpGet object and return the response
			HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
			// Converting the HttpResponse object to a String
			HttpEntity httpEntity = httpResponse.getEntity();
			String mainImagesJson = EntityUtils.toString(httpEntity);
			return mainImagesJson;
		} catch (ClientProtocolException cpe) {
			// Print some debug info
			cpe.printStackTrace();
		} catch (IOException ioex) {
			// Print some debug info
			ioex.printStackTrace();
		}

		return null;
	}
	
	public Bitmap downloadImage(String url) throws IOException {
		Bitmap bmp;
		final String fileName = Base64.encodeToString(url.getBytes(), Base64.CRLF);
		
		Bitmap bitmap = ImageCache.readImage(fileName);
		
		if (bitmap == null) {
			HttpUriRequest request = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse response = httpClient.execute(request);
				StatusLine statusLine = response.getStatusLine();
				int statusCode = statusLine.getStatusCode();
				if (statusCode == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					byte[] bytes = EntityUtils.toByteArray(entity);
					bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					ImageCache.writeImage(fileName, bmp);
				} else {
					throw new IOException("Download failed, HTTP response code "
							+ statusCode + " - " + statusLine.getReasonPhrase());
				}
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} else {
			bmp = bitmap;
		}
		return bmp;
	}
	
	public void downloadImageInBackground(final String url, final FunctionCallback<Bitmap> callback) {
		new AsyncTask<Object, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Object[] opts) {
				Bitmap result = null;
				try {
					result = new ApiExecutor().downloadImage(url);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				super.onPostExecute(result);
				if (result != null) {
					callback.done(result, null);
				}
			}
		}.execute();
	}

	/**
	 * Executes request and retrieves array of response information about
	 * success or original error message. Returned array always has at least one
	 * element. If request is successful array length is two, first one is OK
	 * and second one represents result. If request is unsuccessful array length
	 * is one, first element represents error message.
	 * 
	 * @param url
	 *            all parts of url for act, except the key value (i.e.
	 *            extras/bio/key/)
	 * @return array of response information {@link ApiHelper}
	 */
	public String[] executeRequest(String url) {
		String[] res;
		DefaultHttpClient defaultHttpClient;
		JSONObject jsonObj = null;
		String build = url + key;
		// Prepare the HttpGet object
		HttpGet httpGet = new HttpGet(build);
		// Prepare the HttpParams object
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, CONN_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);

		try {
			// Prepare the DefaultHttpClient object
			defaultHttpClient = new DefaultHttpClient(httpParameters);
			// Execute the HttpGet object and return the response
			HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
			// Converting the HttpResponse object to a JSONObject
			HttpEntity httpEntity = httpResponse.getEntity();
			String responseString = EntityUtils.toString(httpEntity);
			jsonObj = new JSONObject(responseString);
			res = ApiHelper.getInstance().isValidResponse(jsonObj);
			System.out.println(jsonObj.toString(2));
			
		} catch (FileNotFoundException ffne) {
			res = ApiHelper.getInstance().isValidResponse(jsonObj);
			res[0] = ApiHelper.NO_DATA_FOUND;
			ffne.printStackTrace();
		} catch (IOException ioex) {
			res = ApiHelper.getInstance().isValidResponse(jsonObj);
			ioex.printStackTrace();
		} catch (JSONException jsonex) {
			res = ApiHelper.getInstance().isValidResponse(jsonObj);
			jsonex.printStackTrace();
		} catch (Exception ex) {
			res = ApiHelper.getInstance().isValidResponse(jsonObj);
			ex.printStackTrace();
		}
		return res;
	}
}
