package f.a;

import java.io.File;

/**
 * Stand-in for Realm (stubs/): copies an asset file to be a Realm's starting file. The in-memory
 * store reads no file, so it cannot start from one.
 */
public class x {
    public static void a(String assetFile, File file) {
        throw new UnsupportedOperationException("The in-memory Realm cannot start from the asset file " + assetFile);
    }
}
