package callback;

/**
 * Something that can end its running animation at once.
 */
public interface AnimationFinisher {
    void finishAnimation();
}
