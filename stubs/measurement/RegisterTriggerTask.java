// Stand-in for ads-adservices' coroutine body of registerTrigger: registers the trigger with the platform service and waits.
package measurement;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class RegisterTriggerTask implements Callable {
    private final MeasurementManagerImpl owner;
    private final Uri uri;

    /**
     * The continuation is ignored, and call() returns the result directly.
     */
    public RegisterTriggerTask(MeasurementManagerImpl owner, Uri uri, Object continuation) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        final future.ResultFuture answer = new future.ResultFuture();
        ((measureapi.MeasurementService) owner.service).platform.registerTrigger(uri, Runnable::run,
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
