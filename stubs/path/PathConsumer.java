// Stand-in for a path-drawing callback (merged into app.dispatch.Dispatcher): receives the recorded path operations.
package path;

public interface PathConsumer {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void curveTo(float x1, float y1, float x2, float y2);

    void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y);

    void close();
}
