/*
 * Stand-in for the phone's media player (a device): Robolectric's player plays nothing and knows no
 * file, so this tells it what a device's player reads from a sound file, its length from the MP4
 * header or a WAV file's samples. Any other file fails to load, as on a device. Media installs it.
 */
package phone;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

final class Player {
    private Player() {
    }

    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(Player::read);
    }

    private static ShadowMediaPlayer.MediaInfo read(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            byte[] head = in.readNBytes(8);
            if (head.length < 8 || !new String(head, 4, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("ftyp")) {
                return new ShadowMediaPlayer.MediaInfo((int) (Media.samples(new java.io.File(path)).length * 1000L / 88_200), 0);
            }
            try (IsoFile file = new IsoFile(path)) {
                MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
                return new ShadowMediaPlayer.MediaInfo((int) (header.getDuration() * 1000 / header.getTimescale()), 0);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
