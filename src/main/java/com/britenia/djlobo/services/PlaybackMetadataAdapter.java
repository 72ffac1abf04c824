/*
 * Gives ExoPlayer's media session connector its metadata: each getMetadata call hands the stored
 * playback service and the queried player to the service's static metadata builder.
 */
package com.britenia.djlobo.services;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class PlaybackMetadataAdapter implements MediaSessionConnector.MediaMetadataProvider {

    public final PlaybackService playbackService;

    public PlaybackMetadataAdapter(PlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    @Override
    public final MediaMetadataCompat getMetadata(Player item) {
        return PlaybackService.buildMediaMetadata(playbackService, item);
    }
}
