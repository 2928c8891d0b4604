package unnamed;

/**
 * Holds one mutable static string that any code can reassign at runtime, and the app's store page.
 */
public final class StoreLinks {
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.alvotro.picturematchmemorygame";
}
