package model;

/**
 * One animated-text template of the gallery: the 28 values of its config.json entry (kept as the
 * strings read) and whether it still lies on the server. A template's folder is named
 * "<category>_<n>" and lies in bg_path/<category>/; online templates are fetched from
 * Backgrounds/<category>/<folder>.zip.
 */
public class EffectItem {
    public final String subName;
    public final String effectName;
    public final String editText1;
    public final String editText2;
    public final String editText3;
    public final String editText4;
    public final String bgUrl;
    public final String color1;
    public final String color2;
    public final String color3;
    public final String color4;
    public final String size1;
    public final String size2;
    public final String size3;
    public final String size4;
    public final String isPosChange;
    public final String colorShape;
    public final String thumbImg;
    public final String animWidth;
    public final String animHeight;
    public final String scale;
    public final String xPosition;
    public final String yPosition;
    public final String fontFile;
    public final String opacity;
    public final String isNew;
    public final String isDownload;
    public final String isAvailable;
    public final boolean isOnline;

    /** The template's folder name (the same as subName). */
    public final String folderName;
    public final String fileName;
    /** The category: the folder name up to its last '_' ("trending_3" gives "trending"). */
    public final String category;
    public final String folder;
    /** True for an online template, whose zip must be downloaded before it can be previewed. */
    public final boolean needsDownload;

    public EffectItem(String subName, String effectName, String editText1, String editText2, String editText3,
            String editText4, String bgUrl, String color1, String color2, String color3, String color4,
            String size1, String size2, String size3, String size4, String isPosChange, String colorShape,
            String thumbImg, String animWidth, String animHeight, String scale, String xPosition,
            String yPosition, String fontFile, String opacity, String isNew, String isDownload,
            String isAvailable, boolean isOnline) {
        this.subName = subName;
        this.effectName = effectName;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.bgUrl = bgUrl;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.size1 = size1;
        this.size2 = size2;
        this.size3 = size3;
        this.size4 = size4;
        this.isPosChange = isPosChange;
        this.colorShape = colorShape;
        this.thumbImg = thumbImg;
        this.animWidth = animWidth;
        this.animHeight = animHeight;
        this.scale = scale;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.fontFile = fontFile;
        this.opacity = opacity;
        this.isNew = isNew;
        this.isDownload = isDownload;
        this.isAvailable = isAvailable;
        this.isOnline = isOnline;
        this.folderName = subName;
        this.fileName = subName;
        int cut = subName == null ? -1 : subName.lastIndexOf('_');
        this.category = cut > 0 ? subName.substring(0, cut) : subName;
        this.folder = this.category;
        this.needsDownload = isOnline;
    }
}
