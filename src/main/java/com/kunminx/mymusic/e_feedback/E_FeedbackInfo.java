/*
 * Mutable holder with one setter per field and no getters. All fields are public and start null.
 */
package com.kunminx.mymusic.e_feedback;

/**
 * A feedback entry, with the device and version it came from.
 */
public class E_FeedbackInfo {

    /**
     * Each field stays null until its setter runs, so readers must allow for unset values.
     */
    public String applicationId;
    public String deviceType;
    public String feedbackText;
    public String systemVersion;
    public String versionName;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
