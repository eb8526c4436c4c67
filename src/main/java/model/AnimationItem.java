package model;

/** An animation of the animations list: the asset it plays. */
public class AnimationItem {
    public String assetName;
}
