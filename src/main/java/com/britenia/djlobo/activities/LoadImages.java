/*
 * Fetches the background image list from ApiFacade on a background thread and downloads each
 * image's bitmap. The list is then handed to the callback on the main thread.
 */
package com.britenia.djlobo.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.britenia.djlobo.api.ApiFacade;
import com.britenia.djlobo.api.Image;
import com.britenia.djlobo.api.Images;
import com.parse.FunctionCallback;

import java.io.IOException;

public class LoadImages extends AsyncTask<Object, Void, Images> {

    private FunctionCallback<Images> callback;

    public LoadImages(FunctionCallback<Images> callback) {
        this.callback = callback;
    }

    @Override
    protected Images doInBackground(Object[] objects) {
        Images all = ApiFacade.getInstance().backgroundImages();
        // A failed download is printed and skipped, so that image keeps its previous bitmap while
        // the others still load.
        for (Image image : all) {
            try {
                Bitmap bitmap = ApiFacade.getInstance().downloadImageFrom(image.imageUrl());
                image.updateBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return all;
    }

    @Override
    protected void onPostExecute(Images result) {
        super.onPostExecute(result);
        // The error argument is always null; a failure shows up only as an image without a new
        // bitmap.
        this.callback.done(result, null);
    }
}
