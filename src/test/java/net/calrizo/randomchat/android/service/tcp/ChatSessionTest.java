package net.calrizo.randomchat.android.service.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import net.calrizo.randomchat.android.lib.EncDecHelper;
import net.calrizo.randomchat.android.lib.FileHelper;
import net.calrizo.randomchat.android.lib.KeyHelper;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.service.tcp.message.Audio;
import net.calrizo.randomchat.android.service.tcp.message.ConnectBody;
import net.calrizo.randomchat.android.service.tcp.message.Connected;
import net.calrizo.randomchat.android.service.tcp.message.Disconnected;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.service.tcp.message.Status;
import net.calrizo.randomchat.android.service.tcp.message.Text;
import net.calrizo.randomchat.android.service.tcp.message.Userinfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.ChatDirectory;
import stubserver.ChatServer;
import stubserver.ChatUser;

/**
 * Chat sessions through the app's own TCP layer against the chat server stand-in. The first user
 * talks through the app's TCPClient; the others through a minimal Netty client built from the app's
 * TCPClientEncoder/Decoder. Packets are read as S2CHandler reads them (head JSON to Message, body
 * as data, then the type's own parser).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {
    private static final long NOW = System.currentTimeMillis() / 1000;
    private static final long VALID = NOW + 3600;
    private static final long EXPIRED = NOW - 60;

    private final Gson gson = new Gson();
    private final Directory directory = new Directory();
    private final List<Peer> peers = new ArrayList<>();
    private Context context;
    private ChatServer server;
    private int port;
    private EventLoopGroup group;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new ChatServer(directory);
        port = server.start(0);
        group = new NioEventLoopGroup(1);
        Xconf.INSTANCE.setTcpServer(new Xconf.TcpServer("127.0.0.1", port));
    }

    @After
    public void tearDown() {
        for (Peer p : peers) {
            p.leave();
        }
        TCPClient.Companion.destroy();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        server.stop();
    }

    @Test
    public void twoUsersAreMatchedAndATextReachesThePartnerAndComesBack() throws Exception {
        // Seoul and Incheon, about 27 km apart; only the first holds a valid show-distance item
        directory.add(new ChatUser(1, 0, 0, EXPIRED, EXPIRED, VALID));
        directory.add(new ChatUser(2, 1, 0, EXPIRED, EXPIRED, EXPIRED));
        Peer a = appClient(connectPacket(1, 0, -1, -1, 1, 37.5665f, 126.9780f, 1));
        String uidA = new Userinfo(a.next(Message.USERINFO)).getBody().getUid();
        a.next(Message.WAIT_FIRST);
        Peer b = nettyClient(connectPacket(2, 1, -1, -1, 1, 37.4563f, 126.7052f, 0));
        String uidB = new Userinfo(b.next(Message.USERINFO)).getBody().getUid();
        b.next(Message.WAIT);

        Connected toA = new Connected(a.next(Message.CONNECTED));
        Connected toB = new Connected(b.next(Message.CONNECTED));
        assertEquals(uidB, toA.getBody().getUid());
        assertEquals(2, toA.getBody().getDbid());
        assertEquals(1, toA.getBody().getGender());
        assertEquals(27.0, toA.getBody().getDistance(), 1.0);
        assertEquals(uidA, toB.getBody().getUid());
        assertEquals(1, toB.getBody().getDbid());
        assertEquals(-1f, toB.getBody().getDistance(), 0f);
        assertEquals(Map.of(1, 2, 2, 1), directory.partners);

        // the head's uid is the sender's socket uid whatever the client put there
        a.send(new Text(context, "someone-else", "hello there").toTCPPacket());
        Message atB = b.next(Message.TEXT);
        Message echo = a.next(Message.TEXT);
        assertEquals(uidA, atB.getUid());
        assertEquals("hello there", new Text(atB).getBody().getText());
        assertEquals(uidA, echo.getUid());
        assertEquals("hello there", new Text(echo).getBody().getText());
    }

    @Test
    public void anImageAndAVoiceMessageArriveWhole() throws Exception {
        Peer[] pair = pairUp();
        Peer a = pair[0], b = pair[1];
        Random random = new Random(7);

        byte[] jpeg = new byte[1_500_000];
        random.nextBytes(jpeg);
        JsonObject imageHead = new JsonObject();
        imageHead.addProperty("type", Message.IMAGE);
        imageHead.addProperty("uid", "");
        imageHead.addProperty("pf", Message.PLATFORM_ANDROID);
        imageHead.addProperty("ts", System.currentTimeMillis());
        imageHead.addProperty("isLoadFinish", false);
        imageHead.addProperty("path", "/data/files/images/1600000000000.jpg");
        imageHead.addProperty("uip", 1);
        imageHead.addProperty("point", 50);
        a.send(new TCPPacket(gson.toJson(imageHead).getBytes(StandardCharsets.UTF_8), jpeg));
        Message image = b.next(Message.IMAGE);
        assertArrayEquals(jpeg, image.getData());
        JsonObject head = gson.fromJson(b.lastHead, JsonObject.class);
        assertEquals("/data/files/images/1600000000000.jpg", head.get("path").getAsString());
        assertEquals(1, head.get("uip").getAsInt());
        assertEquals(50, head.get("point").getAsInt());
        // the sender's echo comes without the bytes: it keeps its own file
        assertEquals(0, a.next(Message.IMAGE).getData().length);

        byte[] voice = new byte[400_000];
        random.nextBytes(voice);
        File recorded = File.createTempFile("voice", ".mp4");
        Files.write(recorded.toPath(), voice);
        a.send(new Audio(recorded, "/data/files/audios/voice42.mp4", 30, 12).toTCPPacket());
        Message received = b.next(Message.AUDIO);
        assertEquals(Message.PLATFORM_ANDROID, received.getPf());
        Audio audio = new Audio(gson.fromJson(b.lastHead, Audio.class));
        assertEquals("voice42.mp4", audio.getFilename());
        assertEquals(30, audio.getPoint());
        assertEquals(12, audio.getSecond());
        File saved = FileHelper.saveAudioFile(context, received.getData(), audio.getFilename());
        assertEquals(new File(context.getFilesDir(), "audios/voice42.mp4"), saved);
        assertArrayEquals(voice, Files.readAllBytes(saved.toPath()));
        assertEquals(0, a.next(Message.AUDIO).getData().length);
    }

    @Test
    public void aStatusReachesOnlyThePartner() throws Exception {
        Peer[] pair = pairUp();
        Peer a = pair[0], b = pair[1];

        a.send(new Status(context, Status.PREPARATION_FOR_IMAGE_SENDING).toTCPPacket());
        assertEquals(Status.PREPARATION_FOR_IMAGE_SENDING,
                new Status(b.next(Message.STATUS)).getBody().getStatus());
        // frames are handled in order, so an echoed status would come before this text's echo
        a.send(new Text(context, "x").toTCPPacket());
        a.next(Message.TEXT);
    }

    @Test
    public void aGenderFilterWithoutAValidItemIsIgnored() throws Exception {
        directory.add(new ChatUser(1, 0, 0, EXPIRED, EXPIRED, EXPIRED));
        directory.add(new ChatUser(2, 0, 0, EXPIRED, EXPIRED, EXPIRED));
        // the first asks for women (1) but its gender item has run out
        Peer a = appClient(connectPacket(1, 0, 1, -1, -1, 0, 0, 0));
        a.next(Message.USERINFO);
        a.next(Message.WAIT);
        Peer b = nettyClient(connectPacket(2, 0, -1, -1, -1, 0, 0, 0));
        b.next(Message.USERINFO);
        b.next(Message.WAIT);
        assertEquals(2, new Connected(a.next(Message.CONNECTED)).getBody().getDbid());
    }

    @Test
    public void aGenderFilterWithAValidItemIsApplied() throws Exception {
        directory.add(new ChatUser(1, 0, 0, VALID, EXPIRED, EXPIRED));
        directory.add(new ChatUser(2, 0, 0, EXPIRED, EXPIRED, EXPIRED));
        directory.add(new ChatUser(3, 1, 0, EXPIRED, EXPIRED, EXPIRED));
        Peer a = appClient(connectPacket(1, 0, 1, -1, -1, 0, 0, 0));
        a.next(Message.USERINFO);
        a.next(Message.WAIT);
        Peer man = nettyClient(connectPacket(2, 0, -1, -1, -1, 0, 0, 0));
        man.next(Message.USERINFO);
        man.next(Message.WAIT);
        assertNull(man.poll(500));
        Peer woman = nettyClient(connectPacket(3, 1, -1, -1, -1, 0, 0, 0));
        woman.next(Message.USERINFO);
        woman.next(Message.WAIT);
        assertEquals(3, new Connected(a.next(Message.CONNECTED)).getBody().getDbid());
        assertNull(man.poll(300));
    }

    @Test
    public void thePartnerIsToldWhenOneLeaves() throws Exception {
        Peer[] pair = pairUp();
        pair[0].leave();
        Disconnected d = new Disconnected(pair[1].next(Message.DISCONNECTED));
        assertEquals("f", d.getBody().getForce());
        assertEquals(Map.of(1, -1, 2, -1), directory.partners);
    }

    @Test
    public void anUnknownUserIsForcedOut() throws Exception {
        Peer a = nettyClient(connectPacket(99, 0, -1, -1, -1, 0, 0, 1));
        assertEquals("t", new Disconnected(a.next(Message.DISCONNECTED)).getBody().getForce());
        assertTrue(a.channel.closeFuture().await(5, TimeUnit.SECONDS));
    }

    /** Users 1 (the app's TCPClient) and 2, connected to each other. */
    private Peer[] pairUp() throws Exception {
        directory.add(new ChatUser(1, 0, 0, EXPIRED, EXPIRED, EXPIRED));
        directory.add(new ChatUser(2, 1, 0, EXPIRED, EXPIRED, EXPIRED));
        Peer a = appClient(connectPacket(1, 0, -1, -1, -1, 0, 0, 0));
        a.next(Message.USERINFO);
        a.next(Message.WAIT);
        Peer b = nettyClient(connectPacket(2, 1, -1, -1, -1, 0, 0, 0));
        b.next(Message.USERINFO);
        b.next(Message.WAIT);
        a.next(Message.CONNECTED);
        b.next(Message.CONNECTED);
        return new Peer[] {a, b};
    }

    /**
     * The connect packet as the app's Connect builds it (Connect itself needs MyInfo and PhoneUtil,
     * not in the build yet): a ConnectBody encrypted with the default key.
     */
    private static TCPPacket connectPacket(int dbid, int gender, int genderItem, int intervalItem,
            int showDistItem, float latitude, float longitude, int firstConnect) {
        Message m = new Message(Message.CONNECT);
        ConnectBody body = new ConnectBody(0, "w", dbid, 35, "iid", "sid", "aid", "maker", "model",
                "WIFI", 1, "1.4.0", "1040000", "KR", "ko", "ko", "ko", m.getPf(), m.getTs(), "",
                gender, intervalItem, genderItem, showDistItem, longitude, latitude, firstConnect, 0, 0);
        m.setData(EncDecHelper.getEncData(body.toJson().getBytes(StandardCharsets.UTF_8), KeyHelper.defKey));
        return m.toTCPPacket();
    }

    /** Through the app's TCPClient; like S2CHandler, the listener sends connect once the channel is up. */
    private Peer appClient(TCPPacket connect) {
        Peer peer = new Peer();
        peer.client = TCPClient.Companion.getInstance(new TCPClientListener() {
            @Override public void channelActive(ChannelHandlerContext ctx) {
                ctx.writeAndFlush(connect);
            }
            @Override public void channelInactive(ChannelHandlerContext ctx) {
            }
            @Override public void channelRead(ChannelHandlerContext ctx, Object msg) {
                peer.received.add((TCPPacket) msg);
            }
            @Override public void channelError() {
            }
            @Override public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            }
        });
        peer.client.connect();
        peers.add(peer);
        return peer;
    }

    /** A minimal Netty client with the app's encoder and decoder. */
    private Peer nettyClient(TCPPacket connect) throws InterruptedException {
        Peer peer = new Peer();
        peer.channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new TCPClientEncoder(), new TCPClientDecoder(),
                                new ChannelInboundHandlerAdapter() {
                                    @Override public void channelRead(ChannelHandlerContext ctx, Object msg) {
                                        peer.received.add((TCPPacket) msg);
                                    }
                                });
                    }
                }).connect("127.0.0.1", port).sync().channel();
        peer.send(connect);
        peers.add(peer);
        return peer;
    }

    private final class Peer {
        final BlockingQueue<TCPPacket> received = new LinkedBlockingQueue<>();
        TCPClient client;
        Channel channel;
        String lastHead;

        void send(TCPPacket packet) {
            if (client != null) {
                client.write(packet);
            } else {
                channel.writeAndFlush(packet);
            }
        }

        TCPPacket poll(long millis) throws InterruptedException {
            return received.poll(millis, TimeUnit.MILLISECONDS);
        }

        /** The next packet, which must be of this type, read as S2CHandler.channelRead reads it. */
        Message next(String type) throws InterruptedException {
            TCPPacket p = poll(10_000);
            assertNotNull("no " + type + " arrived", p);
            lastHead = new String(p.getHeadBuff(), StandardCharsets.UTF_8);
            Message m = gson.fromJson(lastHead, Message.class);
            m.setData(p.getBodyBuff());
            assertEquals(type, m.getType());
            return m;
        }

        void leave() {
            if (client != null) {
                // a connect still under way is waited for; disconnect closes only a connected chat
                for (int i = 0; i < 100 && client.getStatus() == TCPClient.TRY_TO_CONNECT; i++) {
                    sleep();
                }
                client.disconnect();
            } else {
                channel.close().syncUninterruptibly();
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The REST state as far as the chat server asks it. */
    private static final class Directory implements ChatDirectory {
        final Map<Integer, ChatUser> users = new HashMap<>();
        final Map<Integer, Integer> partners = Collections.synchronizedMap(new HashMap<>());

        void add(ChatUser u) {
            users.put(u.id, u);
        }

        @Override public ChatUser findUser(int dbid) {
            return users.get(dbid);
        }

        @Override public void setPartner(int dbid, int partnerDbid) {
            partners.put(dbid, partnerDbid);
        }
    }
}
