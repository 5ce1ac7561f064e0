/*
 * Declares an empty nested callback type; PlaybackSequence keeps one as its host.
 */
package app.helpers;

public interface Host {
    interface HostCallback {
    }
}
