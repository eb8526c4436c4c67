package callback;

/** Result callback of the editor's loaders and tasks. */
public interface Callback {
    void onSuccess(Object result);
}
