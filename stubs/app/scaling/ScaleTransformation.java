// Stand-in for Glide's CenterInside transformation (renamed).
package app.scaling;

public class ScaleTransformation {
}
