package outputs;

/** An output part that the component builder can attach. */
public interface SinkModule {
}
