package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Shared app-wide constants and helpers.
 */
public class AppInfo {
    public static String appName = "Fake Chat";

    // Play Store URL of app
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.fakechat&hl=en";

    public static Bitmap logo;


    // Play Store developer page URL
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en";

    // Blog URL of app
    public static String blogUrl = "http://blog.example/";

   /**
    * Loads the font from assets on every call; the asset name must match the file case exactly.
    */
   public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "harington.TTF");
    }
}
