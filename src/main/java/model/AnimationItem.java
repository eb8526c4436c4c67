package model;

/** An animation of the editor's effects lists: the asset it is read from. */
public class AnimationItem {
    public final String assetName;

    public AnimationItem(String assetName) {
        this.assetName = assetName;
    }
}
