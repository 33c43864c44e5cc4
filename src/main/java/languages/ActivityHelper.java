package languages;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

/**
 * Applies the saved language to an activity's own resources, for a screen that does not wrap its
 * base context; made before setContentView.
 */
public class ActivityHelper {

    /**
     * Changes the configuration of the activity's own Resources. Views inflated after this get the
     * saved language, but views already inflated keep the old text.
     */
    public ActivityHelper(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // The saved code goes straight into Locale, so it must be one of the codes in
        // languageCodes.
        configuration.setLocale(new Locale(LocalLanguageHelper.getLanguage(activity)));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
