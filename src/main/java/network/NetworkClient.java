package network;

import android.app.Application;
import android.widget.Toast;

import service.ArrayCallback;
import service.ArrayListener;

import org.json.JSONArray;

/**
 * The editor's list services on the design service: service.fetch gives template and palette
 * lists to an ArrayListener, loader.load gives element lists to an ArrayCallback. A list reply
 * goes to the listener's array method; an error message goes to its onError, and is shown as a
 * toast when onError returns false.
 */
public final class NetworkClient {
    public final ApiClient api;
    public final Service service;
    public final Loader loader;
    public final int kind;

    public NetworkClient(Application application, int kind) {
        this.kind = kind;
        this.api = new ApiClient(application);
        this.service = new Service(this);
        this.loader = new Loader(this);
    }

    void showError(String message, boolean handled) {
        if (!handled) {
            Toast.makeText(api.context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static final class Service {
        public final NetworkClient client;

        Service(NetworkClient client) {
            this.client = client;
        }

        public void fetch(String path, ArrayListener listener) {
            client.api.request(path, 10000, data -> {
                if (data instanceof JSONArray) {
                    listener.onArray((JSONArray) data);
                } else {
                    client.showError("No list in reply", listener.onError("No list in reply"));
                }
            }, message -> client.showError(message, listener.onError(message)));
        }
    }

    public static final class Loader {
        public final NetworkClient client;

        Loader(NetworkClient client) {
            this.client = client;
        }

        public void load(String path, ArrayCallback callback) {
            client.api.request(path, 10000, data -> {
                if (data instanceof JSONArray) {
                    callback.parseElements((JSONArray) data);
                } else {
                    client.showError("No list in reply", callback.onError("No list in reply"));
                }
            }, message -> client.showError(message, callback.onError(message)));
        }
    }
}
