package languages;

/**
 * One row of the language list: its flag and its name.
 */
public class LanguageItem {
    /**
     * Drawable id of the flag.
     */
    public int flagResId;
    public String name;
}
