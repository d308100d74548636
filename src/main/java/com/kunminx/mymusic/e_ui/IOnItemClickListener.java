/*
 * Callback that hands a tapped search-history entry's text to its listener.
 */
package com.kunminx.mymusic.e_ui;

public interface IOnItemClickListener {
    void onItemClick(String searchKey);
}
