package jwt;

import go.Seq;

public abstract class Jwt {

    private Jwt() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        _init();
    }
    private static native void _init();
    
    /**
     * Empty on purpose; calling it forces the static block, and so native setup, to run.
     */
    public static void touch() {
    }
    
    public static native long   parseIat(String p0, byte[] p1);
    public static native String signToken(String p0, String p1, String p2, String p3, byte[] p4) throws java.lang.Exception;
    
}
