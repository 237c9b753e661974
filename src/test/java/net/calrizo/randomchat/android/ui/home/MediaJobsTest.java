/*
 * Exchanges pictures and voice between HomeActivity and a Partner phone already connected in
 * setUp, with real bitmaps under native graphics. setUp opens the screen through HomeChatTest's
 * openHome, installs Media's fakes, waits until the app has entered a room, then joins the partner
 * and waits for the connection. Tests tap through HomeChatTest's click and shown, answer the app's
 * gallery or camera request through answer with a file from picture, and read what the partner
 * receives with next. Point balances on both sides, MyInfo and partner.point, show whether paid
 * items were bought or refused.
 */
package net.calrizo.randomchat.android.ui.home;

import static net.calrizo.randomchat.android.ui.home.HomeChatTest.click;
import static net.calrizo.randomchat.android.ui.home.HomeChatTest.openHome;
import static net.calrizo.randomchat.android.ui.home.HomeChatTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.lib.utils.SettingUtil;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.service.tcp.message.Audio;
import net.calrizo.randomchat.android.service.tcp.message.Image;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity;
import net.calrizo.randomchat.android.ui.photo.PhotoViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import phone.Media;
import phone.Partner;

/** Pictures and voice, free, locked or paid, between the chat screen and the Partner phone of stubs/phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private Partner partner;

    @Before
    public void setUp() throws Exception {
        var servers = TestServers.phone(app);
        // Granted before the screen opens, so the camera, gallery and recorder flows never stop at
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Media.install();
        controller = openHome(app);
        home = controller.get();
        partner = new Partner(app, servers.restUrl(), servers.chatPort());
        // The app must be waiting in a room before the partner joins, or the two would not be
        // matched.
        TestServers.idleUntil(() -> home.viewModel.getConnectState().get() == HomeViewModel.STATE_ENTER_ROOM);
        partner.join(1);
        TestServers.idleUntil(home.viewModel::isUserConnected);
    }

    @After
    public void tearDown() {
        partner.leave();
        controller.pause().stop().destroy();
    }

    @Test
    public void picturesGoFromTheGalleryWithAPriceAndFromTheCameraLocked() throws Exception {
        // Skipping the edit step makes a gallery pick go straight to the partner rather than to
        // PhotoEditActivity.
        SettingUtil.Companion.setKeyMenuSkipPhotoEditProcess(app, true);
        File picture = picture(320, 240);
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.chat_menu_photo));
        click(app.getString(R.string.chat_menu_300));
        // The app's gallery request is answered with the 320 by 240 picture; it arrives priced at
        // 300 with its width unchanged.
        answer("gallery", picture);
        Image paid = (Image) partner.next(Message.IMAGE);
        assertEquals(300, paid.getPoint());
        assertEquals(Image.UIP_OFF, paid.getUip());
        assertEquals(320, BitmapFactory.decodeByteArray(paid.getData(), 0, paid.getData().length).getWidth());

        View more = shown(app.getString(R.string.home_btn_more));
        TestServers.idleUntil(() -> !"open".equals(more.getTag())); // the button rests a second after a tap
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.chat_menu_camera));
        click(app.getString(R.string.chat_menu_free));
        // A free camera picture arrives at 0 points with UIP_ON.
        answer("camera", picture);
        Image locked = (Image) partner.next(Message.IMAGE);
        assertEquals(0, locked.getPoint());
        assertEquals(Image.UIP_ON, locked.getUip());
    }

    @Test
    public void aPickLeftWithoutAPictureStillLetsThePartnersLeavingOfferANewChat() throws Exception {
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.chat_menu_photo));
        click(app.getString(R.string.chat_menu_300));
        // A cancelled pick with no data; the screen must still react to the partner leaving
        // afterwards.
        shadowOf(home).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        partner.leave();
        shown(app.getString(R.string.new_connect_text));
    }

    @Test
    public void aPaidPictureIsBoughtAndATooDearOneRefused() throws Exception {
        // Both balances are read first so each purchase is checked as a difference.
        int mine = MyInfo.INSTANCE.getPoint(), theirs = partner.point;
        partner.image(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 400);
        click("400P");
        click(app.getString(R.string.popup_image_purchase_buy));
        // The seller's balance rises by the price and the buyer's falls by the same 400.
        TestServers.idleUntil(() -> partner.point == theirs + 400);
        assertEquals(mine - 400, MyInfo.INSTANCE.getPoint());
        TestServers.idleUntil(() -> home.findViewById(R.id.bt_purchase) == null || !home.findViewById(R.id.bt_purchase).isShown());

        // One point more than the balance left: a balance of 3100, for example, drops to 2700 and
        // makes this 2701, so buying must be refused.
        int dear = mine - 400 + 1;
        partner.image(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), dear);
        click(dear + "P");
        click(app.getString(R.string.popup_image_purchase_buy));
        TestServers.idleUntil(() -> app.getString(R.string.shop_popup_not_enough_desc).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(mine - 400, MyInfo.INSTANCE.getPoint());
        // The refused purchase moves no points on either side.
        assertEquals(theirs + 400, partner.point);
    }

    @Test
    public void aVoiceIsRecordedFromTheMicrophoneAndSentWithItsPrice() throws Exception {
        // Chooses the voice option, picks the 300 price and closes the menu before recording.
        click(app.getString(R.string.home_item_sound));
        click(app.getString(R.string.audio_charge_300));
        click(app.getString(R.string.common_close));
        // The faked microphone will deliver a 2 second tone.
        Media.microphone(wav(2));
        View button = home.findViewById(R.id.btnStartRecord);
        long down = SystemClock.uptimeMillis();
        // Real time passes together with looper time, so the recorder both gets audio and sees the
        // long touch held.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) { // the phone's clock runs on while the finger is down
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));

        Audio voice = (Audio) partner.next(Message.AUDIO);
        assertEquals(300, voice.getPoint());
        File got = File.createTempFile("got", ".mp4", app.getCacheDir());
        // The received bytes are written to a file so the MP4 parser can read its movie header.
        java.nio.file.Files.write(got.toPath(), voice.getData());
        try (IsoFile mp4 = new IsoFile(got.getPath())) { // an MP4 as long as the recording (about 2 s after the long touch)
            MovieHeaderBox head = mp4.getMovieBox().getMovieHeaderBox();
            // The duration divided by the timescale gives seconds; within half a second of the 2
            // seconds fed in.
            assertEquals(2, head.getDuration() / (double) head.getTimescale(), 0.5);
        }
    }

    @Test
    public void aPaidVoiceIsBoughtAndPlays() throws Exception {
        int mine = MyInfo.INSTANCE.getPoint(), theirs = partner.point;
        // The partner sends a 1 second tone priced at 700.
        partner.audio(wav(1), 1, 700);
        click("700P");
        View popup = shown(app.getString(R.string.audio_purchase_title)).getRootView();
        // Pressing play in the purchase popup buys the voice, then plays it.
        popup.findViewById(R.id.btnAudioPlay).performClick();
        TestServers.idleUntil(() -> partner.point == theirs + 700);
        assertEquals(mine - 700, MyInfo.INSTANCE.getPoint());
        // The bought message is the first Audio in the chat list; the test waits until it reports
        // playing.
        Audio bought = (Audio) home.viewModel.getChatListMessage().stream().filter(m -> m instanceof Audio).findFirst().get();
        TestServers.idleUntil(bought::isPlaying);
        // while it plays the stop button stands in the play button's place, the time and price level with it
        ViewGroup row = popup.findViewById(R.id.constraintLayout);
        // The row's children are taken by position: the stop button, then the time, then the
        // price.
        View stop = row.getChildAt(1), time = row.getChildAt(2), price = row.getChildAt(3);
        TestServers.idleUntil(() -> stop.isShown() && !row.isLayoutRequested());
        // Top plus bottom is twice a view's vertical centre, so this checks the centres line up
        // within one pixel.
        assertEquals(stop.getTop() + stop.getBottom(), time.getTop() + time.getBottom(), 1);
        assertEquals(stop.getTop() + stop.getBottom(), price.getTop() + price.getBottom(), 1);
        assertTrue(time.getLeft() > stop.getRight());
    }

    @Test
    public void thePhotoViewerShowsAPictureOfTheChatWithoutSaveWhenLocked() throws Exception {
        // Quick view on, so tapping the picture opens the viewer.
        SettingUtil.setPhotoQuickView(app, true);
        partner.image(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 0);
        TestServers.idleUntil(() -> home.findViewById(R.id.img_chat) != null && home.findViewById(R.id.img_chat).isShown());
        home.findViewById(R.id.img_chat).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, open).setup().get();
        TestServers.idleUntil(() -> viewer.findViewById(R.id.photoview_img) != null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.photoview_img)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The partner's picture is free, and the viewer shows it at its 40 px width with the save
        // button hidden.
        assertTrue(!viewer.findViewById(R.id.photoview_saveimage).isShown());
    }

    @Test
    public void photoEditTurnsAndCutsThePictureAndHandsItBackToBeSent() throws Exception {
        click(app.getString(R.string.home_btn_more));
        click(app.getString(R.string.chat_menu_photo));
        click(app.getString(R.string.chat_menu_free));
        // Editing is not skipped here, so the picked picture goes to PhotoEditActivity, which the
        // test runs itself.
        answer("gallery", picture(320, 240));
        Intent edit = shadowOf(app).getNextStartedActivity();
        ActivityController<PhotoEditActivity> editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup();
        editor.get().findViewById(R.id.btn_rotate).performClick();
        editor.get().findViewById(R.id.btn_crop).performClick();
        // Crop mode shows img_photo_crop; the first accept applies the crop and removes it, the
        // second finishes the editor with its result.
        TestServers.idleUntil(() -> editor.get().findViewById(R.id.img_photo_crop) != null);
        editor.get().findViewById(R.id.btn_accept).performClick();
        TestServers.idleUntil(() -> editor.get().findViewById(R.id.img_photo_crop) == null);
        editor.get().findViewById(R.id.btn_accept).performClick();
        assertTrue(editor.get().isFinishing());
        // The editor's result is handed back to the home screen, which sends the edited picture.
        shadowOf(home).receiveResult(edit, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());

        Image sent = (Image) partner.next(Message.IMAGE);
        Bitmap got = BitmapFactory.decodeByteArray(sent.getData(), 0, sent.getData().length);
        // a quarter turn clockwise (240 x 320, the blue half on top), then the crop frame's middle 80 %
        assertEquals(192, got.getWidth());
        // 80 % of the turned 240 by 320 is 192 by 256.
        assertEquals(256, got.getHeight());
        // Near the top edge the pixel is blue, near the bottom its red channel reads from the
        // orange (red 240), so the turn put the halves the expected way.
        assertTrue(Color.blue(got.getPixel(96, 20)) > 200 && Color.red(got.getPixel(96, 236)) > 200);
    }

    /** The gallery or camera app answers the app's pending request with this picture. */
    private void answer(String source, File picture) throws Exception {
        Intent asked = shadowOf(app).getNextStartedActivity();
        // The reply is built by Media.answer for the intent the app started, with this file as the
        // picked or captured picture.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, Media.answer(app, asked, source, picture));
        TestServers.idleUntil(() -> true);
    }

    /** A picture: left half blue, right half orange. */
    private File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Columns from half the width on are orange; for 320 pixels that is columns 160 to 319.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.rgb(240, 144, 32));
        }
        File file = File.createTempFile("picture", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A WAV of this many seconds of a tone (16-bit PCM, 44.1 kHz, mono). */
    private File wav(int seconds) throws Exception {
        // A 44-byte header plus 88,200 bytes per second: 44,100 samples of 2 bytes; for 2 seconds
        // that is 176,444 bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + 88_200 * seconds).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is everything after its own 8 bytes; the fmt chunk gives PCM, one channel,
        // the rate, the byte rate, 2-byte blocks and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + 88_200 * seconds).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(44_100).putInt(88_200).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(88_200 * seconds);
        // A 440 Hz sine at amplitude 8000, well inside the 16-bit range.
        for (int i = 0; i < 44_100 * seconds; i++) b.putShort((short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 44_100)));
        File file = File.createTempFile("voice", ".wav", app.getCacheDir());
        java.nio.file.Files.write(file.toPath(), b.array());
        return file;
    }
}
