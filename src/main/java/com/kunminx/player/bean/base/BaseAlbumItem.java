package com.kunminx.player.bean.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑实体：按序号逐首播放的曲目。
 */
public class BaseAlbumItem<M extends BaseMusicItem, A extends BaseArtistItem> {

    public BaseArtistItem artist;
    public List<M> musics = new ArrayList<>();

    public void setArtist(BaseArtistItem artist) {
        this.artist = artist;
    }

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }
}
