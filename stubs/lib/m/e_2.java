package m;

import java.io.File;
import java.util.HashMap;

/**
 * Stand-in name: m.e_2 is the shrunk name of androidx.core's FileProvider.SimplePathStrategy (not
 * on Maven Central): a = the authority, b = the roots (name -> directory) read from the provider's
 * paths meta-data; a(path, root) = belongsToRoot.
 */
public final class e_2 {
    public final String a;
    public final HashMap b = new HashMap();

    public e_2(String authority) {
        this.a = authority;
    }

    public static boolean a(String filePath, String rootPath) {
        String file = removeTrailingSlash(filePath);
        String root = removeTrailingSlash(rootPath);
        return file.equals(root) || file.startsWith(root + '/');
    }

    private static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
