package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {

    private TimeZone mZone;

    /** The app reads publication dates as German dates; the device is in Germany. */
    @Before
    public void inGermany() {
        mZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void back() {
        TimeZone.setDefault(mZone);
    }

    private static IssueActivity kiosk(String editionId) {
        Stub.server();
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), Edition.builder().id(editionId).name(editionId)
                .firstMonth("2026-11").notificationTopic(null).build());
        return (IssueActivity) Stub.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static ViewPager issuesOf(IssueActivity kiosk, String editionId) {
        ViewPager issues = kiosk.findViewById(R.id.issue_main_view_pager);
        Stub.waitUntil("the issues of " + editionId, () -> issues.getAdapter().getCount() > 0
                && issues.getChildCount() > 0 && issues.getChildAt(0).getTag(R.id.tag_product) != null
                && firstProductId(issues).startsWith(editionId));
        return issues;
    }

    private static String firstProductId(ViewPager issues) {
        return ((IssueState) issues.getChildAt(0).getTag(R.id.tag_product)).getProduct().getId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void kioskShowsTheEditionsIssuesWithTheirSupplements() {
        ShadowLog.stream = System.out;
        IssueActivity kiosk = kiosk("nord");
        ViewPager issues = issuesOf(kiosk, "nord");
        System.out.println("TEXTS\n" + Stub.texts(kiosk));

        assertEquals(2, issues.getAdapter().getCount());
        View newest = issues.getChildAt(0);
        assertEquals("Monday", text(newest, R.id.issue_weekday_lbl));
        assertEquals("14 December 2026", text(newest, R.id.issue_date_lbl));
        assertTrue(text(newest, R.id.issue_size_lbl).matches("\\d+ KB"));
        assertEquals(R.drawable.ic_issue_state_download,
                shadowOf(((ImageView) newest.findViewById(R.id.issue_preview_state_img)).getDrawable()).getCreatedFromResId());

        RecyclerView supplements = kiosk.findViewById(R.id.issue_supplements_recycler_view);
        assertEquals(1, supplements.getAdapter().getItemCount());
        assertEquals("Sport extra 14.12.2026", text(supplements.getChildAt(0), R.id.supplement_title_lbl));
    }
}
