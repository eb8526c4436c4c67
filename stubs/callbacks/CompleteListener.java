// Stand-in for a PRDownloader request listener slot (renamed; no event is sent through this slot here).
package callbacks;

public interface CompleteListener {
}
