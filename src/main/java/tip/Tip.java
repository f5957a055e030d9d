package tip;

import go.Seq;

public abstract class Tip {

    private Tip() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        // Runs after Seq.touch(); the other classes here call Tip.touch() so this happens before
        // their natives run.
        _init();
    }
    private static native void _init();
    
    /**
     * Empty on purpose; the call only triggers this class's static initialiser.
     */
    public static void touch() {
    }
    
    public static native byte[]    decrypt(Point p0, Scalar p1, byte[] p2);
    public static native byte[]    ecdh(Point p0, Scalar p1);
    public static native byte[]    encrypt(Point p0, Scalar p1, byte[] p2);
    public static native Point     pubKeyFromBase58(String p0) throws java.lang.Exception;
    public static native Scalar    privateKeyFromHex(String p0) throws java.lang.Exception;
    public static native byte[]    recoverSignature(String p0, String p1, byte[] p2, long p3) throws java.lang.Exception;
    public static native Point     pubKeyFromBytes(byte[] p0) throws java.lang.Exception;
    public static native SuiteBn256 newSuiteBn256();
    public static native Suite     newSuiteG2();
    
}
