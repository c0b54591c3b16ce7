/*
 * Stores in owner.u whether this.a.l() equals 1.0f, and calls invalidateSelf on owner.m only when
 * that value changes.
 */
package r3;

public final class a_2 implements m3.a_2.a_3 {
    public final b_2 b;
    public final m3.c_2 a;

    public a_2(b_2 owner, m3.c_2 animation) {
        this.b = owner;
        this.a = animation;
    }

    @Override
    public final void b() {
        b_2 owner = this.b;
        boolean atEnd = this.a.l() == 1.0f;
        if (atEnd != owner.u) {
            owner.u = atEnd;
            owner.m.invalidateSelf();
        }
    }
}
