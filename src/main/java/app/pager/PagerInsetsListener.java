/*
 * Window-insets listener for a ViewPager. It passes the incoming insets through z.m and, unless
 * res.a.m() is true, sends the result to every child through z.b. It returns res rebuilt by g from
 * the smallest value on each side. The Rect field is scratch state that every call reuses and
 * overwrites.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import n0.q_2;
import n0.v0_2;
import n0.z;

public final class PagerInsetsListener implements q_2 {
    public final ViewPager pager;
    public final Rect insets;

    // Dispatches the insets to every child and keeps the smallest values reported back.
    @Override
    public final v0_2 a(View view, v0_2 insets) {
        v0_2 res = z.m(view, insets);
        if (res.a.m()) return res;

        // Seeding from res first means a pager with no children gets back the values from res.
        // Example: res gives left 24 and one child returns left 0, so left becomes min(0, 24) = 0.
        Rect rect = this.insets;
        rect.left = res.c();
        rect.top = res.e();
        rect.right = res.d();
        rect.bottom = res.b();

        int count = this.pager.getChildCount();
        for (int i = 0; i < count; ++i) {
            v0_2 dispatched = z.b(this.pager.getChildAt(i), res);
            rect.left = Math.min(dispatched.c(), rect.left);
            rect.top = Math.min(dispatched.e(), rect.top);
            rect.right = Math.min(dispatched.d(), rect.right);
            rect.bottom = Math.min(dispatched.b(), rect.bottom);
        }
        return res.g(rect.left, rect.top, rect.right, rect.bottom);
    }

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }
}
