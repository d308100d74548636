// Stand-in for NewPipe Extractor's ContentNotAvailableException: the service has no such content.
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends ParsingException {

    public ContentNotAvailableException(String message) {
        super(message);
    }
}
