package app.common;

/** Receives a picked tint colour. */
public interface TintListener {
    void setTintColor(int color);
}
