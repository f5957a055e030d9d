/*
 * Java handle to a native suite created through __NewSuiteBn256, whose one operation returns
 * Scalar handles. Like the other tip types, it touches Tip on class load so the shared library is
 * ready before any native call.
 */
package tip;

import go.Seq;

public final class SuiteBn256 implements Seq.Proxy {
    private final int refnum;
    
    static {
        Tip.touch();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SuiteBn256() {
        this.refnum = __NewSuiteBn256();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewSuiteBn256();
    
    SuiteBn256(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native Scalar scalar();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SuiteBn256)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
        });
    }
    
    /**
     * No fields are shown, so the result is always SuiteBn256{}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SuiteBn256").append("{");
        return b.append("}").toString();
    }
}
