/*
 * Stand-in for a second phone (a device, not rebuilt here): the other side of a chat. It signs up
 * through the REST stand-in and talks to the chat stand-in as the app's client does, with the app's
 * own message and body classes, TCPClientEncoder/Decoder and EncDecHelper/KeyHelper; it keeps none of
 * its state in the app's MyInfo/GlobalInfo, which belong to the phone under test. It prints what it
 * receives and keeps it in `received` (head JSON read into the type's class, the body as data); points
 * paid to it it collects as the app does (recvGiftPoint), and `point` is its balance as the server last told it;
 * it answers a picture or voice on its way and received with the receipts the app sends (statuses 4, 5, 8, 9).
 * PhoneStandIn's "partner" action drives it; the tests use it directly.
 */
package phone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

import net.calrizo.randomchat.android.lib.EncDecHelper;
import net.calrizo.randomchat.android.lib.KeyHelper;
import net.calrizo.randomchat.android.service.tcp.TCPClientDecoder;
import net.calrizo.randomchat.android.service.tcp.TCPClientEncoder;
import net.calrizo.randomchat.android.service.tcp.TCPPacket;
import net.calrizo.randomchat.android.service.tcp.message.Audio;
import net.calrizo.randomchat.android.service.tcp.message.ConnectBody;
import net.calrizo.randomchat.android.service.tcp.message.Connected;
import net.calrizo.randomchat.android.service.tcp.message.Disconnected;
import net.calrizo.randomchat.android.service.tcp.message.Image;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.service.tcp.message.MessageBody;
import net.calrizo.randomchat.android.service.tcp.message.Point;
import net.calrizo.randomchat.android.service.tcp.message.Print;
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber;
import net.calrizo.randomchat.android.service.tcp.message.SafeNumberBody;
import net.calrizo.randomchat.android.service.tcp.message.Status;
import net.calrizo.randomchat.android.service.tcp.message.StatusBody;
import net.calrizo.randomchat.android.service.tcp.message.Text;
import net.calrizo.randomchat.android.service.tcp.message.Userinfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Partner {
    private static final EventLoopGroup GROUP = new NioEventLoopGroup(1, new DefaultThreadFactory("partner", true));

    private final Context context;
    private final String restUrl;
    private final int chatPort;
    private final String device = "partner-" + System.nanoTime();
    private final Gson gson = new Gson();
    public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    private int userId;
    private Channel channel;
    private volatile String uid = "";
    public volatile int point;

    public Partner(Context context, String restUrl, int chatPort) {
        this.context = context;
        this.restUrl = restUrl;
        this.chatPort = chatPort;
    }

    /**
     * One action of the start command: join male|female [LAT LON], say TEXT, typing, safenumber NUMBER,
     * image FILE [PRICE], audio FILE SECONDS [PRICE], point N, leave.
     */
    public void perform(String action) {
        String[] w = action.split("\\s+", 2);
        String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
        try {
            act(w, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private void act(String[] w, String[] a) throws Exception {
        switch (w[0]) {
            case "join":
                join(a[0].startsWith("f") ? 1 : 0, a.length > 2 ? Float.parseFloat(a[1]) : 0, a.length > 2 ? Float.parseFloat(a[2]) : 0);
                break;
            case "say":
                say(w[1]);
                break;
            case "typing":
                status(Status.PREPARATION_FOR_TEXT);
                break;
            case "safenumber":
                safeNumber(a[0]);
                break;
            case "image":
                byte[] file = Files.readAllBytes(new File(a[0]).toPath());
                image(BitmapFactory.decodeByteArray(file, 0, file.length), a.length > 1 ? Integer.parseInt(a[1]) : 0);
                break;
            case "audio":
                audio(new File(a[0]), Integer.parseInt(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0);
                break;
            case "point":
                point(Integer.parseInt(a[0]), 1);
                break;
            case "leave":
                leave();
                break;
            default:
                throw new IllegalArgumentException("unknown partner action: " + w[0]);
        }
    }

    /** Signs up as a man (0) or a woman (1), once per gender, and opens a new chat connection (a new `received`). */
    public void join(int gender) throws IOException, InterruptedException {
        join(gender, 0, 0);
    }

    /** The same, connecting from that position (0, 0: none). */
    public void join(int gender, float latitude, float longitude) throws IOException, InterruptedException {
        leave();
        received.clear();
        JsonObject user = post("/api/v2/user/signup", "Phone=01099990000&DeviceToken=partner&ReferrerPath=&ReferrerUID=&Sex="
                + gender + "&DeviceId=" + device + gender);
        userId = user.get("Id").getAsInt();
        point = user.get("FreePoint").getAsInt();
        channel = new Bootstrap().group(GROUP).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new TCPClientEncoder(), new TCPClientDecoder(), new SimpleChannelInboundHandler<TCPPacket>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, TCPPacket packet) throws Exception {
                        receive(packet);
                    }
                });
            }
        }).connect("127.0.0.1", chatPort).sync().channel();
        Message connect = new Message(Message.CONNECT);
        send(connect, new ConnectBody(0, "w", userId, 35, device, "unknown", device, "partner", "partner", "WIFI", 1,
                "1.4.0", "1040000", "KR", "ko", "ko", "ko", connect.getPf(), connect.getTs(), "", gender,
                -1, -1, -1, longitude, latitude, 1, 0, 0));
        System.out.println("  [partner: user " + userId + " connects]");
    }

    /** Its user id at the REST server, once it has joined. */
    public int userId() {
        return userId;
    }

    /** The next message of this type that it got (others on the way are passed over), waiting up to 10 s for each. */
    public Message next(String type) throws InterruptedException {
        for (Message m; (m = received.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (type.equals(m.getType())) return m;
        }
        throw new AssertionError("no " + type);
    }

    /** A text, then status 0 as the app sends when its field is cleared. */
    public void say(String text) {
        send(new Text(context, uid, text), null);
        status(Status.NOTHING);
    }

    public void status(int code) {
        Message m = new Message(Message.STATUS, uid);
        send(m, new StatusBody(code, m.getPf(), m.getTs()));
    }

    public void safeNumber(String number) throws Exception {
        Message m = new Message(Message.SAFENUMBER, uid);
        byte[] enc = EncDecHelper.getEncData(number.getBytes(StandardCharsets.UTF_8), KeyHelper.safeNumberKey);
        send(m, new SafeNumberBody(EncDecHelper.encodeBase64(enc), m.getPf(), m.getTs()));
    }

    /** An image as the app sends it (JPEG), locked (no save) when it has no price. */
    public void image(Bitmap bitmap, int price) {
        Image image = new Image(new Message(Message.IMAGE, uid));
        image.setPath("/partner/images/" + System.currentTimeMillis() + ".jpg");
        image.setUip(price > 0 ? Image.UIP_OFF : Image.UIP_ON);
        image.setPoint(price);
        image.setDataFromBitmap(bitmap);
        send(image, null);
    }

    public void audio(File file, int second, int price) throws IOException {
        Audio audio = new Audio(new Message(Message.AUDIO, uid));
        audio.setPath("/partner/audios/" + System.currentTimeMillis() + "-" + file.getName());
        audio.setSecond(second);
        audio.setPoint(price);
        audio.setData(Files.readAllBytes(file.toPath()));
        send(audio, null);
    }

    /** Pays points to the partner as a buyer does (type 0 voice, 1 image): sendGiftPoint, then the point packet. */
    public void point(int point, int type) throws IOException {
        this.point = post("/api/v2/user/sendGiftPoint", "uid=" + userId + "&point=" + point + "&type=" + type).get("FreePoint").getAsInt();
        send(new Point(uid, point, type), null);
    }

    /** Closes the connection, as the app leaves a chat. */
    public void leave() {
        if (channel != null) {
            channel.close().syncUninterruptibly();
            channel = null;
            uid = "";
        }
    }

    private void send(Message m, MessageBody body) {
        if (body != null) {
            m.setData(EncDecHelper.getEncData(body.toJson().getBytes(StandardCharsets.UTF_8), KeyHelper.defKey));
        }
        channel.writeAndFlush(m.toTCPPacket());
    }

    private void receive(TCPPacket packet) throws Exception {
        String head = new String(packet.getHeadBuff(), StandardCharsets.UTF_8);
        String type = gson.fromJson(head, Message.class).getType();
        Class<? extends Message> cls = Message.IMAGE.equals(type) ? Image.class : Message.AUDIO.equals(type) ? Audio.class
                : Message.PRINT.equals(type) ? Print.class : Message.class;
        Message m = gson.fromJson(head, cls);
        m.setData(packet.getBodyBuff());
        String seen = type;
        switch (type) {
            case Message.USERINFO:
                uid = new Userinfo(m).getBody().getUid();
                break;
            case Message.CONNECTED:
                seen += " with user " + new Connected(m).getBody().getDbid();
                break;
            case Message.DISCONNECTED:
                Disconnected d = new Disconnected(m);
                seen += d.getBody() == null ? "" : " force=" + d.getBody().getForce();
                break;
            case Message.TEXT:
                seen += " \"" + new Text(m).getBody().getText() + "\"";
                break;
            case Message.STATUS:
                int status = new Status(m).getBody().getStatus();
                seen += " " + status;
                // receipts, as the app answers (HomeViewModel.onStatusChanged): image coming 3 -> 4, voice coming 7 -> 8
                if (status == Status.PREPARATION_FOR_IMAGE_SENDING || status == Status.PREPARATION_FOR_AUDIO_SENDING) status(status + 1);
                break;
            case Message.SAFENUMBER:
                byte[] number = EncDecHelper.getDecData(EncDecHelper.decodeBase64(
                        new SafeNumber(m).getBody().getNumber().getBytes(StandardCharsets.UTF_8)), KeyHelper.safeNumberKey);
                seen += " " + new String(number, StandardCharsets.UTF_8);
                break;
            case Message.POINT:
                Point paid = new Point(m);
                seen += " " + paid.getBody().getPoint();
                if (!uid.equals(m.getUid())) {
                    point = post("/api/v2/user/recvGiftPoint", "uid=" + userId + "&point=" + paid.getBody().getPoint() + "&type="
                            + paid.getBody().getType()).get("FreePoint").getAsInt();
                    seen += ", balance " + point;
                }
                break;
            default:
                seen += m.getData() == null || m.getData().length == 0 ? "" : " (" + m.getData().length + " bytes)";
                if (m instanceof Image) seen += ", " + ((Image) m).getPoint() + "P" + (((Image) m).getUip() == Image.UIP_ON ? ", locked" : "");
                if (m instanceof Audio) seen += ", " + ((Audio) m).getPoint() + "P";
        }
        if (!uid.isEmpty() && uid.equals(m.getUid())) seen += " (own, echoed)";
        // and the app's picture or voice received (onImageReceived 5, onAudioReceived 9)
        else if (m instanceof Image || m instanceof Audio) status(m instanceof Image ? Status.PREPARATION_FOR_IMAGE_RECEIVED : Status.PREPARATION_FOR_AUDIO_RECEIVED);
        received.add(m);
        System.out.println("  [partner got " + seen + "]");
    }

    private JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(restUrl + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IOException(path + " refused: " + c.getResponseMessage());
        try (InputStream in = c.getInputStream()) {
            return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
