/*
 * Models a project as one ProjectContent holding ordered video parts and audio parts, with a
 * language taken from the default locale and a random seed chosen at construction. Each nested
 * type is Parcelable, and each Parcel constructor must read fields in the order its writeToParcel
 * writes them. The outer object writes the content array, seed, language and app name. A video
 * part's type string (Video, Image or Text) decides where its caption lives: in an Addons list for
 * media parts, or in the text field for text parts. hasAudio, setAssetsVolume and the add methods
 * act on the content returned by getProjectContent.
 */
package com.meltatia.androidbridge.models;

import json.JsonConverter;

import jsonannotation.JsonField;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * This class is the java representation of the {@code project} inside the director input:
 * its content, seed, language and app name.
 */
@SuppressWarnings("UnusedDeclaration")
@SuppressLint("NewApi")
public class SXProject implements Parcelable {

    public static final String MEDIA_TYPE_VIDEO = "Video";
    public static final String MEDIA_TYPE_IMAGE = "Image";
    public static final String MEDIA_TYPE_TEXT = "Text";

    /**
     * Captured when the object is built; the Parcel constructor replaces it with the written
     * value.
     */
    public String language = Locale.getDefault().getLanguage();

    /**
     * A fresh random int, possibly negative, for each new project; copies made through a Parcel
     * keep the original seed.
     */
    public int seed = new Random().nextInt();
    public String app_name;

    /**
     * Starts with one empty ProjectContent, so getProjectContent can index 0 on a new project.
     */
    private ProjectContent[] content = new ProjectContent[]{new ProjectContent()};

    public SXProject() {
    }

    /**
     * Order must match writeToParcel: content array, seed, language, app_name.
     */
    public SXProject(Parcel in) {
        content = in.createTypedArray(ProjectContent.CREATOR);
        seed = in.readInt();
        language = in.readString();
        app_name = in.readString();
    }

    public static final Creator<SXProject> CREATOR = new Creator<SXProject>() {
        @Override
        public SXProject createFromParcel(Parcel in) {
            return new SXProject(in);
        }

        @Override
        public SXProject[] newArray(int size) {
            return new SXProject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every content accessor in this class and in SXLegendProject goes through this first element.
     */
    public ProjectContent getProjectContent() {
        return content[0];
    }

    /**
     * True when any audio part or any video part has a volume above 0. For example, audio volumes
     * [0] and video volumes [0, 50] give true. Audio parts default to 100 and video parts to 0, so
     * a freshly added audio part counts as audio.
     */
    public boolean hasAudio() {
        boolean hasAudio = false;
        ProjectContent content = this.getProjectContent();
        for (int i = 0; i < content.audioParts.size(); i += 1) {
            if (content.audioParts.get(i).volume > 0) {
                hasAudio = true;
                break;
            }
        }
        // Look in a second time for volumes of video in "content"
        for (int i = 0; i < content.videoParts.size(); i += 1) {
            if (content.videoParts.get(i).volume > 0) {
                hasAudio = true;
                break;
            }
        }
        return hasAudio;
    }

    public String toJson() {
        return new JsonConverter().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed array of ProjectContent and read back with createTypedArray in the
        // Parcel constructor.
        dest.writeTypedArray(content, 0);
        dest.writeInt(seed);
        dest.writeString(language);
        dest.writeString(app_name);
    }

    public static class ProjectContent implements Parcelable {

        @JsonField("video")
        public List<VideoPart> videoParts = new ArrayList<VideoPart>();

        @JsonField("audio")
        public List<AudioPart> audioParts = new ArrayList<AudioPart>();

        public ProjectContent() {
        }

        /**
         * readTypedList fills the lists the field initializers already created; the order, video
         * then audio, matches writeToParcel.
         */
        private ProjectContent(Parcel in) {
            in.readTypedList(videoParts, VideoPart.CREATOR);
            in.readTypedList(audioParts, AudioPart.CREATOR);
        }

        public static final Creator<ProjectContent> CREATOR = new Creator<ProjectContent>() {
            @Override
            public ProjectContent createFromParcel(Parcel in) {
                return new ProjectContent(in);
            }

            @Override
            public ProjectContent[] newArray(int size) {
                return new ProjectContent[size];
            }
        };

        /**
         * Appends a part with AudioPart's defaults: volume 100, skip 0 and type "AudioAddon".
         */
        public void addAudioPart(String uid, String url, String metasPath, String name, float length) {
            AudioPart audioPart = new AudioPart(uid, url, metasPath, name, length);
            audioParts.add(audioPart);
        }

        /**
         * An index from 0 to the current size inserts at that position; anything else appends.
         * With three parts, index 3, 7 or -1 all place the new part last, while index 0 places it
         * first. The constructor takes url, text and type in that order.
         */
        public void addVideoPart(int index, String url, String type, String text) {
            VideoPart videoPart = new VideoPart(url, text, type);
            if (index > -1 && index <= videoParts.size()) {
                videoParts.add(index, videoPart);
            } else {
                videoParts.add(videoPart);
            }
        }

        /**
         * Compares only url with equals; parts with a null url are skipped, and a null idOrPath
         * never matches.
         */
        public boolean containsPath(String idOrPath) {
            int size = videoParts.size();
            VideoPart part;
            String part_path;
            for (int i = 0; i < size; i++) {
                part = videoParts.get(i);
                part_path = part.url;
                if (part_path != null && part_path.equals(idOrPath)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Changes only the video parts' volumes; audio parts keep theirs, so hasAudio can still
         * return true after this sets 0.
         */
        public void setAssetsVolume(float newVolume) {
            int videoSize = videoParts.size();
            for (int i = 0; i < videoSize; i++) {
                videoParts.get(i).volume = newVolume;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(videoParts);
            dest.writeTypedList(audioParts);
        }

        /**
         * One clip in the video list; duration and skip default to -1.0, poi to {-1, -1} and
         * volume to 0.
         */
        public static class VideoPart implements Parcelable {

            public String uid;
            public String url;
            public String text;
            public Double duration = -1.0;
            public double[] poi = new double[] {-1, -1};
            public Double skip = -1.0;
            public boolean spotlight = false;
            public boolean trim_lock = false;
            public float volume = 0;

            public Addons addons;

            public String type;

            public VideoPart() {}

            /**
             * type is assigned before setText because setText chooses where to store the caption
             * by type; a null text leaves both text and addons null.
             */
            public VideoPart(String url, String text, String type) {
                this.url = url;
                this.type = type;

                if (text != null) {
                    setText(text);
                }
            }

            /**
             * Order must match writeToParcel exactly, including poi and trim_lock after type; an
             * addons written as null by writeParcelable reads back as null.
             */
            public VideoPart(Parcel in) {
                uid = in.readString();
                url = in.readString();
                text = in.readString();
                duration = in.readDouble();
                skip = in.readDouble();
                spotlight = in.readByte() != 0;
                volume = in.readFloat();
                addons = in.readParcelable(Addons.class.getClassLoader());
                type = in.readString();
                poi = in.createDoubleArray();
                trim_lock = in.readByte() != 0;
            }

            public static final Creator<VideoPart> CREATOR = new Creator<VideoPart>() {
                @Override
                public VideoPart createFromParcel(Parcel in) {
                    return new VideoPart(in);
                }

                @Override
                public VideoPart[] newArray(int size) {
                    return new VideoPart[size];
                }
            };

            /**
             * Clears both storage places, so no caption remains whatever the type.
             */
            public void clearText() {
                addons = null;
                text = null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Image and Video parts return their first text addon, or null when there is none;
             * Text parts return the text field; any other type returns null.
             */
            public String getText() {
                if (isImage() || isVideo()) {
                    if (addons != null && !addons.textAddons.isEmpty()) {
                        return addons.textAddons.get(0).text;
                    }
                }
                if (isText()) {
                    return text;
                }
                return null;
            }

            /**
             * Exact, case-sensitive match against the MEDIA_TYPE constants.
             */
            public boolean isImage() {
                return type.equals(SXProject.MEDIA_TYPE_IMAGE);
            }

            public boolean isText() {
                return type.equals(SXProject.MEDIA_TYPE_TEXT);
            }

            public boolean isVideo() {
                return type.equals(SXProject.MEDIA_TYPE_VIDEO);
            }

            /**
             * Null or empty text clears both places. For an Image or Video part, "Hi" becomes a
             * new Addons with one TextAddon "Hi", replacing any earlier addons and setting text to
             * null. For a Text part, "Hi" goes into text and addons becomes null. A part of any
             * other type is left unchanged.
             */
            public void setText(String text) {
                if (text == null || text.isEmpty()) {
                    clearText();
                } else if (isImage() || isVideo()) {
                    addons = new Addons(text);
                    this.text = null;
                } else if (isText()) {
                    this.text = text;
                    this.addons = null;
                }
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(uid);
                dest.writeString(url);
                dest.writeString(text);
                dest.writeDouble(duration);
                dest.writeDouble(skip);
                dest.writeByte((byte) (spotlight ? 1 : 0));
                dest.writeFloat(volume);
                dest.writeParcelable(addons, flags);
                dest.writeString(type);
                dest.writeDoubleArray(poi);
                dest.writeByte((byte) (trim_lock ? 1 : 0));
            }

            /**
             * Holds a part's caption entries; the constructors fill the list with either one addon
             * or the addons read from a Parcel.
             */
            public static class Addons implements Parcelable {

                @JsonField("text")
                public ArrayList<TextAddon> textAddons;

                /**
                 * The list must exist before readTypedList, which fills an existing list rather
                 * than creating one.
                 */
                private Addons(Parcel in) {
                    textAddons = new ArrayList<TextAddon>();
                    in.readTypedList(textAddons, TextAddon.CREATOR);
                }

                public Addons(String text) {
                    this.textAddons = new ArrayList<TextAddon>();
                    textAddons.add(new TextAddon(text));
                }

                public static final Creator<Addons> CREATOR = new Creator<Addons>() {
                    @Override
                    public Addons createFromParcel(Parcel in) {
                        return new Addons(in);
                    }

                    @Override
                    public Addons[] newArray(int size) {
                        return new Addons[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(textAddons);
                }

                /**
                 * One caption entry whose type string defaults to "TextAddon" and travels through
                 * the Parcel together with the text.
                 */
                public static class TextAddon implements Parcelable {

                    public String text;
                    public String type = "TextAddon";

                    private TextAddon(Parcel in) {
                        text = in.readString();
                        type = in.readString();
                    }

                    public TextAddon(String text) {
                        this.text = text;
                    }

                    public static final Creator<TextAddon> CREATOR = new Creator<TextAddon>() {
                        @Override
                        public TextAddon createFromParcel(Parcel in) {
                            return new TextAddon(in);
                        }

                        @Override
                        public TextAddon[] newArray(int size) {
                            return new TextAddon[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(text);
                        dest.writeString(type);
                    }
                }
            }
        }

        /**
         * One audio track; volume defaults to 100 and skip to 0, while len is set only by the full
         * constructor or the Parcel.
         */
        public static class AudioPart implements Parcelable {

            public String unique_id;
            public String name;
            public String url;
            public String metas_path;
            public float volume = 100;
            public float skip = 0;
            public float len;

            public String type = "AudioAddon";

            public AudioPart() {
            }

            public AudioPart(String unique_id, String url, String metas_path, String name, float length) {
                this.unique_id = unique_id;
                this.url = url;
                this.metas_path = metas_path;
                this.name = name;
                this.len = length;
            }

            /**
             * Field order, with name and len last, must match writeToParcel.
             */
            private AudioPart(Parcel in) {
                unique_id = in.readString();
                url = in.readString();
                metas_path = in.readString();
                volume = in.readFloat();
                skip = in.readFloat();
                type = in.readString();
                name = in.readString();
                len = in.readFloat();
            }

            public static final Creator<AudioPart> CREATOR = new Creator<AudioPart>() {
                @Override
                public AudioPart createFromParcel(Parcel in) {
                    return new AudioPart(in);
                }

                @Override
                public AudioPart[] newArray(int size) {
                    return new AudioPart[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(unique_id);
                dest.writeString(url);
                dest.writeString(metas_path);
                dest.writeFloat(volume);
                dest.writeFloat(skip);
                dest.writeString(type);
                dest.writeString(name);
                dest.writeFloat(len);
            }
        }
    }

    /**
     * Source-retention marker with no members; it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }
}
