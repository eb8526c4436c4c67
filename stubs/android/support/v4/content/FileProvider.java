// Stand-in for support-v4 FileProvider (joined: extends androidx.core FileProvider's stand-in).
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
