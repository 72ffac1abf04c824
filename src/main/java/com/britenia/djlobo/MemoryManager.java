package com.britenia.djlobo;

import java.io.File;

/**
 * Written from its callers: the folder of offline songs (Constants.path) on external storage.
 */
public class MemoryManager {

	private static MemoryManager instance = null;

	public static MemoryManager getInstance() {
		if (instance == null) {
			instance = new MemoryManager();
		}
		return instance;
	}

	/**
	 * Deletes the offline-songs folder with the songs in it; true when the folder is gone.
	 */
	public boolean deleteFolder() {
		File folder = new File(Constants.path);
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		return !folder.exists() || folder.delete();
	}
}
