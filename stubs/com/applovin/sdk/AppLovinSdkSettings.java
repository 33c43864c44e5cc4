// Stand-in for the AppLovin SDK, which is not served: it initialises and serves no ads.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    /**
     * Does nothing here; AppLovin marks these devices as test devices.
     */
    public void setTestDeviceAdvertisingIds(List<String> advertisingIds) {
    }
}
