// Stand-in for Glide's FitCenter transformation (renamed).
package app.scaling;

public class FitTransformation {
}
