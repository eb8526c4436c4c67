// Stand-in for cz.msebera httpclient Header: one HTTP response header.
package cz.msebera.android.httpclient;

public interface Header {
    String getName();

    String getValue();
}
