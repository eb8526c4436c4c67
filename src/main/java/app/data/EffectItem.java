package app.data;

/** An entry of the editor's effects lists (all_effects_list*.json), as LoadDataTask reads it. */
public class EffectItem extends model.EditorConfig {
    public EffectItem(String name, String text1, String text2, String text3, String text4, String color1,
            String color2, String color3, String color4, String width, String height, String x, String y,
            String colorShape, String posChange, String fontFile) {
        super(name, text1, text2, text3, text4, color1, color2, color3, color4, width, height, x, y, colorShape,
                posChange, fontFile);
    }
}
