/*
 * One shared static instance, built with argument 4 at class load.
 */
package app.movie;

public abstract class MovieConstants {
    public static final android.support.v4.media.b_2 sharedFactory =
            new android.support.v4.media.b_2(4);
}
