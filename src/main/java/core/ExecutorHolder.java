package core;

import android.app.Application;

import network.NetworkClient;

import java.util.concurrent.Executors;

/** The app's executors for the cached JSON loaders, with the client they fetch through. */
public final class ExecutorHolder extends exec.ExecutorHolder {
    public final Object networkClient;

    public ExecutorHolder(Application application) {
        super(null, null, null, 0);
        this.first = Executors.newSingleThreadExecutor();
        this.networkClient = new NetworkClient(application, 0);
    }
}
