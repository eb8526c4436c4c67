package fragments;

/** Makes the stream pair of a fragment's component. */
public interface FragmentCallback {
    Object createStreamPair();
}
