package com.britenia.djlobo.services;

import android.support.v4.media.MediaMetadataCompat;

import c2.p2_2;

public final class PlaybackMetadataAdapter implements h2.a_2.h_2 {

    public final PlaybackService playbackService;

    public PlaybackMetadataAdapter(PlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    /**
     * Each item's metadata is built by PlaybackService.buildMediaMetadata against the service
     * given at construction.
     */
    @Override
    public final MediaMetadataCompat b(p2_2 item) {
        return PlaybackService.buildMediaMetadata(playbackService, item);
    }
}
