package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualeno.account.R;
import com.qualeno.account.main.FastLoginActivity;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.Manager.WSCNAuthenticator;
import com.qualeno.account.main.RegisterActivity;
import com.qualeno.account.main.edit.EditTelActivity;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.main.edit.ResetPasswordActivity;
import com.qualeno.account.sub.dialog.RevisePwdNotifyDialog;
import com.qualeno.account.sub.dialog.SelectCountryRegionDialog;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.find.Main.help.AccountHelper;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Accounts as a user meets them: the screens hear of a login, one number in two forms, binding a number or an e-mail,
 * a forgotten password, a third-party login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        server.stop();
    }

    private long count(String path) {
        return server.requests().stream().filter(r -> r.contains(path)).count();
    }

    private static void type(Activity screen, int id, String text) throws InterruptedException {
        assertTrue(AppDriver.await(() -> screen.findViewById(id) != null));
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The code the server sent to a receiver, once it has. */
    private String code(String receiver) throws InterruptedException {
        assertTrue(AppDriver.await(() -> server.lastCaptcha(receiver) != null));
        return server.lastCaptcha(receiver);
    }

    private void logIn(String name, String password) throws Exception {
        Activity login = AppDriver.open(new Intent(app, LoginActivity.class));
        type(login, R.id.userNameEdit, name);
        type(login, R.id.passwordEdit, password);
        click(login, R.id.loginTv);
        assertTrue(AppDriver.await(login::isFinishing));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the login opened besides (a user without a number may be asked to bind one)
        }
    }

    @Test
    public void loginReachesTheUserTabAndAsksForPopUpAdsAgain() throws Exception {
        String uid = server.addAccount("13900001111", "secret1");
        Activity main = AppDriver.open(new Intent(app, MainActivity.class));
        View root = main.getWindow().getDecorView();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "登录后可同步收藏和评论") != null));
        assertTrue(AppDriver.await(() -> count("ads/502/materials") == 1));

        main.findViewById(com.qualeno.find.R.id.fast_login_tv).performClick();
        Activity login = AppDriver.open(AppDriver.nextStarted(1000));
        type(login, R.id.userNameEdit, "13900001111");
        click(login, R.id.sendMsgBtn);
        // the code goes to +8613900001111, the number the account has without +86
        type(login, R.id.passwordEdit, code("+8613900001111"));
        click(login, R.id.loginTv);
        // the main screen is not resumed: the tab and the ads hear of the login
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "用户" + uid) != null));
        // the pop-up ads are asked for again: the app's answer from the start (kept an hour) is read again and the
        // pop-up ad's materials fetched again
        assertTrue(AppDriver.await(() -> count("ads/502/materials") == 2));
    }

    @Test
    public void registeredNumberLogsInWithItsPassword() throws Exception {
        Activity register = AppDriver.open(new Intent(app, RegisterActivity.class));
        type(register, R.id.userNameEdit, "13900002222");
        click(register, R.id.sendMsgBtn);
        type(register, R.id.msgEditText, code("+8613900002222"));
        type(register, R.id.passwordEdit, "secret2");
        click(register, R.id.loginTv);
        assertTrue(AppDriver.await(register::isFinishing));
        String uid = WSCNAccountManager.sharedInstance().getCurrentAccountUserId();
        assertNotNull(uid);

        Activity profile = AppDriver.open(new Intent(app, EditUserDataActivity.class));
        click(profile, R.id.logout_button);
        assertTrue(AppDriver.await(profile::isFinishing));
        assertFalse(WSCNAccountManager.sharedInstance().isLogined());

        // the password login sends the bare number
        logIn("13900002222", "secret2");
        assertEquals(uid, WSCNAccountManager.sharedInstance().getCurrentAccountUserId());
        // the login keeps the profile with the account, the 我的 tab unvisited (the article's preview card reads it)
        assertTrue(AppDriver.await(() -> AccountHelper.getCurUserEntity() != null));
        assertEquals("用户" + uid, AccountHelper.getCurUserEntity().display_name);
    }

    /** On the bind screen: a wrong code is refused, the right one binds; the profile then shows the new value. */
    private void bind(Activity profile, int row, int field, String value, int send, int codeField, String receiver,
                      String shown) throws Exception {
        click(profile, row);
        Intent started = AppDriver.nextStarted(1000);
        Activity screen = AppDriver.open(started);
        type(screen, field, value);
        click(screen, send);
        String code = code(receiver);
        type(screen, codeField, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.submit);
        assertTrue(AppDriver.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        type(screen, codeField, code);
        click(screen, R.id.submit);
        assertTrue(AppDriver.await(screen::isFinishing));
        shadowOf(profile).receiveResult(started, shadowOf(screen).getResultCode(), null);
        assertTrue(AppDriver.await(() -> AppDriver.findText(profile.getWindow().getDecorView(), shown) != null));
    }

    @Test
    public void profileBindsANumberAndAnEmailWithTheirCodes() throws Exception {
        // an account with a user name only
        String uid = server.addAccount("", "secret3");
        logIn("u" + uid, "secret3");
        Activity profile = AppDriver.open(new Intent(app, EditUserDataActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.findText(profile.getWindow().getDecorView(), "立即绑定") != null));

        bind(profile, R.id.bindTel, R.id.tv_edit_tel, "13900003333", R.id.btn_check, R.id.edit_check, "+8613900003333", "139****3333");
        bind(profile, R.id.bindMail, R.id.mailEditText, "reader@example.com", R.id.btnCheck, R.id.emailCheckEditText,
                "reader@example.com", "rea****@example.com");
    }

    /** After a code is sent, typing it does not turn the send button on again before the countdown ends. */
    private void sendButtonStaysOff(Activity screen, int codeField, String number) throws Exception {
        type(screen, R.id.userNameEdit, number);
        click(screen, R.id.sendMsgBtn);
        TextView send = screen.findViewById(R.id.sendMsgBtn);
        assertTrue(AppDriver.await(() -> send.getText().toString().startsWith("重发(")));
        type(screen, codeField, code("+86" + number));
        assertFalse(send.isEnabled());
    }

    @Test
    public void sendButtonStaysOffWhileTheCodeIsTyped() throws Exception {
        sendButtonStaysOff(AppDriver.open(new Intent(app, RegisterActivity.class)), R.id.msgEditText, "13900005555");
        sendButtonStaysOff(AppDriver.open(new Intent(app, FastLoginActivity.class)), R.id.passwordEdit, "13900006666");
    }

    @Test
    public void profileOffersToBindANumberWhenNoneIsBound() throws Exception {
        String uid = server.addAccount("", "secret7");
        logIn("u" + uid, "secret7");
        Activity profile = AppDriver.open(new Intent(app, EditUserDataActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.findText(profile.getWindow().getDecorView(), "立即绑定") != null));
        assertNotNull(AppDriver.findText(profile.getWindow().getDecorView(), "绑定手机号"));
    }

    @Test
    public void countryPickedFromTheListGivesTheNumberItsCode() throws Exception {
        Activity screen = AppDriver.open(new Intent(app, FastLoginActivity.class));
        click(screen, R.id.countryIdTv);
        assertTrue(AppDriver.await(() -> AppDriver.shown((FragmentActivity) screen, SelectCountryRegionDialog.class) != null));
        SelectCountryRegionDialog dialog = AppDriver.shown((FragmentActivity) screen, SelectCountryRegionDialog.class);
        View list = dialog.getDialog().findViewById(R.id.recycleView);
        assertTrue(AppDriver.await(() -> AppDriver.findText(list, "United States") != null));
        View row = AppDriver.findText(list, "United States");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("+1", ((TextView) screen.findViewById(R.id.countryIdTv)).getText().toString());
    }

    @Test
    public void profileOffersARetryWhenItsUserCannotBeFetched() throws Exception {
        String uid = server.addAccount("", "secret8");
        logIn("u" + uid, "secret8");
        server.stop();
        Activity profile = AppDriver.open(new Intent(app, EditUserDataActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.findText(profile.getWindow().getDecorView(), "OOPS!") != null));
    }

    @Test
    public void codeForAnEmptyNumberIsNotAskedFor() throws Exception {
        Activity screen = AppDriver.open(new Intent(app, EditTelActivity.class).putExtra("mobile", ""));
        click(screen, R.id.btn_check);
        assertTrue(AppDriver.await(() -> "电话号码不能为空".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.findViewById(R.id.btn_check).isEnabled());
    }

    @Test
    public void forgottenPasswordSmsLoginOffersThePasswordReset() throws Exception {
        server.addAccount("13900004444", "secret4");
        FragmentActivity main = (FragmentActivity) AppDriver.open(new Intent(app, MainActivity.class));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        assertTrue(AppDriver.await(() -> main.findViewById(com.qualeno.find.R.id.img_avatar_icon) != null));
        // the avatar of a user not logged in opens the password login
        main.findViewById(com.qualeno.find.R.id.img_avatar_icon).performClick();
        Activity login = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.cover(main);
        assertTrue(AppDriver.await(() -> login.findViewById(R.id.forgetPassTv) != null));
        click(login, R.id.forgetPassTv);
        Activity sms = AppDriver.open(AppDriver.nextStarted(1000));
        type(sms, R.id.userNameEdit, "13900004444");
        click(sms, R.id.sendMsgBtn);
        type(sms, R.id.passwordEdit, code("+8613900004444"));
        click(sms, R.id.loginTv);
        assertTrue(AppDriver.await(() -> login.isFinishing() && sms.isFinishing()));
        AppDriver.uncover(main);
        assertTrue(AppDriver.await(() -> AppDriver.shown(main, RevisePwdNotifyDialog.class) != null));
        AppDriver.shown(main, RevisePwdNotifyDialog.class).getDialog().findViewById(R.id.tv_ok).performClick();
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thirdPartyLoginSaysThePlatformIsNotAvailable() throws Exception {
        Activity login = AppDriver.open(new Intent(app, LoginActivity.class));
        click(login, R.id.login_wechat_btn);
        assertTrue(AppDriver.await(() -> "WEIXIN不可用".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void authenticatorAsksForTheLoginScreenWhenNoTokenIsKept() throws Exception {
        Account account = new Account("wscn_1", WSCNAccountManager.ACCOUNT_TYPE);
        Bundle answer = new WSCNAuthenticator(app).getAuthToken(null, account, WSCNAccountManager.AUTHTOKEN_TYPE_FULL_ACCESS, null);
        Intent login = answer.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
    }
}
