/*
 * Specializes the project for the "legend" app: one video part whose media type decides where its
 * caption text is stored, plus a colour name and an effect index. The setupLegendFor methods
 * replace the content's video list with one fresh part, reading the caption first and writing it
 * back afterwards, so switching between text, image and video keeps the legend. copy makes a deep
 * copy by writing the project to a Parcel and reading it back. The Parcel order is the superclass
 * fields followed by color and effect. COLORS lists the named colour pairs that randomizeColor
 * picks from.
 */
package com.meltatia.androidbridge.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This class is the java representation of the {@code project} inside the director input.
 */
@SuppressWarnings("UnusedDeclaration")
public class SXLegendProject extends SXProject {
    public static final int MAX_EFFECTS = 22;

    public String color = "darkgray";
    public int effect = 0;

    public SXLegendProject() {
        app_name  = "legend";
    }

    public static final Creator<SXLegendProject> CREATOR = new Creator<SXLegendProject>() {
        @Override
        public SXLegendProject createFromParcel(Parcel in) {
            return new SXLegendProject(in);
        }

        @Override
        public SXLegendProject[] newArray(int size) {
            return new SXLegendProject[size];
        }
    };

    /**
     * super(in) must run first because the superclass wrote its fields before color and effect.
     */
    private SXLegendProject(Parcel in) {
        super(in);
        color = in.readString();
        effect = in.readInt();
    }

    /**
     * Replaces the whole video list with a one-element list; other video parts are dropped, audio
     * parts are untouched, and the new part keeps VideoPart's defaults such as volume 0 and
     * duration -1.
     */
    private void setVideoPartNode(String type, String path) {
        ProjectContent.VideoPart videoPart = new ProjectContent.VideoPart();
        videoPart.type = type;
        videoPart.url = path;

        List<ProjectContent.VideoPart> parts = new ArrayList<ProjectContent.VideoPart>();
        parts.add(videoPart);
        this.getProjectContent().videoParts = parts;
    }

    /**
     * Round-trips through a Parcel: writeValue records the class name and the fields, the position
     * is rewound to 0 so readValue starts at the beginning, and readValue locates the CREATOR
     * through the given class loader. Only fields written in writeToParcel carry over to the copy.
     */
    public SXLegendProject copy() {
        Parcel inParcel = Parcel.obtain();
        inParcel.writeValue(this);
        inParcel.setDataPosition(0);
        SXLegendProject result = (SXLegendProject) inParcel.readValue(SXLegendProject.class.getClassLoader());
        inParcel.recycle();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null for an empty video list; otherwise the first part's text, read from the place
     * its type dictates.
     */
    public String getLegendText() {
        ProjectContent content = this.getProjectContent();
        if (this.getProjectContent().videoParts.size() == 0) {
            return null;
        }
        return content.videoParts.get(0).getText();
    }

    public String getMediaFilePath() {
        ProjectContent content = this.getProjectContent();
        if (content.videoParts.size() == 0) {
            return null;
        }
        return content.videoParts.get(0).url;
    }

    /**
     * Picks one COLORS entry uniformly at random and stores only its name.
     */
    public void randomizeColor() {
        Random generator = new Random();
        color = COLORS[generator.nextInt(COLORS.length)].name;
    }

    /**
     * content still refers to the same ProjectContent after setupLegendForText swaps its list, so
     * get(0) below sees the new Text part. A null or empty legendText clears the caption.
     */
    public void setLegendText(String legendText) {
        ProjectContent content = this.getProjectContent();
        if (content.videoParts.size() == 0) {
            setupLegendForText();
        }
        content.videoParts.get(0).setText(legendText);
    }

    /**
     * The text is captured before the list is replaced, because the replacement discards the old
     * part. For example, a Text part holding "Hi" becomes an Image part whose addons hold "Hi" and
     * whose text field is null.
     */
    public void setupLegendForImage(String imageFilePath) {
        String legendText = this.getLegendText();
        setVideoPartNode("Image", imageFilePath);
        this.setLegendText(legendText);
    }

    /**
     * Setup the content array with a videopart of type Text.
     */
    public void setupLegendForText() {
        setVideoPartNode("Text", null);
    }

    /**
     * Same sequence as setupLegendForImage; the caption ends up in the video part's addons.
     */
    public void setupLegendForVideo(String videoFilePath) {
        String legendText = this.getLegendText();
        setVideoPartNode("Video", videoFilePath);
        this.setLegendText(legendText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(color);
        dest.writeInt(effect);
    }

    /**
     * A named colour with two int values; equals compares names only, so entries with the same
     * name are equal regardless of their colours.
     */
    public static class LegendColor {

        public String name;
        public int fontColor;
        public int bgColor;

        public LegendColor(String name, int fontColor, int bgColor) {
            this.name = name;
            this.fontColor = fontColor;
            this.bgColor = bgColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LegendColor that = (LegendColor) o;
            if (name != null) {
                return name.equals(that.name);
            } else if (that.name != null)
                return false;
            return true;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * randomizeColor indexes this array with nextInt(COLORS.length), so every entry can be chosen.
     */
    public static final LegendColor[] COLORS = {
            new LegendColor("messenger", -14342875, -1),
            new LegendColor("darkgray", -1, -14606047),
            new LegendColor("offwhite", -52307, -1382190),
            new LegendColor("mustard", -16777216, -532897),
            new LegendColor("purple", -532897, -9167139),
            new LegendColor("pink", -16777216, -52307),
            new LegendColor("bluesky", -1, -15682567),
            new LegendColor("white", -16777216, -1),
            new LegendColor("redpeach", -1, -376243),
            new LegendColor("gray", -532897, -13421773),
            new LegendColor("sand", -14800835, -2506848),
            new LegendColor("green", -16777216, -16325221),
            new LegendColor("orange", -1, -38841),
            new LegendColor("blue", -1, -16760864),
            new LegendColor("red", -1, -1561534),
            new LegendColor("lightgray", -856345, -11120297),
            new LegendColor("beige", -13952495, -660801),
            new LegendColor("seagreen", -660801, -16134474),
            new LegendColor("white", -16777216, -1),
            new LegendColor("midgray", -1, -13421773),
    };
}
