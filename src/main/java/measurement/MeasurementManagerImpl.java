/*
 * Implements MeasurementManager over the service it is constructed with. The status, source and
 * trigger calls check their arguments first. They then pass a task holding this manager, plus the
 * Uri or input event, to Preconditions.async on a scope created from
 * DispatcherProvider.dispatcher. Each returns the resulting ResultFuture, so callers get the
 * outcome later rather than at the call.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import dispatch.DispatcherProvider;

import measureapi.MeasurementService;
import measureapi.WebTriggerRequest;

import scope.Scopes;

import util.Preconditions;

public final class MeasurementManagerImpl extends MeasurementManager {
    public final com.bumptech.glide.c_2 service;

    public MeasurementManagerImpl(MeasurementService measurementService) {
        this.service = measurementService;
    }

    public future.ResultFuture getMeasurementApiStatus() {
        return com.bumptech.glide.e_2.a(Preconditions.async(Scopes.create(DispatcherProvider.dispatcher), new ApiStatusTask(this, null)));
    }

    public future.ResultFuture deleteRegistrations(measureapi.DeletionRequest deletionRequest) {
        Preconditions.checkNotNull(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public future.ResultFuture registerSource(Uri uri, InputEvent inputEvent) {
        // A null uri is rejected up front and reported under the name attributionSource;
        // inputEvent is passed on without a check.
        Preconditions.checkNotNull(uri, "attributionSource");
        return com.bumptech.glide.e_2.a(Preconditions.async(Scopes.create(DispatcherProvider.dispatcher), new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    public future.ResultFuture registerTrigger(Uri uri) {
        // A null trigger Uri is rejected before any task is created.
        Preconditions.checkNotNull(uri, "trigger");
        return com.bumptech.glide.e_2.a(Preconditions.async(Scopes.create(DispatcherProvider.dispatcher), new RegisterTriggerTask(this, uri, null)));
    }

    public future.ResultFuture registerWebSource(measureapi.WebSourceRequest request) {
        Preconditions.checkNotNull(request, "request");
        throw null;
    }

    public future.ResultFuture registerWebTrigger(WebTriggerRequest request) {
        Preconditions.checkNotNull(request, "request");
        throw null;
    }
}
