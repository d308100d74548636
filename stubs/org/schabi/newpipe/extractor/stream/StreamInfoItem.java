// Stand-in for NewPipe Extractor's StreamInfoItem: a found video with its uploader.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {

    private final String uploaderName;

    public StreamInfoItem(String name, String url, String uploaderName) {
        super(name, url);
        this.uploaderName = uploaderName;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
