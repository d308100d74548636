/*
 * Immutable value with a title, a summary and an int image id, exposed through getters.
 */
package com.kunminx.mymusic.e_data.bean;

/**
 * A row of the drawer's list.
 */
public class E_LibraryInfo {

    public final String title;
    public final String summary;
    /**
     * imageId is an int id, not an image object.
     */
    public final int imageId;

    public E_LibraryInfo(String title, String summary, int imageId) {
        this.title = title;
        this.summary = summary;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getImageId() {
        return imageId;
    }
}
