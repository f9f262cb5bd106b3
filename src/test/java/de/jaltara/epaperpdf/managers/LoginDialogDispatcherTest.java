package de.jaltara.epaperpdf.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.ui.IssueActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the drawer's entries all in sight
public class LoginDialogDispatcherTest {

    @Test
    public void wrongPasswordFailsRightOneLogsInAndLogOutEndsIt() {
        Stub.server();
        IssueActivity kiosk = Kiosk.open();
        FragmentManager fm = kiosk.getSupportFragmentManager();
        kiosk.findViewById(R.id.issue_log_in_lbl).performClick();

        Kiosk.logIn(fm, "anna", "wrong");
        Kiosk.waitUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());

        Kiosk.logIn(fm, "anna", "anna-secret");
        Kiosk.waitUntil("logged in", () -> fm.findFragmentByTag("LOG_IN_DLG") == null
                && kiosk.findViewById(R.id.issue_log_in_lbl).getVisibility() == View.GONE);
        View drawer = Kiosk.drawer(kiosk);
        Kiosk.waitUntil("the drawer's log out", () -> Stub.texts(kiosk).contains("Log out (anna)"));

        Kiosk.click(drawer, "Log out (anna)");
        Kiosk.waitUntil("logged out", () -> kiosk.findViewById(R.id.issue_log_in_lbl).getVisibility() == View.VISIBLE);
        Kiosk.drawer(kiosk);
        Kiosk.waitUntil("the drawer's log in", () -> Stub.texts(kiosk).contains("Privacy\nContact\nLog in\n"));
    }

    @Test
    public void forgotPasswordSendsAndShowsMailSent() {
        Stub.server();
        IssueActivity kiosk = Kiosk.open();
        FragmentManager fm = kiosk.getSupportFragmentManager();
        Kiosk.click(Kiosk.drawer(kiosk), "Log in");

        Kiosk.dialog(fm, "LOG_IN_DLG").findViewById(R.id.log_in_forgot_password_lbl).performClick();
        View forgot = Kiosk.dialog(fm, "FORGOT_PASSWORD_DLG");
        ((EditText) forgot.findViewById(R.id.forgot_pw_email_edit_text)).setText("nobody@example.org");
        forgot.findViewById(R.id.forgot_pw_btn_send).performClick();
        Kiosk.waitUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No user with this name or e-mail address.", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.forgot_pw_email_edit_text)).setText("ben@example.org");
        forgot.findViewById(R.id.forgot_pw_btn_send).performClick();

        Kiosk.dialog(fm, "MAIL_SENT_DLG").findViewById(R.id.mail_send_login_again_btn).performClick();
        Kiosk.dialog(fm, "LOG_IN_DLG");
    }
}
