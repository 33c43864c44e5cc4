/*
 * Holds one notification's fields (name, title, package name, image bytes and a time value) behind
 * plain getters and setters with no checks, so every field is null or 0 until it is set.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling;

public class GetSetNotification {


    String name, title, pakage;
    byte[] imaBitmap;
    long time;

    public GetSetNotification() {


    }

    public byte[] getImaBitmap() {
        return imaBitmap;
    }

    /**
     * Keeps the passed array itself, so later changes to that array show through the getter.
     */
    public void setImaBitmap(byte[] imaBitmap) {
        this.imaBitmap = imaBitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPakage() {
        return pakage;
    }

    public void setPakage(String pakage) {
        this.pakage = pakage;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
