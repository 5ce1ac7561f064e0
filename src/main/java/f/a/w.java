/*
 * Runnable that passes o.d and the file n to x.a when run, and does nothing when n is null.
 */
package f.a;

import java.io.File;

public class w implements Runnable {

    public final File n;
    public final z o;

    @Override
    public void run() {
        if (n != null) {
            x.a(o.d, n);
        }
    }

    public w(File file, z owner, boolean temporaryFile, String debugMessage) {
        this.n = file;
        this.o = owner;
    }
}
