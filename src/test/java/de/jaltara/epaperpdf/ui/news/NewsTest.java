package de.jaltara.epaperpdf.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.SplashActivity;
import de.jaltara.epaperpdf.ui.Issues;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Test
    public void newsTabListsCategories() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Edition edition = Issues.start();
        Intent intent = new Intent(context, IssueActivity.class);
        intent.putExtra(SplashActivity.SELECTED_EDITION_KEY, edition);
        IssueActivity a = Robolectric.buildActivity(IssueActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.issue_fragments_view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        try {
            Stub.waitUntil("categories", () -> Stub.texts(a).contains("Sport"));
        } finally {
            System.out.println("TEXTS\n" + Stub.texts(a));
        }
    }
}
