package unnamed;

/**
 * Holds one mutable static string that any code can reassign at runtime.
 */
public final class StoreLinks {
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
