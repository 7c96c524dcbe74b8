// Stand-in for the VLC video view library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source. No native code.
package org.videolan.vlc.listener;

public interface MediaListenerEvent {
    void eventBuffing(float buffing, boolean show);

    void eventPlayInit(boolean openClose);

    void eventStop(boolean isPlayError);

    void eventError(int error, boolean show);

    void eventPlay(boolean isPlaying);
}
