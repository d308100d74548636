/*
 * Process-wide singleton that keeps one MediaPlayer and reuses it for every track. playAudio
 * resets the player, sets the track's url and prepares it asynchronously, and the prepared
 * listener then starts playback. loadAlbum must run first; until then playAudio does nothing.
 */
package com.kunminx.mymusic.e_player;

import android.media.MediaPlayer;
import android.util.Log;

import com.kunminx.mymusic.e_data.bean.E_TestAlbum;
import com.kunminx.mymusic.e_util.E_ToastUtils;

import java.io.IOException;

/**
 * Plays the tracks of the loaded album, one at a time, by their url.
 */
public class E_PlayerManager {

    public static final E_PlayerManager sManager = new E_PlayerManager();

    public E_TestAlbum mAlbum;
    /**
     * -1 until the first playAudio call with a valid index.
     */
    public int mAlbumIndex = -1;
    public MediaPlayer mMediaPlayer;

    private E_PlayerManager() {
    }

    public static E_PlayerManager getInstance() {
        return sManager;
    }

    public void loadAlbum(E_TestAlbum album) {
        mAlbum = album;
    }

    /**
     * Plays the loaded album's track at this index; an index off the album is ignored.
     */
    public void playAudio(int index) {
        if (mAlbum == null || index < 0 || index >= mAlbum.getMusics().size()) {
            return;
        }
        // The index is stored before the player is touched, so it keeps the new value even when
        // playback fails below.
        mAlbumIndex = index;
        String url = mAlbum.getMusics().get(index).getUrl();
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                // The listener is set once, when the player is created, and then starts every
                // prepared track.
                mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            }
            // reset returns the player to idle, so setDataSource is accepted even while a track is
            // playing.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("E_PlayerManager", "Can't play " + url, e);
            E_ToastUtils.show("Play failed");
        }
    }

    public int getAlbumIndex() {
        return mAlbumIndex;
    }
}
