package export;

/**
 * State of the legend editor's export progress dialog: the dialog, its views and what it reports
 * to. The fields are read back through casts by their users.
 */
public class ExportProgressDialog {
    public Object progressView;
    public Object dialog;
    public Object activity;
    public Object prefs;
    public Object adManager;
    public Object prefsEditor;
    public Object loaderImage;
    public Object loaderAnimation;
    public Object callback;
    public Object messageView;
    public Object cancelButton;
}
