package com.britenia.djlobo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.britenia.djlobo.Constants;
import com.britenia.djlobo.R;
import com.britenia.djlobo.UIhelper;
import com.britenia.djlobo.db.DatabaseHelper;

/**
 * Fragment that has a WebView and loads the content from an url on it
 *
 */
public class WebViewFragment extends Fragment implements View.OnClickListener {
	/**
	 * Url to display on the WebView
	 */
	private String url = null;
	/**
	 * WebView of the fragment
	 */
	private WebView webView;
	/**
	 * Cue indicator shown on left side menu
	 */
	private TextView cueIndicator;
	/**
	 * Title of this fragment
	 */
	private TextView title;
	/**
	 * True when this fragment is running on a tablet
	 */
	private boolean isTablet;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be set before onCreateView, which picks the layout from it.
		isTablet = UIhelper.isTablet(getActivity());
    }
	
	@Override
	public void onResume(){
		super.onResume();
		//Register BroadCastReceiver
		if(!isTablet){
			IntentFilter filter2 = new IntentFilter("com.britenia.djlobo.updateCueIndicator");
	        getActivity().registerReceiver(updateCueInd, filter2);
		} 
	}
	
	@Override
	public void onPause(){
		super.onPause();
		if(!isTablet){
			getActivity().unregisterReceiver(updateCueInd);
		}
	}
	
	/**
	 * Broadcast receiver to update the cue indicator
	 */
	private BroadcastReceiver updateCueInd = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.britenia.djlobo.updateCueIndicator")) {
            	updateCueIndicator();
            }
        }
    };
    
    /**
     * Checks the amount of songs in the queue and updates
     * the left side menu counter.
     */
    private void updateCueIndicator(){
    	Cursor c = DatabaseHelper.songDatabase(getActivity()).getSongsFromCue(Constants.CueName);
		int cueCount = 0;
		// A null cursor counts as an empty queue, which hides the counter instead of showing 0.
		if(c == null){
			cueCount = 0;
		}else{
			cueCount = c.getCount();
			c.close();
		}
		if(cueCount == 0){
			cueIndicator.setVisibility(View.INVISIBLE);
		}else{
			cueIndicator.setVisibility(View.VISIBLE);
			cueIndicator.setText(String.valueOf(cueCount));
		}
    }
     
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		 Bundle savedInstanceState) {
		View v;
		// Phones get webview_layout with the action bar views. Tablets get bio_view, which holds
		// only the WebView, so cueIndicator and title stay null there.
		if(!isTablet){
			v = inflater.inflate(R.layout.webview_layout, null);
			//Set listeners for cue indicator, menu button, and title on actionbar
			cueIndicator = (TextView)v.findViewById(R.id.center_cue_indicator);
			Button menuBtn = (Button)v.findViewById(R.id.left_menu_center);
			menuBtn.setOnClickListener(this);
			//Set the webView
			webView = (WebView)v.findViewById(R.id.webview_id);
			//Get a reference to the title
			title = (TextView)v.findViewById(R.id.center_list_title); 
		}else{
			v = inflater.inflate(R.layout.bio_view, null);
			//Set the webView
			webView = (WebView)v.findViewById(R.id.bio_textView);
		}
		return v;
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.left_menu_center){
			// The menu toggle is reached only when the host is MainActivity; with any other host
			// the click does nothing.
			if(getActivity() != null && getActivity() instanceof MainActivity){
				MainActivity ma = (MainActivity)getActivity();
            	ma.toggle();
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		//Get the url
		url = getArguments().getString("com.britenia.djlobo.urlString");
		// Guarded because cueIndicator and title exist only in the phone layout.
		if(!isTablet){
			//Set the cue indicator using the songs in the queue database
			updateCueIndicator();
			//Set the title
			title.setText(getArguments().getString("fragmentTitle"));	
		}
		//Load the url in the webview
		webView.loadUrl(url);
	}

}
