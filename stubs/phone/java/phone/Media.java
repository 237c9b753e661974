/*
 * Stand-in for the phone's media devices and the apps that answer the app's picture requests (a
 * device, not rebuilt here). PhoneStandIn performs its actions; the tests install the same devices.
 *   gallery FILE   the gallery app answers the pending request (ACTION_PICK, or a chooser's gallery):
 *                  FILE is copied to the device's Pictures, listed in the media store (column _data)
 *                  and its content uri returned
 *   camera FILE    the camera app answers the pending request (ACTION_IMAGE_CAPTURE, or a chooser's
 *                  camera entry): it writes FILE to the request's EXTRA_OUTPUT and returns no data
 *   record FILE    the microphone hears FILE (a WAV: 16-bit PCM, 44.1 kHz, mono) in each recording
 *                  from the next on, from the recording's start in real time, then silence; a read
 *                  gives at most 1024 samples
 * The AAC encoder: Robolectric's MediaCodec makes one output buffer of each input buffer; this one
 * answers each block of PCM with one valid AAC-LC frame of silence (it codes no sound), so with the
 * microphone's reads of 1024 samples (one frame's worth) the file is as long as the recording.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Media {
    /** A raw AAC-LC block for one channel: SCE, global gain 100, no scale factor bands, END. */
    private static final byte[] SILENT_FRAME = {0x00, (byte) 0xC8, 0x00, 0x07};
    private static final List<String> gallery = new ArrayList<>();

    private Media() {
    }

    /** The device's media store, AAC encoder and media player. */
    public static void install() {
        gallery.clear();
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider());
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(64 * 1024, 64, (in, out) -> {
            in.position(in.limit());
            out.put(SILENT_FRAME);
        }));
        Player.install();
    }

    /** The answer of the gallery ("gallery") or the camera ("camera") to the request asked: the result's data. */
    public static Intent answer(Context context, Intent asked, String app, File picture) throws IOException {
        boolean camera = app.equals("camera");
        Intent request = asked;
        if (Intent.ACTION_CHOOSER.equals(asked.getAction())) {
            request = camera ? (Intent) asked.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]
                    : asked.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (camera != MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            throw new IllegalStateException("the " + app + " is not asked: " + asked);
        }
        byte[] bytes = Files.readAllBytes(picture.toPath());
        if (camera) {
            try (OutputStream out = context.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(bytes);
            }
            System.out.println("  [camera: took " + picture + "]");
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File copy = new File(dir, picture.getName());
        Files.write(copy.toPath(), bytes);
        gallery.add(copy.getPath());
        System.out.println("  [gallery: picked " + picture + "]");
        return new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.size() - 1));
    }

    /** The microphone hears this WAV's samples from the next recording on, as they are spoken, then silence. */
    public static void microphone(File wav) throws IOException {
        byte[] pcm = samples(wav);
        // each recording (the app makes a new AudioRecord for each) hears the file from its own start, paced from it
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> recordings = Collections.synchronizedMap(new WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> recordings.computeIfAbsent(record, r -> source(pcm)));
        System.out.println("  [microphone: " + wav + ", " + pcm.length * 1000L / 88_200 + " ms]");
    }

    /** One recording's sound: the samples in real time from its first read, then silence. */
    private static ShadowAudioRecord.AudioRecordSource source(byte[] pcm) {
        return new ShadowAudioRecord.AudioRecordSource() {
            private long start, given;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int asked, boolean blocking) {
                int size = Math.min(asked, 2048);
                if (given == 0) start = System.nanoTime();
                long wait = (start + (given + size) * 1_000_000_000L / 88_200 - System.nanoTime()) / 1_000_000;
                try {
                    if (wait > 0) Thread.sleep(wait); // real time: Robolectric's SystemClock.sleep does not wait
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < size; i++) buffer[offset + i] = given + i < pcm.length ? pcm[(int) (given + i)] : 0;
                given += size;
                return size;
            }
        };
    }

    /** The samples of a WAV file (16-bit PCM, 44.1 kHz, mono). */
    static byte[] samples(File wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (b.limit() < 12 || b.getInt(8) != 0x45564157) throw new IOException(wav + " is not a WAV file");
        b.position(12);
        while (b.remaining() >= 8) {
            String chunk = new String(new byte[] {b.get(), b.get(), b.get(), b.get()}, StandardCharsets.US_ASCII);
            int length = b.getInt();
            if (chunk.equals("fmt ") && (b.getShort(b.position()) != 1 || b.getShort(b.position() + 2) != 1
                    || b.getInt(b.position() + 4) != 44_100 || b.getShort(b.position() + 14) != 16)) {
                throw new IOException(wav + " is not 16-bit PCM, 44.1 kHz, mono");
            }
            if (chunk.equals("data")) {
                byte[] pcm = new byte[Math.min(length, b.remaining())];
                b.get(pcm);
                return pcm;
            }
            b.position(b.position() + length + (length & 1));
        }
        throw new IOException(wav + " has no data chunk");
    }

    /** The media store as far as the gallery's answers go: _data of images/media/ID. */
    static final class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            int id = (int) ContentUris.parseId(uri);
            if (id >= 0 && id < gallery.size()) cursor.addRow(new Object[] {gallery.get(id)});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return "image/*";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
