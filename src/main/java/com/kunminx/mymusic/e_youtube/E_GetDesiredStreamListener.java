/*
 * Callback that receives either the chosen stream's metadata or the error message from a stream
 * lookup.
 */
package com.kunminx.mymusic.e_youtube;

public interface E_GetDesiredStreamListener {

      public void onGetDesiredStream(E_StreamMetaData desiredStreamMetaData);

      public void onGetDesiredStreamError(String errorMessage);
}
