// Stand-in for NewPipe Extractor's Page: where the next page of a list is fetched.
package org.schabi.newpipe.extractor;

public class Page {

    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
