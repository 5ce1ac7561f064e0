package f.a;

import io.realm.BaseRealm;
import io.realm.RealmConfiguration;
import io.realm.internal.RealmProxyMediator;

import java.io.File;

/**
 * Stand-in for Realm (stubs/): RealmConfiguration's behaviour (io.realm.RealmConfiguration is this
 * class under its other name): the directory (a_4), file name (b) and path (c) of the Realm, an
 * asset file to start from (d, which the app never sets) and the app's mediator (j).
 */
public abstract class z {
    public final File a_4;
    public final String b;
    public final String c;
    public String d;
    public final RealmProxyMediator j;

    protected z(File directory, String fileName) {
        this.a_4 = directory;
        this.b = fileName;
        this.c = new File(directory, fileName).getAbsolutePath();
        try {
            this.j = (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's Realm model classes are not found.", e);
        }
    }

    /**
     * Builds a configuration for a file in the app's files directory.
     */
    public static class a {
        private final File directory;
        private String fileName = "default.realm";

        public a() {
            if (BaseRealm.t == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = BaseRealm.t.getFilesDir();
        }

        public a c(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * An option the app sets with no value; the in-memory store has nothing it changes.
         */
        public a b() {
            return this;
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(directory, fileName);
        }
    }
}
