// Stand-in for NewPipe Extractor's NewPipe (the library is not served here): it keeps the
// Downloader that the app installs, through which every extractor request goes.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;

public final class NewPipe {

    private static Downloader downloader;

    private NewPipe() {
    }

    public static void init(Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
