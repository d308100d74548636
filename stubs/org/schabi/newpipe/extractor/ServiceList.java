// Stand-in for NewPipe Extractor's ServiceList: the YouTube service only.
package org.schabi.newpipe.extractor;

public final class ServiceList {

    public static final StreamingService YouTube = new StreamingService();

    private ServiceList() {
    }
}
