package model;

/** The editor settings of an effect, all as text as the config stores them. */
public class EditorConfig extends AnimationItem {
    public String animation;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String shapeColor;
    public String animWidth;
    public String animHeight;
    public String positionChanged;
    public String xPosition;
    public String yPosition;
}
