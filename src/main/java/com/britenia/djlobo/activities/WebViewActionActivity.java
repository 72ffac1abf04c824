package com.britenia.djlobo.activities;

//Interface that declares methods to change the content of the 
//WebViewFragment
public interface WebViewActionActivity{
	/**
	 * Sets the web url on the webview
	 * @param url
	 */
	public void openWebView(String url);
}
