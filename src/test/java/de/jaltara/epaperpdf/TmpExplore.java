package de.jaltara.epaperpdf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.jaltara.epaperpdf.ui.IssueActivity;

@RunWith(RobolectricTestRunner.class)
public class TmpExplore {
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        if (v instanceof android.support.v7.widget.RecyclerView) System.out.println(ind + " adapter=" + ((android.support.v7.widget.RecyclerView) v).getAdapter());
    }
    @Test
    public void explore() {
        IssueActivity k = Kiosk.open();
        View d = Kiosk.drawer(k);
        long end = System.currentTimeMillis() + 2000;
        Stub.waitUntil("x", () -> System.currentTimeMillis() > end);
        dump(d, "");
    }
}
