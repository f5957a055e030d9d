/*
 * Java handle to a native suite whose only operation hands out Scalar handles. The public
 * constructor creates the native object through __NewSuiteG2, while the package-private one adopts
 * an existing refnum; both register it with Seq to keep it referenced.
 */
package tip;

import go.Seq;

public final class Suite implements Seq.Proxy {
    private final int refnum;
    
    static {
        Tip.touch();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Suite() {
        this.refnum = __NewSuiteG2();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewSuiteG2();
    
    Suite(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Each call returns a Scalar wrapper around a native object.
     */
    public native Scalar scalar();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Suite)) {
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
        b.append("Suite").append("{");
        return b.append("}").toString();
    }
}
