/*
 * Describes a replay project on top of SXProject: it stamps the app name, holds the replay
 * settings and forwards asset edits to the shared project content. Image, video and title parts
 * all go into the content's video part list, each tagged with a type string, while audio goes into
 * a separate audio part list. The class is Parcelable, and the subclass fields travel after the
 * superclass data in a fixed order that the write and read paths must keep in step.
 */
package com.meltatia.androidbridge.models;

import json.JsonKey;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SXReplayProject extends SXProject {

    /**
     * Allowed values for pace; the field starts at PACE_NORMAL.
     */
    public static final String PACE_SLOW = "slow";
    public static final String PACE_NORMAL = "normal";
    public static final String PACE_FAST = "fast";
    public static final String PACE_SUPERSLOW = "superslow";
    public static final String PACE_SUPERFAST = "superfast";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Pace {}

    public int filter_variation = 0;
    public int graphic_variation = 0;
    public int text_variation = 0;
    public float target_duration = -1;
    public String trim_mode = "";
    public String pace = PACE_NORMAL;
    @JsonKey("theme")
    public String style = "";
    public boolean branding = true;

    public SXReplayProject() {
        super();
        // Set after super() so it replaces any app name the base constructor assigns.
        this.app_name = "replay";
    }

    public void addAudioAsset(String audioPath, String assetUUID, String format,
                              String audioTitle, float searchBPM) {
        getProjectContent().addAudioPart(audioPath, assetUUID, format, audioTitle, searchBPM);
    }

    public void addImageAsset(String path, String assetUUID) {
        insertImageAsset(-1, path, assetUUID);
    }

    /**
     * Title parts carry no path, and the title text goes where asset parts pass their UUID, under
     * the type Text.
     */
    public void addTitle(String value) {
        getProjectContent().addVideoPart(-1, null, "Text", value);
    }

    public void addVideoAsset(String path, String assetUUID) {
        insertVideoAsset(-1, path, assetUUID);
    }

    public void clearAssets() {
        // Removes every image, video and title part, since all three live in videoParts; audio
        // parts are kept.
        getProjectContent().videoParts.clear();
    }

    public void clearAudio() {
        getProjectContent().audioParts.clear();
    }

    public boolean containAsset(String path) {
        return getProjectContent().containsPath(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns only the first audio part, or null when none has been added.
     */
    public SXProject.ProjectContent.AudioPart getAudioAsset() {
        List<SXProject.ProjectContent.AudioPart> parts = getProjectContent().audioParts;
        if (parts.isEmpty()) {
            return null;
        }
        return parts.get(0);
    }

    public void insertImageAsset(int index, String path, String assetUUID) {
        getProjectContent().addVideoPart(index, path, "Image", assetUUID);
    }

    public void insertTitlePart(int index, String value) {
        getProjectContent().addVideoPart(index, null, "Text", value);
    }

    public void insertVideoAsset(int index, String path, String assetUUID) {
        getProjectContent().addVideoPart(index, path, "Video", assetUUID);
    }

    public void setAssetsVolume(float volume) {
        getProjectContent().setAssetsVolume(volume);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, and the private Parcel constructor calls super(in)
        // before reading these fields, so both sides must keep this exact order and these types.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filter_variation);
        dest.writeInt(this.graphic_variation);
        dest.writeInt(this.text_variation);
        dest.writeFloat(this.target_duration);
        dest.writeString(this.trim_mode);
        dest.writeString(this.pace);
        dest.writeString(this.style);
        // Branding travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.branding ? (byte) 1 : (byte) 0);
    }

    private SXReplayProject(Parcel in) {
        super(in);
        this.filter_variation = in.readInt();
        this.graphic_variation = in.readInt();
        this.text_variation = in.readInt();
        this.target_duration = in.readFloat();
        this.trim_mode = in.readString();
        this.pace = in.readString();
        this.style = in.readString();
        this.branding = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<SXReplayProject> CREATOR = new Parcelable.Creator<SXReplayProject>() {
        @Override
        public SXReplayProject createFromParcel(Parcel source) {
            return new SXReplayProject(source);
        }

        @Override
        public SXReplayProject[] newArray(int size) {
            return new SXReplayProject[size];
        }
    };
}
