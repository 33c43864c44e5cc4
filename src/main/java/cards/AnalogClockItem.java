package cards;

/**
 * One analog card: the dial and its three hands as drawable ids, and two colours ("#RRGGBB"); the
 * card shows the dial on the first.
 */
public class AnalogClockItem {
    public int dial;
    public int hours;
    public int minutes;
    public int sec;
    public String cardColor;
    public String secondColor;

    /**
     * Arguments come in field order: the dial, then the hour, minute and second hands, then the
     * two colours.
     */
    public AnalogClockItem(int dial, int hours, int minutes, int sec, String cardColor, String secondColor) {
        this.dial = dial;
        this.hours = hours;
        this.minutes = minutes;
        this.sec = sec;
        this.cardColor = cardColor;
        this.secondColor = secondColor;
    }
}
