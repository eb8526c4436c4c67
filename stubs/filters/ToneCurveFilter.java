// Stand-in for the photo-filter library's ToneCurveSubFilter: maps channels through curves given by points.
package filters;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;
import curves.CurvePoint;

public class ToneCurveFilter implements BitmapFilter {
    public final CurvePoint[] rgb;
    public final CurvePoint[] red;
    public final CurvePoint[] green;
    public final CurvePoint[] blue;

    public ToneCurveFilter(CurvePoint[] rgb, CurvePoint[] red, CurvePoint[] green, CurvePoint[] blue) {
        this.rgb = rgb;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Straight lines between the points; null gives the identity. */
    static int[] table(CurvePoint[] points) {
        // The library's ToneCurveSubFilter fits a smooth spline through the points, so tones bend
        // less here than there.
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) {
            t[i] = i;
            if (points == null || points.length < 2) continue;
            for (int k = 1; k < points.length; k++) {
                CurvePoint a = points[k - 1], b = points[k];
                if (i >= a.x && i <= b.x) {
                    float f = b.x == a.x ? 0 : (i - a.x) / (b.x - a.x);
                    t[i] = PixelFilter.clamp(a.y + f * (b.y - a.y));
                    break;
                }
            }
        }
        return t;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int[] all = table(rgb);
        int[] r = table(red), g = table(green), b = table(blue);
        for (int i = 0; i < 256; i++) {
            r[i] = all[r[i]];
            g[i] = all[g[i]];
            b[i] = all[b[i]];
        }
        return PixelFilter.map(bitmap, r, g, b);
    }
}
