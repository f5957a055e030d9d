/*
 * Signs tokens with a private key and reads the issued-at value from a token with a public key,
 * both natively; loading the class prepares the native side first.
 */
package jwt;

import go.Seq;

public abstract class Jwt {

    private Jwt() {} // uninstantiable
    
    static {
        Seq.touch(); // for loading the shared lib
        _init();
    }
    private static native void _init();
    
    public static void touch() {
    }
    
    public static native long   parseIat(String token, byte[] publicKey);
    public static native String signToken(String uid, String sid, String method, String uri, byte[] privateKey) throws java.lang.Exception;
    
}
