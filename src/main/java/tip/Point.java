/*
 * Java handle to a native point that acts as a public key: it gives its bytes or string form and
 * checks signatures. The refnum ties this wrapper to the native object, and the static block makes
 * Tip's library setup run first.
 */
package tip;

import go.Seq;

public final class Point implements Seq.Proxy {
    private final int refnum;
    
    static {
        Tip.touch();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing native object by its refnum instead of creating a new one.
     */
    Point(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Point() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native byte[] publicKeyBytes();
    
    public native String publicKeyString();
    
    /**
     * A failed check surfaces as a thrown exception, since nothing is returned.
     */
    public native void verify(byte[] msg, byte[] sig) throws java.lang.Exception;
    
    @Override public boolean equals(Object o) {
        // No state is compared, so any two Point instances are equal; hashCode matches by
        // returning Arrays.hashCode of an empty array, which is 1.
        if (o == null || !(o instanceof Point)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Point").append("{");
        return b.append("}").toString();
    }
}
