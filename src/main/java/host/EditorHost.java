package host;

/** What an editor page is attached to: the EditorLayout that shows it. */
public class EditorHost {
    public Object editorLayout;
}
