/*
 * Copies one parsed effect entry onto the inherited EditorConfig fields, so an effect can be used
 * wherever editor settings are expected.
 */
package app.data;

/** An entry of the editor's effects lists (all_effects_list*.json), as LoadDataTask reads it. */
public class EffectItem extends model.EditorConfig {
    public EffectItem(String name, String text1, String text2, String text3, String text4, String color1,
            String color2, String color3, String color4, String width, String height, String x, String y,
            String colorShape, String posChange, String fontFile) {
        // The effect name fills both the animation field and the assetName field.
        this.animation = name;
        this.assetName = name;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        // Width, height and the x and y positions stay strings exactly as read.
        this.animWidth = width;
        this.animHeight = height;
        this.xPosition = x;
        this.yPosition = y;
        this.shapeColor = colorShape;
        this.positionChanged = posChange;
    }
}
