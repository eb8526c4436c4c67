package model;

/**
 * The texts, colours, size and position an editor animation starts with (an entry of
 * all_effects_list.json); animation is the asset the composition is read from.
 */
public class EditorConfig extends AnimationItem {
    public final String animation;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String color1;
    public final String color2;
    public final String color3;
    public final String color4;
    public final String animWidth;
    public final String animHeight;
    public final String xPosition;
    public final String yPosition;
    public final String shapeColor;
    public final String positionChanged;
    public final String fontFile;

    public EditorConfig(String animation, String text1, String text2, String text3, String text4, String color1,
            String color2, String color3, String color4, String animWidth, String animHeight, String xPosition,
            String yPosition, String shapeColor, String positionChanged, String fontFile) {
        super(animation);
        this.animation = animation;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.animWidth = animWidth;
        this.animHeight = animHeight;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.shapeColor = shapeColor;
        this.positionChanged = positionChanged;
        this.fontFile = fontFile;
    }
}
