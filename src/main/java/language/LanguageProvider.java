package language;

/** Gives the language code in use. */
public interface LanguageProvider {
    String getLanguage();
}
