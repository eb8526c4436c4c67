package text;

/** A text part that the component builder can attach. */
public interface TextModule {
}
