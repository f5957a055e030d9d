/*
 * Package-level native functions that tie the tip types together: they parse keys from base58, hex
 * or bytes into Point and Scalar, build both suites, run ECDH, encryption and decryption with a
 * key pair, and rebuild a signature from partials.
 */
package tip;

import go.Seq;

public abstract class Tip {

    private Tip() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        _init();
    }
    private static native void _init();
    
    /**
     * Empty on purpose: calling it only forces the static block above to run, which is how the
     * other tip classes trigger setup.
     */
    public static void touch() {
    }
    
    public static native byte[]    decrypt(Point publicKey, Scalar privateKey, byte[] data);
    public static native byte[]    ecdh(Point publicKey, Scalar privateKey);
    public static native byte[]    encrypt(Point publicKey, Scalar privateKey, byte[] data);
    public static native Point     pubKeyFromBase58(String base58) throws java.lang.Exception;
    public static native Scalar    privateKeyFromHex(String hex) throws java.lang.Exception;
    public static native byte[]    recoverSignature(String groupKey, String partials, byte[] msg, long threshold) throws java.lang.Exception;
    public static native Point     pubKeyFromBytes(byte[] bytes) throws java.lang.Exception;
    public static native SuiteBn256 newSuiteBn256();
    public static native Suite     newSuiteG2();
    
}
