/*
 * Part of the phone stand-in (a device, not rebuilt here): another phone whose user chats with the
 * app's user, for the start command's `peer join GENDER [LAT LON]` and `peer say TEXT`. It signs up
 * with the replacement server and talks to the chat server in the app's own packets (Message,
 * ConnectBody, Text, TCPPacket; bodies sealed with EncDecHelper and KeyHelper.defKey), and prints
 * what reaches it. Each peer stays until the run ends; `say` speaks for the newest one.
 */
package phone;

import android.content.Context;

import com.google.gson.Gson;

import net.calrizo.randomchat.android.lib.EncDecHelper;
import net.calrizo.randomchat.android.lib.KeyHelper;
import net.calrizo.randomchat.android.service.tcp.TCPPacket;
import net.calrizo.randomchat.android.service.tcp.message.ConnectBody;
import net.calrizo.randomchat.android.service.tcp.message.Connected;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.service.tcp.message.Text;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import stubserver.StubServers;

final class Peer {
    private static int count;
    private static Peer newest;

    private final String name;
    private final Socket socket;

    private Peer(String name, Socket socket) {
        this.name = name;
        this.socket = socket;
    }

    static void perform(Context app, StubServers servers, String rest) throws IOException {
        String[] w = rest.split("\\s+", 2);
        if (w[0].equals("join")) {
            String[] g = w[1].split("\\s+");
            newest = join(servers, Integer.parseInt(g[0]), g.length > 2 ? Float.parseFloat(g[1]) : 0,
                    g.length > 2 ? Float.parseFloat(g[2]) : 0);
        } else if (w[0].equals("say")) {
            newest.send(new Text(app, "", w[1]).toTCPPacket());
        } else {
            throw new IllegalArgumentException("peer join GENDER [LAT LON] | peer say TEXT");
        }
    }

    private static Peer join(StubServers servers, int gender, float latitude, float longitude) throws IOException {
        String device = "peer-" + (++count);
        int id = ((Number) servers.state().signUp("", device, "", gender, "", "").get("Id")).intValue();
        Peer peer = new Peer("peer " + count + " (user " + id + (gender == 0 ? ", man" : ", woman") + ")",
                new Socket(InetAddress.getLoopbackAddress(), servers.chatPort()));
        Message m = new Message(Message.CONNECT);
        ConnectBody body = new ConnectBody(0, "w", id, 35, device, device, device, "peer", "phone", "WIFI", 1,
                "1.4.0", "1040000", "KR", "ko", "ko", "ko", m.getPf(), m.getTs(), "", gender, -1, -1, -1,
                longitude, latitude, 0, 0, 0);
        m.setData(EncDecHelper.getEncData(body.toJson().getBytes(StandardCharsets.UTF_8), KeyHelper.defKey));
        peer.send(m.toTCPPacket());
        Thread reader = new Thread(peer::read, "peer-" + count);
        reader.setDaemon(true);
        reader.start();
        System.out.println("  [" + peer.name + " waits for a chat at " + latitude + ", " + longitude + "]");
        return peer;
    }

    private synchronized void send(TCPPacket packet) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(packet.toBuff());
        out.flush();
    }

    /** Frames as the app's TCPClientDecoder reads them: int32 head length, int32 body length, head, body. */
    private void read() {
        Gson gson = new Gson();
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] head = new byte[in.readInt()];
                byte[] body = new byte[in.readInt()];
                in.readFully(head);
                in.readFully(body);
                Message m = gson.fromJson(new String(head, StandardCharsets.UTF_8), Message.class);
                m.setData(body);
                String what = m.getType();
                if (Message.CONNECTED.equals(what)) {
                    what = "connected with user " + new Connected(m).getBody().getDbid();
                } else if (Message.TEXT.equals(what)) {
                    what = "text \"" + new Text(m).getBody().getText() + "\"";
                }
                System.out.println("  [" + name + " gets " + what + "]");
            }
        } catch (IOException e) {
            System.out.println("  [" + name + " is disconnected]");
        }
    }
}
