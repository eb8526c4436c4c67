// Stand-in for the app API's error callback: true when the error was handled (else the caller shows it).
package service;

public interface ServiceCallback {
    boolean onError(String message);
}
