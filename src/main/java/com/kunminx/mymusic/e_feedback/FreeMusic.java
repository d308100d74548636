/*
 * Holds settings with built-in defaults: ad, update and promotion flags, a popup probability,
 * engine and version strings, and two name lists. Most members are plain accessors. The two list
 * getters add default names only when their list is empty. getVersionJMD converts its stored
 * string to an int and falls back to a default when the string is empty.
 */
package com.kunminx.mymusic.e_feedback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeMusic {
    public boolean showAD = true;
    public boolean showUpdate = false;
    public boolean forcedUpdate = false;
    public String promotionID = "";
    public int popupProbability = 1;
    public String promotionHtml = "Faster download speed, faster listening speed...";
    public boolean tubeDownload = true;
    public boolean isJMD = false;
    /**
     * Kept as a string and parsed only in getVersionJMD, so a non-numeric value set here fails
     * there.
     */
    public String VersionJMD = "9999999";
    public String TubeEngine = "2";
    public int strategyAD = 1;
    public boolean pb_xnj = false;

    public int adPriority = 12;
    /**
     * Both lists start empty, which is what triggers the defaults in their getters.
     */
    public List<String> songNames = new ArrayList<>();
    public List<String> singerNames = new ArrayList<>();

    public FreeMusic() {
    }

    public boolean isPb_xnj() {
        return pb_xnj;
    }

    public void setPb_xnj(boolean pb_xnj) {
        this.pb_xnj = pb_xnj;
    }

    public void setAdPriority(int prio) {
        this.adPriority = prio;
    }

    public int getStrategyAD() {
        return strategyAD;
    }

    public void setStrategyAD(int strategyAD) {
        this.strategyAD = strategyAD;
    }

    /**
     * Defaults are added into the same list that is returned, so they are added only once. If
     * addSingerNames ran first, the list is not empty and no defaults are added; for example, one
     * added name yields a list of just that name.
     */
    public List<String> getSingerNames() {
        if (singerNames.size() < 1) {
            singerNames.add("tips-official");
            singerNames.add("kismat-konnection");
            singerNames.add("nexa-music");
            singerNames.add("cardi-b");
            singerNames.add("beyoncé");
        }
        return singerNames;
    }

    public void addSingerNames(String v) {
        this.singerNames.add(v);
    }

    public void addSongNames(String v) {
        this.songNames.add(v);
    }

    /**
     * Same rule as getSingerNames, with a longer default list. Callers get the live list, so any
     * changes they make to it stay in this object.
     */
    public List<String> getSongNames() {
        if (songNames.size() < 1) {
            songNames.add("paapi");
            songNames.add("pappi");
            songNames.add("ai-papi");
            songNames.add("tips-official");
            songNames.add("move-your-body");
            songNames.add("ek-din-teri");
            songNames.add("baby-jealous");
            songNames.add("queen-of-my-castle");
            songNames.add("nexa-music");
            songNames.add("bad-guy");
            songNames.add("aimyon");
            songNames.add("marigold");

            songNames.add("あいみょん");
            songNames.add("マリーゴールド");


            songNames.add("billie-eilish");
            songNames.add("cardi-b");
            songNames.add("beyoncé");
        }
        return songNames;
    }

    /**
     * Null or empty is replaced by the default and written back, so later reads keep it. Any other
     * text goes to Integer.parseInt: 123 gives 123, while a non-numeric string or one beyond int
     * range throws NumberFormatException.
     */
    public int getVersionJMD() {
        if (TextUtils.isEmpty(VersionJMD)) {
            VersionJMD = "9999999";
        }
        return Integer.parseInt(VersionJMD);
    }

    public void setVersionJMD(String versionJMD) {
        VersionJMD = versionJMD;
    }

    public boolean isShowAD() {
        return showAD;
    }

    public void setShowAD(boolean showAD) {
        this.showAD = showAD;
    }

    public boolean isShowUpdate() {
        return showUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        this.showUpdate = showUpdate;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public int getPopupProbability() {
        return popupProbability;
    }

    public void setPopupProbability(int popupProbability) {
        this.popupProbability = popupProbability;
    }

    public String getPromotionHtml() {
        return promotionHtml;
    }

    public void setPromotionHtml(String promotionHtml) {
        this.promotionHtml = promotionHtml;
    }

    public boolean isTubeDownload() {
        return tubeDownload;
    }

    public void setTubeDownload(boolean tubeDownload) {
        this.tubeDownload = tubeDownload;
    }

    public void setJMD(boolean JMD) {
        isJMD = JMD;
    }

    public String getTubeEngine() {
        return TubeEngine;
    }

    public void setTubeEngine(String tubeEngine) {
        TubeEngine = tubeEngine;
    }
}
