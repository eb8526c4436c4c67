// Stand-in for the app API's string reply callback.
package callback;

public interface StringCallback {
    void onSuccess(String result);

    void onFailure(String error);
}
