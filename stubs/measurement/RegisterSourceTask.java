// Stand-in for ads-adservices' coroutine body of registerSource: registers the source with the platform service and waits.
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.concurrent.Callable;

public final class RegisterSourceTask implements Callable {
    private final MeasurementManagerImpl owner;
    private final Uri uri;
    private final InputEvent inputEvent;

    /**
     * The continuation is ignored, and call() returns the platform's result directly.
     */
    public RegisterSourceTask(MeasurementManagerImpl owner, Uri uri, InputEvent inputEvent, Object continuation) {
        this.owner = owner;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object call() throws Exception {
        final future.ResultFuture answer = new future.ResultFuture();
        ((measureapi.MeasurementService) owner.service).platform.registerSource(uri, inputEvent, Runnable::run,
                new android.os.OutcomeReceiver<Object, Exception>() {
                    @Override
                    public void onResult(Object result) {
                        answer.set(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        answer.setException(error);
                    }
                });
        // Blocks the calling thread until the platform answers, where the library suspends.
        return answer.get();
    }
}
