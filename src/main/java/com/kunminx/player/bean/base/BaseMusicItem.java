package com.kunminx.player.bean.base;

/**
 * 音乐实体：歌手存为任意 BaseArtistItem，读取时作为 A 返回。
 */
public class BaseMusicItem<A extends BaseArtistItem> {

    /**
     * The source a track was found in.
     */
    public enum Type {
        VK, KW, YOUTUBE
    }

    public String musicId;
    public String coverImg;
    public String url;
    public String title;
    public BaseArtistItem artist;
    public Type type;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public A getArtist() {
        return (A) artist;
    }

    public void setArtist(BaseArtistItem artist) {
        this.artist = artist;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
