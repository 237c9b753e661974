/*
 * Drives the real HomeActivity the way a user would, finding shown texts and tapping them, against
 * the StubServers and a Partner phone. setUp readies the phone and signs up and logs in the
 * device's user before building the activity, so the screen connects by itself; tearDown makes the
 * partner leave before the activity is taken down. The static helpers shown, find and click search
 * every window's views for a text while running the main looper, so dialogs are found as well as
 * the screen. match waits for the app to enter a room, has a woman join and reads the status frame
 * the app sends her.
 */
package net.calrizo.randomchat.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.calrizo.randomchat.android.Injection;
import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.databinding.ActivityHomeBinding;
import net.calrizo.randomchat.android.lib.DeviceInfo;
import net.calrizo.randomchat.android.lib.EncDecHelper;
import net.calrizo.randomchat.android.lib.KeyHelper;
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource;
import net.calrizo.randomchat.android.repository.remote.model.FmError;
import net.calrizo.randomchat.android.service.tcp.message.Disconnected;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber;
import net.calrizo.randomchat.android.service.tcp.message.Status;
import net.calrizo.randomchat.android.service.tcp.message.Text;
import net.calrizo.randomchat.android.ui.home.view.ItemOtherAudioViewHolder;
import net.calrizo.randomchat.android.ui.home.view.ItemOtherImageViewHolder;
import net.calrizo.randomchat.android.ui.home.view.ItemOtherSafeNumberViewHolder;
import net.calrizo.randomchat.android.ui.home.view.ItemOtherTextViewHolder;
import net.calrizo.randomchat.android.ui.home.view.ItemPointViewHolder;
import net.calrizo.randomchat.android.ui.home.view.ItemSystemViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import phone.Partner;
import stubserver.StubServers;

/**
 * The chat jobs through the real HomeActivity, its dialogs and list, against the stand-in servers;
 * the other phone is the Partner of stubs/phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServers servers;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private Partner partner;

    @Before
    public void setUp() {
        servers = TestServers.phone(app);
        // openHome signs up and logs in first, so the activity built afterwards finds an existing
        // user with the day's check-in done.
        controller = openHome(app);
        home = controller.get();
        partner = new Partner(app, servers.restUrl(), servers.chatPort());
    }

    @After
    public void tearDown() {
        partner.leave();
        // Walks the activity down its lifecycle in order, pause before stop before destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void newConnectAsksFirstAndIsOfferedWhenThePartnerLeaves() throws Exception {
        match();
        // A woman joined, so the line for a female partner is shown.
        shown(app.getString(R.string.chat_list_txt_msg_connected_female));
        click(app.getString(R.string.activity_view_text_btn_new_connect));
        // A new connect asks for confirmation first; once confirmed the partner gets Disconnected
        // with force "f", and the app is matched again.
        click(app.getString(R.string.common_confirm));
        assertEquals("f", new Disconnected(partner.next(Message.DISCONNECTED)).getBody().getForce());
        match();

        partner.leave();
        // After the partner leaves, the tap goes to laNewConnect found from the offer's window
        // root, not to the text view itself.
        View offer = shown(app.getString(R.string.new_connect_text));
        offer.getRootView().findViewById(R.id.laNewConnect).performClick();
        TestServers.idleUntil(() -> home.viewModel.getConnectState().get() == HomeViewModel.STATE_ENTER_ROOM);
    }

    @Test
    public void textGoesBothWaysAndTypingShowsOnTheOtherScreen() throws Exception {
        match();
        ((TextView) home.findViewById(R.id.edChat)).setText("안녕하세요");
        assertEquals(Status.PREPARATION_FOR_TEXT, new Status(partner.next(Message.STATUS)).getBody().getStatus());
        click(app.getString(R.string.common_send));
        assertEquals("안녕하세요", new Text(partner.next(Message.TEXT)).getBody().getText());
        assertEquals(Status.NOTHING, new Status(partner.next(Message.STATUS)).getBody().getStatus());
        shown("안녕하세요");

        // The partner's typing status shows the preparing text on this screen.
        partner.status(Status.PREPARATION_FOR_TEXT);
        shown(app.getString(R.string.activity_chat_preparing_for_text));
        partner.say("반가워요");
        shown("반가워요");
    }

    @Test
    public void aSafeNumberIsSentFromTheMenuAndShown() throws Exception {
        match();
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.activity_chat_menu_safenumber));
        // The number arrives as UTF-8 text; decodeBase64 and then getDecData with the safe-number
        // key give back the signed-up number, which the line shows with dashes.
        byte[] number = new SafeNumber(partner.next(Message.SAFENUMBER)).getBody().getNumber().getBytes(StandardCharsets.UTF_8);
        assertEquals("01012345678", new String(EncDecHelper.getDecData(EncDecHelper.decodeBase64(number), KeyHelper.safeNumberKey)));
        shown(app.getString(R.string.chat_list_btn_menu_safe_number) + " : 010-1234-5678");

        partner.safeNumber("01098765432");
        shown(app.getString(R.string.chat_list_btn_menu_safe_number) + " : 010-9876-5432");
    }

    @Test
    public void everyTypeReceivedIsShownByItsHolder() throws Exception {
        match();
        File voice = new File(app.getCacheDir(), "voice.m4a");
        // 2000 zero bytes; the player reports 3000 ms for it, matching the 3 seconds passed to
        // audio.
        Files.write(voice.toPath(), new byte[2000]);
        // the device's player reads the voice's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        partner.say("안녕");
        partner.safeNumber("01098765432");
        partner.image(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 300);
        partner.audio(voice, 3, 0);
        partner.point(100, 1);
        // Waiting for seven entries makes sure all five partner messages are listed before the two
        // admin commands add theirs.
        TestServers.idleUntil(() -> home.viewModel.getChatListMessage().size() == 7);
        servers.state().admin("print 오늘 밤 서버 점검이 있습니다");
        servers.state().admin("send sticker");
        shown(app.getString(R.string.chat_list_txt_msg_update));
        shown("오늘 밤 서버 점검이 있습니다");

        // The binding is taken from the content view's first child to reach the chat list.
        ActivityHomeBinding screen = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = screen.lstChat;
        List<Class<?>> holders = new ArrayList<>();
        // Starts at position 1; each position is scrolled to and laid out before its holder is
        // read, since positions off the screen have no holder.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestServers.idleUntil(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            holders.add(holder.getClass());
            // the paid image is shown with its price
            assertTrue(!(holder instanceof ItemOtherImageViewHolder) || find(holder.itemView, "300P") != null);
        }
        // Expected order: a system line, the five partner messages by type, then the two lines
        // from the admin commands.
        assertEquals(List.of(ItemSystemViewHolder.class, ItemOtherTextViewHolder.class, ItemOtherSafeNumberViewHolder.class,
                ItemOtherImageViewHolder.class, ItemOtherAudioViewHolder.class, ItemPointViewHolder.class,
                ItemSystemViewHolder.class, ItemSystemViewHolder.class), holders);
    }

    @Test
    public void whenThePartnerLeavesTheLineSaysSo() throws Exception {
        match();
        partner.leave();
        shown(app.getString(R.string.chat_list_txt_msg_disconnected_normal));
        assertTrue(home.viewModel.isDisconnected());
    }

    @Test
    public void theConversationIsExportedAsText() throws Exception {
        match();
        partner.say("반가워요");
        shown("반가워요");
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.activity_chat_menu_export));
        // Export starts a chooser whose wrapped share intent's text ends with the stranger label
        // and the partner's last line.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.chat_list_txt_stranger) + ": 반가워요"));
    }

    /** The phone waits for a partner, a woman joins, and the phone's connect status reaches her. */
    private void match() throws Exception {
        TestServers.idleUntil(() -> home.viewModel.getConnectState().get() == HomeViewModel.STATE_ENTER_ROOM);
        partner.join(1);
        TestServers.idleUntil(home.viewModel::isUserConnected);
        // Reads the status frame off the partner so later next calls see only the frames that
        // follow it.
        partner.next(Message.STATUS);
    }

    /** Runs the main thread until a window shows this text; its view. */
    static View shown(String text) {
        View[] found = new View[1];
        TestServers.idleUntil(() -> {
            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = roots.size() - 1; i >= 0; i--) { // the topmost window first, as a finger finds it
                if ((found[0] = find(roots.get(i), text)) != null) return true;
            }
            return false;
        });
        return found[0];
    }


    static View find(View view, String text) {
        // Hidden views and their subtrees are skipped; contentEquals matches any CharSequence,
        // including styled text.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown text as a finger does: its nearest clickable view. */
    static void click(String text) {
        View v = shown(text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        TestServers.idleUntil(() -> true);
    }

    /** Sends a request and waits for its answer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    /** The device's user exists and has had the day's check-in, so the chat screen opened logs in and connects. */
    static ActivityController<HomeActivity> openHome(Application app) {
        // The device id comes from DeviceInfo, so the activity later uses the same identity.
        MainRemoteDataSource remote = Injection.INSTANCE.provideMainRepository(app).getMainRemoteDataSource();
        String device = DeviceInfo.getInstance(app).getIid();
        // answered does not care whether the reply succeeded, so a device already signed up
        // earlier still goes on to log in.
        answered(cb -> remote.signUp("01012345678", device, "", 0, "", "", cb));
        answered(cb -> remote.login(device, "", cb));
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    static void answered(Consumer<MainRemoteDataSource.ApiCallback> request) {
        // Both callbacks set the flag, so the wait ends on any answer.
        boolean[] done = new boolean[1];
        request.accept(new MainRemoteDataSource.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                done[0] = true;
            }

            @Override
            public void onFailure(FmError error) {
                done[0] = true;
            }
        });
        TestServers.idleUntil(() -> done[0]);
    }
}
