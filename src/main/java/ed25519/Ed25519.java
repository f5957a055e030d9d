/*
 * Static entry points for Ed25519 key generation, signing and verification, and for Curve25519 key
 * conversion, all done in native code; the static block must run _init before any of these is
 * usable.
 */
package ed25519;

import go.Seq;

public abstract class Ed25519 {

    private Ed25519() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        _init();
    }
    private static native void _init();
    
    public static void touch() {
    }
    
    public static native byte[]  generateKey();
    public static native byte[]  newKeyFromSeed(byte[] seed);
    public static native boolean verify(byte[] publicKey, byte[] message, byte[] signature);
    /**
     * Only this conversion declares a checked exception, so callers must handle a failure here.
     */
    public static native byte[]  publicKeyToCurve25519(byte[] publicKey) throws java.lang.Exception;
    public static native byte[]  sign(byte[] privateKey, byte[] message);
    
}
