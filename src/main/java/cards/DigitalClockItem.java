package cards;

/**
 * One digital card: its thumbnail's drawable id and the card colour ("#RRGGBB").
 */
public class DigitalClockItem {
    public int thumb;
    /**
     * This string is parsed by the adapter on every bind.
     */
    public String cardColor;

    public DigitalClockItem(int thumb, String cardColor) {
        this.thumb = thumb;
        this.cardColor = cardColor;
    }
}
