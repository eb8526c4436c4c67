// Stand-in for ads-adservices' coroutine body of getMeasurementApiStatus: asks the platform service and waits for its answer.
package measurement;

import java.util.concurrent.Callable;

public final class ApiStatusTask implements Callable {
    private final MeasurementManagerImpl owner;

    public ApiStatusTask(MeasurementManagerImpl owner, Object continuation) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        final future.ResultFuture answer = new future.ResultFuture();
        ((measureapi.MeasurementService) owner.service).platform.getMeasurementApiStatus(Runnable::run,
                new android.os.OutcomeReceiver<Integer, Exception>() {
                    @Override
                    public void onResult(Integer status) {
                        answer.set(status);
                    }

                    @Override
                    public void onError(Exception error) {
                        answer.setException(error);
                    }
                });
        // Blocks the calling thread until the platform answers, where the library's coroutine
        // suspends instead.
        return answer.get();
    }
}
