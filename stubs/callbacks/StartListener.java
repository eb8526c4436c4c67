// Stand-in for PRDownloader OnStartOrResumeListener (renamed; a request's start slot, no event is sent through it here).
package callbacks;

public interface StartListener {
}
