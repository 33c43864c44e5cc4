package dials;

/**
 * One dial of the analog list: the dial and its three hands as drawable ids. Plain fields, so Gson
 * writes and reads it as it is.
 */
public class ClockItem {
    /**
     * Gson writes these field names as the JSON keys of the saved list, so renaming one leaves
     * that value unread from lists already stored.
     */
    public int dialRes;
    public int hoursRes;
    public int minutesRes;
    public int secondRes;
    public boolean highlighted;
}
