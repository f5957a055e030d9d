// Stand-in for gomobile's go.Seq: loads gojni, frees a Go value once its proxy is collected.
package go;

import java.lang.ref.Cleaner;

public class Seq {
    private static final Cleaner CLEANER = Cleaner.create();

    static {
        System.loadLibrary("gojni");
    }

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {
    }

    public static void incGoRef(int refnum, Proxy proxy) {
    }

    public static void trackGoRef(int refnum, Proxy proxy) {
        CLEANER.register(proxy, () -> destroyRef(refnum));
    }

    private static native void destroyRef(int refnum);
}
