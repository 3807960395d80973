package com.qualeno.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.request.CheckMobileRequest;
import com.qualeno.account.main.request.LoginRequest;
import com.qualeno.account.main.request.UploadImageApi;
import com.qualeno.global.api.UploadTokenApi;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.request.LiveChannelApi;
import com.qualeno.rpc.manager.SevenBullConstants;
import com.qualeno.topic.sub.api.TopicListApi;
import com.qualeno.topic.sub.model.TopicListEntity;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app's requests against the backend replacement, through com.qualeno.rpc. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcTest {
    private final BackendServer server = new BackendServer();

    /** Records what a request delivers: "ok" / "cache" answers and "error <code> <message>". */
    static class Recorder<T> implements ResponseListener<T> {
        final List<String> events = new ArrayList<>();
        final List<T> data = new ArrayList<>();

        @Override
        public void onSuccess(T t, boolean isCache) {
            events.add(isCache ? "cache" : "ok");
            data.add(t);
        }

        @Override
        public void onErrorResponse(int code, String message) {
            events.add("error " + code + " " + message);
        }

        Recorder<T> await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (events.size() < count && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        ServerAPI.BASE = server.start();
        VolleyQueue.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadWithNoAnswerReachesListenerAsAnError() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // the storage server can't be reached, as on a lost connection
        server.stop();
        Bundle bundle = new Bundle();
        bundle.putString("file", file.getPath());
        Recorder<String> upload = new Recorder<>();
        new UploadImageApi(upload, bundle).start();
        assertTrue(upload.await(1).events.toString(), upload.events.size() == 1 && upload.events.get(0).startsWith("error 600 "));
    }

    @Test
    public void listPageThenNextPageByCursor() throws Exception {
        TopicListEntity first = topics("");
        assertEquals(2, first.items.size());
        TopicListEntity second = topics(first.getNextCursor());
        assertFalse(second.items.isEmpty());
        // the next page starts after the last item of the first one
        assertTrue(server.requests().get(1).contains("cursor=" + first.items.get(1).id));
        assertFalse(second.items.get(0).id.equals(first.items.get(0).id) || second.items.get(0).id.equals(first.items.get(1).id));
    }

    private TopicListEntity topics(String cursor) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("cursor", cursor);
        bundle.putString("limit", "2");
        Recorder<TopicListEntity> listener = new Recorder<>();
        new TopicListApi(listener, bundle).start();
        assertEquals("[ok]", listener.await(1).events.toString());
        return listener.data.get(0);
    }

    @Test
    public void serverErrorCodeReachesListenerWithItsMessage() throws Exception {
        server.addAccount("13800000001", "secret1");
        Recorder<String> listener = new Recorder<>();
        CheckMobileRequest request = new CheckMobileRequest(listener);
        request.setMobile("13800000001");
        request.start();
        assertEquals("[error 61001 该账号已被注册]", listener.await(1).events.toString());
    }

    @Test
    public void tokenHeaderSentAfterLogin() throws Exception {
        server.addAccount("13800000002", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        WSCNAccountManager accounts = WSCNAccountManager.sharedInstance();
        accounts.init(app);
        // the app's start wiring (see VolleyQueue.init)
        VolleyQueue.getInstance().init(app, accounts::getCurrentAccountToken, null);

        Bundle bundle = new Bundle();
        bundle.putString("userName", "13800000002");
        bundle.putString("password", "secret2");
        Recorder<AccountEntity> login = new Recorder<>();
        new LoginRequest(login, bundle).start();
        assertEquals("[ok]", login.await(1).events.toString());
        assertEquals(null, server.lastToken());
        // as LoginFragment does with the answer
        accounts.setAccountEntity("13800000002", login.data.get(0));

        Recorder<String> uploadToken = new Recorder<>();
        new UploadTokenApi(uploadToken).start();
        assertEquals("[ok]", uploadToken.await(1).events.toString());
        assertEquals(login.data.get(0).token, server.lastToken());
    }

    @Test
    public void uploadWithAWrongTokenIsRefused() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // as PersonalDataPresenter keeps the upload-token answer, here with a token the server never gave
        SevenBullConstants.QiniuKey = "avatar-9001-1.png";
        SevenBullConstants.QiniuToken = "not-a-token";
        Bundle bundle = new Bundle();
        bundle.putString("file", file.getPath());
        Recorder<String> upload = new Recorder<>();
        new UploadImageApi(upload, bundle).start();
        assertEquals("[error 401 {\"error\":\"bad token\"}]", upload.await(1).events.toString());
    }

    @Test
    public void cachedAnswerFirstThenFreshOne() throws Exception {
        Recorder<List<LiveChannelEntity>> first = new Recorder<>();
        new LiveChannelApi(first, true).start();
        assertEquals("[ok]", first.await(1).events.toString());
        assertFalse(first.data.get(0).isEmpty());

        Recorder<List<LiveChannelEntity>> second = new Recorder<>();
        new LiveChannelApi(second, true).start();
        assertEquals("[cache, ok]", second.await(2).events.toString());
        assertEquals(first.data.get(0).get(0).channel, second.data.get(0).get(0).channel);
        assertEquals(2, server.requests().stream().filter(r -> r.contains("livechannel")).count());
    }
}
