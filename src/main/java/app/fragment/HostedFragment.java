package app.fragment;

/** A fragment hosted by an activity callback. */
public interface HostedFragment {
}
