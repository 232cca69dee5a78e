/*
 * A process-wide static map from product id to unlocked flag, where a later put for the same id
 * replaces the earlier value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The unlocked state of the sticker items, by product id
 */
public class StickersData {
    private static final Map<String, Boolean> unlockedStates = new HashMap<>();

    public static void setFilterItemUnlockedStateForProId(String productId, boolean unlocked) {
        unlockedStates.put(productId, unlocked);
    }
}
