package z.com.systemutils;

import java.util.Collection;
import java.util.Map;

public class HelpUtils {

    /**
     * False for null, an empty string, list or map; true for anything filled.
     */
    public static boolean isnotNull(Object obj) {
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        return obj != null && obj.toString().length() > 0;
    }
}
