// Stand-in for Volley ExecutorDelivery.ResponseDeliveryRunnable (renamed): delivers a response, then runs the follow-up.
package runnables;

import requests.JsonRequest;
import responses.Response;

public final class CallbackRunnable implements Runnable {
    private final JsonRequest request;
    private final Response response;
    private final Runnable then;

    public CallbackRunnable(JsonRequest request, Response response, Runnable then, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.then = then;
    }

    @Override
    public void run() {
        // Unlike Volley, there is no cancelled check before delivery, and the request is never
        // finished afterwards.
        if (response.error == null) {
            request.deliverResponse(String.valueOf(response.result));
        } else {
            request.deliverError(response.error);
        }
        if (then != null) {
            then.run();
        }
    }
}
