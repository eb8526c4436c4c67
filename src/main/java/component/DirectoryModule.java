package component;

/** A part of the app's component set-up that the component builder can attach. */
public interface DirectoryModule {
}
