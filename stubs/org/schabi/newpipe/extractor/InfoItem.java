// Stand-in for NewPipe Extractor's InfoItem: a found item's name and URL.
package org.schabi.newpipe.extractor;

public class InfoItem {

    private final String name;
    private final String url;

    public InfoItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
