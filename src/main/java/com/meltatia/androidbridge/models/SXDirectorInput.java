/*
 * Bundles a project, its render parameters and environment paths into one object that can travel
 * through an Android Parcel or be converted to and from JSON. Parcel writing and reading walk the
 * three members in one fixed order, and each member handles its own fields. Environment values
 * come from static paths on SXAndroidBridge. The environment field initializer runs for every
 * constructor shown here, including the Parcel one, and fromJson also builds a fresh Environment.
 * Parameters holds frame rate, size and an aspect ratio string that maps to a numeric ratio.
 */
package com.meltatia.androidbridge.models;

import json.JsonConverter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltatia.androidbridge.SXAndroidBridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

/**
 * Input handed to the director: the project, its render parameters and the environment.
 */
@SuppressWarnings("unused")
public class SXDirectorInput<T extends SXProject> implements Parcelable {

    /**
     * The two accepted aspect_ratio values; Parameters compares against these exact strings.
     */
    public static final String ASPECT_RATIO_1_1 = "square";
    public static final String ASPECT_RATIO_16_9 = "large";

    public static final Creator<SXDirectorInput> CREATOR = new Creator<SXDirectorInput>() {
        @Override
        public SXDirectorInput createFromParcel(Parcel in) {
            return new SXDirectorInput(in);
        }

        @Override
        public SXDirectorInput[] newArray(int size) {
            return new SXDirectorInput[size];
        }
    };

    public T project = null;
    public Parameters parameters = new Parameters();
    public Environment environment = new Environment();

    /**
     * Wraps the given project as is; parameters and environment keep their field defaults.
     */
    public SXDirectorInput(T project) {
        this.project = project;
    }

    /**
     * Builds an empty project through the class's no-argument constructor; any failure, including
     * a missing or inaccessible constructor, is rethrown wrapped in a RuntimeException.
     */
    public SXDirectorInput(Class<T> projectClass) {
        try {
            this.project = projectClass.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the three members in the order writeToParcel writes them; changing one side without
     * the other misaligns every later read. Field initializers have already run at this point, so
     * an Environment is built and then overwritten.
     */
    public SXDirectorInput(Parcel in) {
        project = in.readParcelable(SXProject.class.getClassLoader());
        parameters = in.readParcelable(Parameters.class.getClassLoader());
        environment = in.readParcelable(Environment.class.getClassLoader());
    }

    /**
     * The cast is unchecked, so type must describe an SXDirectorInput of E. The environment is
     * always rebuilt from the bridge paths, so the result carries this device's paths whatever the
     * JSON held.
     */
    public static <E extends SXProject> SXDirectorInput <E> fromJson(String jsonRepresentation, Type type) {
        SXDirectorInput <E> directorInput = (SXDirectorInput<E>) new JsonConverter().fromJson(jsonRepresentation, type);
        directorInput.environment = new Environment<>();
        return directorInput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(project, flags);
        dest.writeParcelable(parameters, flags);
        dest.writeParcelable(environment, flags);
    }

    /**
     * Serializes the whole input, environment included.
     */
    public String toJson() {
        return new JsonConverter().toJson(this);
    }

    /**
     * Paths and device settings for the director; debug travels through the Parcel as one byte, 1
     * for true and 0 for false.
     */
    public static class Environment<T extends SXDirectorInput> implements Parcelable {

        String platform = "android";
        String cache_path;
        String fonts_dir;
        String bundle_path;
        String device = "high_end";

        boolean debug = false;

        /**
         * Calls the bridge's initialization check before copying its static paths.
         */
        public Environment() {
            SXAndroidBridge.checkInitialization();
            bundle_path = SXAndroidBridge.BUNDLE_PATH;
            cache_path = SXAndroidBridge.LIB_CACHE_PATH;
            fonts_dir = SXAndroidBridge.FONT_PATH;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them and does not consult the
         * bridge, so the paths from the writing side are kept.
         */
        public Environment(Parcel in) {
            platform = in.readString();
            cache_path = in.readString();
            fonts_dir = in.readString();
            bundle_path = in.readString();
            device = in.readString();
            debug = in.readByte() != 0;
        }

        public static final Creator<Environment> CREATOR = new Creator<Environment>() {
            @Override
            public Environment createFromParcel(Parcel in) {
                return new Environment(in);
            }

            @Override
            public Environment[] newArray(int size) {
                return new Environment[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(platform);
            dest.writeString(cache_path);
            dest.writeString(fonts_dir);
            dest.writeString(bundle_path);
            dest.writeString(device);
            dest.writeByte((byte) (debug ? 1 : 0));
        }
    }

    /**
     * Defaults are 30 fps, a 1 by 1 size and a square aspect ratio.
     */
    public static class Parameters<T extends SXDirectorInput> implements Parcelable {

        public int framerate = 30;
        public int width = 1;
        public int height = 1;
        public String aspect_ratio = ASPECT_RATIO_1_1;

        public Parameters() {}

        public Parameters(Parcel in) {
            framerate = in.readInt();
            width = in.readInt();
            height = in.readInt();
            aspect_ratio = in.readString();
        }

        public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
            @Override
            public Parameters createFromParcel(Parcel in) {
                return new Parameters(in);
            }

            @Override
            public Parameters[] newArray(int size) {
                return new Parameters[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any value other than "large", including an unknown string, yields {1, 1}; aspect_ratio
         * "large" gives {16, 9}.
         */
        public double[] getRatio() {
            return this.isLarge() ? new double[]{16, 9} : new double[]{1, 1};
        }

        /**
         * Exact, case-sensitive comparison; an unrecognized value makes both isLarge and isSquare
         * false.
         */
        public boolean isLarge() {
            return aspect_ratio.equals(ASPECT_RATIO_16_9);
        }

        public boolean isSquare() {
            return aspect_ratio.equals(ASPECT_RATIO_1_1);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(framerate);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(aspect_ratio);
        }
    }

    /**
     * Source-retention marker with no members; it is dropped at compile time and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatio {
    }
}
