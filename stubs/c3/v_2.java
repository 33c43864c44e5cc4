// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the billing results the client reports.
package c3;

public class v_2 {
    public static final e b = new e(5, "Acknowledging needs pending purchases enabled.");
    public static final e c = new e(3, "Billing service unavailable on device.");
    public static final e d = new e(5, "Client is already in the process of connecting to billing service.");
    public static final e e = new e(5, "Invalid product type.");
    public static final e f = new e(-2, "Extra params are not supported.");
    public static final e g = new e(5, "Invalid purchase token.");
    public static final e i = new e(0, "");
    public static final e j = new e(-1, "Service not connected.");
    public static final e k = new e(-3, "Timeout communicating with service.");
    public static final e l = new e(-2, "Subscriptions are not supported.");
    public static final e m = new e(-2, "Multi-item purchases are not supported.");
    public static final e n = new e(-2, "Offer tokens are not supported.");
    public static final e o = new e(-2, "Product details are not supported.");
    public static final e q = new e(5, "No purchases updated listener is set.");

    public static e a(int code, String message) {
        return new e(code, message);
    }
}
