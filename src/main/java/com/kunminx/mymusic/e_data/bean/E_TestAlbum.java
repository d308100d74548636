/*
 * Album entity that binds the player library's base album type to its own nested music and artist
 * types, adding only a public albumMid string.
 */
package com.kunminx.mymusic.e_data.bean;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

/**
 *
 *
 * 专辑Test 实体
 *
 *
 */

public class E_TestAlbum extends BaseAlbumItem<E_TestAlbum.TestMusic, E_TestAlbum.TestArtist> {

    public String albumMid;

    public void setAlbumMid(String albumMid) {
        this.albumMid = albumMid;
    }

    public static class TestMusic extends BaseMusicItem<TestArtist> {

    }

    public static class TestArtist extends BaseArtistItem {

    }
}
