package com.kunminx.mymusic.e_util;

/**
 * A track found on YouTube.
 */
public class E_Music {

    public final String id;
    public final String title;
    public final String artist;
    public final String imageUrl;

    public E_Music(String id, String title, String artist, String imageUrl) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
