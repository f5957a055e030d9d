package ed25519;

import go.Seq;

public abstract class Ed25519 {

    private Ed25519() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        // Must run after Seq.touch() has loaded the shared library, or binding the native methods
        // fails.
        _init();
    }
    private static native void _init();
    
    public static void touch() {
    }
    
    public static native byte[]  generateKey();
    public static native byte[]  newKeyFromSeed(byte[] p0);
    public static native boolean verify(byte[] p0, byte[] p1, byte[] p2);
    public static native byte[]  publicKeyToCurve25519(byte[] p0) throws java.lang.Exception;
    public static native byte[]  sign(byte[] p0, byte[] p1);
    
}
