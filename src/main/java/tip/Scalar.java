/*
 * Java handle to a native scalar that acts as a private key: it can load raw bytes, export them,
 * derive its public Point and sign messages. Each instance registers its refnum with Seq, so the
 * native object stays referenced while this wrapper lives.
 */
package tip;

import go.Seq;

public final class Scalar implements Seq.Proxy {
    private final int refnum;
    
    static {
        Tip.touch();
    }
    
    /**
     * Adds a native reference before the refnum is handed across, so the object outlives the
     * hand-off.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    Scalar(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Scalar() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native void setBytes(byte[] bytes);
    
    public native byte[] privateKeyBytes();
    
    public native Point publicKey();
    
    public native byte[] sign(byte[] msg) throws java.lang.Exception;
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Scalar)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Every Scalar hashes to 1, matching equals, which treats all Scalars as equal.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Scalar").append("{");
        return b.append("}").toString();
    }
}
