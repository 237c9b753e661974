/*
 * Drives chat sessions through HomeViewModel against the chat stub server, while a Partner object
 * plays the other phone. setUp readies the phone with TestServers.phone, signs up a unique device
 * and waits for that to finish before onCreate, then builds the Partner. Each test first connects,
 * with the app entering a room and then the partner joining, before exchanging messages, and
 * tearDown makes the partner leave before destroying the view model. Checks compare what one side
 * sent with what the other receives or saves in its files.
 */
package net.calrizo.randomchat.android.service.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import net.calrizo.randomchat.android.Injection;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.lib.BitmapHelper;
import net.calrizo.randomchat.android.model.GlobalInfo;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.service.tcp.message.Audio;
import net.calrizo.randomchat.android.service.tcp.message.Connected;
import net.calrizo.randomchat.android.service.tcp.message.Image;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.service.tcp.message.Point;
import net.calrizo.randomchat.android.service.tcp.message.Status;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import phone.Partner;
import stubserver.StubServers;

/**
 * Chat sessions through the app's own path, HomeViewModel with its TCPClient and S2CHandler, against
 * the chat server stand-in; the other side is the Partner phone (stubs/phone), built from the app's
 * message classes, encoder and decoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServers servers;
    private HomeViewModel home;
    private Partner partner;
    /**
     * The nanoTime suffix gives each test instance its own device, since the server keeps users
     * between tests.
     */
    private final String device = "session-" + System.nanoTime();

    @Before
    public void setUp() {
        servers = TestServers.phone(app);
        home = new HomeViewModel(app, Injection.INSTANCE.provideMainRepository(app));
        home.signUp("01012345678", device, "", 0, "", "");
        // onCreate must wait until sign-up is handled; dataLoading turning false marks the reply
        // as processed.
        TestServers.idleUntil(() -> !home.getDataLoading().get());
        home.onCreate();
        partner = new Partner(app, servers.restUrl(), servers.chatPort());
    }

    @After
    public void tearDown() {
        partner.leave();
        home.onDestroy();
    }

    @Test
    public void imagesAndVoiceArriveWholeBothWays() throws Exception {
        connect(partner, 1);
        TestServers.idleUntil(home::isUserConnected);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // 300,000 bytes from a fixed seed, written to a cache file so sendAudioMessage reads them
        // from a real path; the same bytes are compared after each trip.
        byte[] voice = new byte[300_000];
        new Random(7).nextBytes(voice);
        File recorded = new File(app.getCacheDir(), "audio1600000000000.m4a");
        Files.write(recorded.toPath(), voice);

        // Only the bitmap travels; the partner's image data must equal BitmapHelper's encoding of
        // it byte for byte, with the UIP flag kept.
        home.sendImageMessage(photo, "/sdcard/DCIM/1600000000000.jpg", Image.UIP_ON, 0);
        Image image = (Image) partner.next(Message.IMAGE);
        assertArrayEquals(BitmapHelper.bitmapToByteArray(photo), image.getData());
        assertEquals(Image.UIP_ON, image.getUip());
        home.sendAudioMessage(recorded.getPath(), 12);
        assertArrayEquals(voice, partner.next(Message.AUDIO).getData());

        // the device's player reads the voice's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        // 300 is the image's point price, read back through getPoint on the line the app shows.
        partner.image(photo, 300);
        partner.audio(recorded, 12, 0);
        Image shownImage = (Image) fromPartner(Message.IMAGE);
        Audio shownAudio = (Audio) fromPartner(Message.AUDIO);
        assertEquals(300, shownImage.getPoint());
        // Received media are saved under files/images and files/audios by the message's filename;
        // the image is decoded again to check its width of 40.
        byte[] saved = Files.readAllBytes(new File(app.getFilesDir(), "images/" + shownImage.getFilename()).toPath());
        assertEquals(40, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
        assertArrayEquals(voice, Files.readAllBytes(new File(app.getFilesDir(), "audios/" + shownAudio.getFilename()).toPath()));
        assertEquals(12, shownAudio.getSecond());
    }

    @Test
    public void aStatusGoesToThePartnerOnlyAndPointsBothWays() throws Exception {
        connect(partner, 1);
        TestServers.idleUntil(home::isUserConnected);
        home.sendStatusMessage(Status.PREPARATION_FOR_TEXT);
        home.sendPointMessage(50, 1);
        assertEquals(Status.PREPARATION_FOR_TEXT, new Status(partner.next(Message.STATUS)).getBody().getStatus());
        assertEquals(50, new Point(partner.next(Message.POINT)).getBody().getPoint());
        // the server handles frames in order, so an echoed status would have come before the point's echo
        TestServers.idleUntil(() -> new ArrayList<>(home.getChatListMessage()).stream().anyMatch(m -> Message.POINT.equals(m.getType())));
        // The status text stays empty: the app did not show its own status as if it were the
        // partner's.
        assertEquals("", home.getStatusText().get());

        // The balance is taken before the partner's 100 points; the wait needs both the app and
        // the server's admin report to show before + 100, e.g. 3000 becoming 3100.
        int before = MyInfo.INSTANCE.getPoint();
        partner.point(100, 1);
        fromPartner(Message.POINT);
        // collected from the server (recvGiftPoint): the balance shown is the server's
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getPoint() == before + 100
                && servers.state().admin("user " + device).contains("balance " + (before + 100) + ","));
    }

    @Test
    public void aGenderFilterCountsOnlyWithAValidItem() throws Exception {
        // women are asked for, but without a gender item a man is matched
        MyInfo.INSTANCE.setGenderItem(1);
        connect(partner, 0);
        // Without a valid gender item the man (gender 0) is still matched, and his Connected body
        // carries the app user's id.
        assertEquals(MyInfo.INSTANCE.getUserId(), new Connected(partner.next(Message.CONNECTED)).getBody().getDbid());

        // Buying item 0 makes the gender item valid; after reconnecting, the man only gets
        // WAIT_FIRST and the woman who joins is the one matched.
        home.buyItemOnHome(0, null);
        TestServers.idleUntil(MyInfo.INSTANCE::isGenderItemValid);
        Partner woman = new Partner(app, servers.restUrl(), servers.chatPort());
        try {
            home.doDisconnect();
            connect(partner, 0);
            partner.next(Message.WAIT_FIRST);
            woman.join(1);
            assertEquals(MyInfo.INSTANCE.getUserId(), new Connected(woman.next(Message.CONNECTED)).getBody().getDbid());
        } finally {
            // The second partner leaves even when an assertion above fails.
            woman.leave();
        }
    }

    @Test
    public void aConnectGetsThroughOnceTheServerIsBackAfterAFailedOne() throws Exception {
        // With the chat server stopped, doConnect ends disconnected; restarting it on the same
        // port lets the next connect match.
        servers.chat().stop();
        home.doConnect();
        TestServers.idleUntil(home::isDisconnected);
        servers.chat().start(servers.chatPort());
        connect(partner, 1);
        TestServers.idleUntil(home::isUserConnected);
    }

    /** The app waits for a partner, then this man (0) or woman (1) joins. */
    private void connect(Partner p, int gender) throws Exception {
        home.doConnect();
        // The partner joins only once the app shows STATE_ENTER_ROOM, so the app is already
        // waiting for it.
        TestServers.idleUntil(() -> home.getConnectState().get() == HomeViewModel.STATE_ENTER_ROOM);
        p.join(gender);
    }

    /** The app's newest chat line of this type from the partner, waiting for one. */
    private Message fromPartner(String type) {
        // One-element array because the lambda can only capture effectively final locals.
        Message[] found = new Message[1];
        TestServers.idleUntil(() -> {
            // Iterates a copy because the list may change while the looper runs; the last match
            // wins, and lines whose uid is the app's own socket user id are skipped.
            for (Message m : new ArrayList<>(home.getChatListMessage())) {
                if (type.equals(m.getType()) && !m.getUid().equals(GlobalInfo.INSTANCE.getMySocketUserId())) found[0] = m;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
