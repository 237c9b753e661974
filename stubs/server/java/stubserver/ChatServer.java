/*
 * Replacement for the app's TCP chat server, which can't be had: a small loopback server written from
 * the app's own client (service/tcp). Frames are int32 headLen, int32 bodyLen, head JSON, body; bodies
 * are AES with the app's KeyHelper.defKey (lib/EncDecHelper). Users are looked up through
 * ChatDirectory; waiting users are matched, chat traffic is relayed between partners.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.calrizo.randomchat.android.lib.EncDecHelper;
import net.calrizo.randomchat.android.lib.KeyHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServer {
    private static final byte[] NO_BODY = new byte[0];

    private final ChatDirectory directory;
    private final Gson gson = new Gson();
    /** Guards the session tables below and each session's partner. */
    private final Object lock = new Object();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final List<Session> waiting = new ArrayList<>();
    private final Map<Integer, Session> byDbid = new HashMap<>();
    private final Map<Integer, Integer> lastPartner = new HashMap<>();
    private int nextUid = 1;
    private int nextPair = 1;
    private ServerSocket serverSocket;

    public ChatServer(ChatDirectory directory) {
        this.directory = directory;
    }

    /** Listens on loopback; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "chat-accept");
        accept.setDaemon(true);
        accept.start();
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        List<Session> all;
        synchronized (lock) {
            all = new ArrayList<>(sessions);
        }
        for (Session s : all) {
            s.close();
        }
    }

    private void acceptLoop() {
        while (true) {
            Session s;
            try {
                Socket socket = serverSocket.accept();
                socket.setTcpNoDelay(true);
                s = new Session(socket);
            } catch (IOException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
                continue;
            }
            synchronized (lock) {
                sessions.add(s);
            }
            Thread reader = new Thread(s::readLoop, "chat-session");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void onFrame(Session s, JsonObject head, byte[] body) {
        JsonElement t = head.get("type");
        String type = t == null || t.isJsonNull() ? "" : t.getAsString();
        if ("connect".equals(type)) {
            if (s.uid == null) {
                onConnect(s, body);
            }
            return;
        }
        Session partner;
        synchronized (lock) {
            partner = s.partner;
        }
        // Unpaired sessions send nothing but connect; unknown types are dropped.
        if (partner == null) {
            return;
        }
        head.addProperty("uid", s.uid);
        switch (type) {
            case "status":
                partner.send(head, body);
                break;
            case "text":
            case "safenumber":
            case "point":
                partner.send(head, body);
                s.send(head, body);
                break;
            case "image":
            case "audio":
                // The sender keeps its own file, so its echo goes without the bytes.
                partner.send(head, body);
                s.send(head, NO_BODY);
                break;
            default:
                break;
        }
    }

    private void onConnect(Session s, byte[] body) {
        byte[] plain = EncDecHelper.getDecData(body, KeyHelper.defKey);
        if (plain == null) {
            s.close();
            return;
        }
        JsonObject c = gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        ChatUser user = directory.findUser(c.get("dbid").getAsInt());
        if (user == null || user.status != 0) {
            JsonObject force = new JsonObject();
            force.addProperty("force", "t");
            s.send(head("disconnected"), encrypt(force));
            s.close();
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        Session older;
        synchronized (lock) {
            s.user = user;
            s.uid = "s" + nextUid++;
            // A filter counts only while the user's item for it is valid.
            s.wantGender = now < user.genderItemUntil ? intOf(c, "genderItem") : -1;
            s.maxKm = now < user.distanceItemUntil ? intOf(c, "intervalItem") : -1;
            s.showDist = now < user.showDistItemUntil && intOf(c, "showDistItem") == 1;
            s.lat = c.has("latitude") ? c.get("latitude").getAsDouble() : 0;
            s.lon = c.has("longitude") ? c.get("longitude").getAsDouble() : 0;
            older = byDbid.put(user.id, s);
            if (older != null) {
                waiting.remove(older);
            }
        }
        directory.located(user.id, s.lat, s.lon);
        // The retired session's reader then tells its partner, if any.
        if (older != null) {
            older.close();
        }
        JsonObject info = new JsonObject();
        info.addProperty("uid", s.uid);
        s.send(head("userinfo"), encrypt(info));
        s.send(head(intOf(c, "firstConnect") == 1 ? "wait_first" : "wait"), NO_BODY);
        match(s);
    }

    private void match(Session s) {
        Session peer = null;
        int pair;
        synchronized (lock) {
            if (s.left) {
                return;
            }
            Session last = null;
            for (Session w : waiting) {
                if (w.user.id == s.user.id || !accepts(s, w) || !accepts(w, s)) {
                    continue;
                }
                Integer lp = lastPartner.get(s.user.id);
                if (lp != null && lp == w.user.id) {
                    last = w;
                    continue;
                }
                peer = w;
                break;
            }
            // The pair that just parted meets again only when nobody else fits.
            if (peer == null) {
                peer = last;
            }
            if (peer == null) {
                waiting.add(s);
                return;
            }
            waiting.remove(peer);
            s.partner = peer;
            peer.partner = s;
            lastPartner.put(s.user.id, peer.user.id);
            lastPartner.put(peer.user.id, s.user.id);
            directory.setPartner(s.user.id, peer.user.id);
            directory.setPartner(peer.user.id, s.user.id);
            pair = nextPair++;
        }
        double km = distanceKm(s, peer);
        s.send(head("connected"), encrypt(connectedBody(peer, s.showDist ? km : -1, pair)));
        peer.send(head("connected"), encrypt(connectedBody(s, peer.showDist ? km : -1, pair)));
    }

    /** Whether a's filters let b in. */
    private static boolean accepts(Session a, Session b) {
        return (a.wantGender == -1 || a.wantGender == b.user.gender)
                && (a.maxKm <= 0 || distanceKm(a, b) <= a.maxKm);
    }

    private JsonObject connectedBody(Session peer, double distance, int pair) {
        JsonObject b = new JsonObject();
        b.addProperty("uid", peer.uid);
        // uip tells the client whether its chat menu still belongs to the same partner.
        b.addProperty("uip", pair);
        b.addProperty("distance", distance);
        b.addProperty("gender", peer.user.gender);
        b.addProperty("dbid", peer.user.id);
        return b;
    }

    private void leave(Session s) {
        Session partner;
        synchronized (lock) {
            if (s.left) {
                return;
            }
            s.left = true;
            sessions.remove(s);
            waiting.remove(s);
            // A retired session (its user connected again) leaves the user's newer pairing alone.
            boolean current = s.user != null && byDbid.get(s.user.id) == s;
            if (current) {
                byDbid.remove(s.user.id);
            }
            partner = s.partner;
            s.partner = null;
            if (partner != null) {
                // The partner is not queued again: its client reconnects with a new socket.
                partner.partner = null;
                if (current) {
                    directory.setPartner(s.user.id, -1);
                }
                directory.setPartner(partner.user.id, -1);
            }
        }
        s.close();
        if (partner != null) {
            JsonObject force = new JsonObject();
            force.addProperty("force", "f");
            partner.send(head("disconnected"), encrypt(force));
        }
    }

    /** Operator's console: a line (print) or a message of another type, from the server to everyone in a chat. */
    public String notice(String type, String text) {
        JsonObject h = head(type);
        if ("print".equals(type)) {
            h.addProperty("id", "");
            h.addProperty("text", text);
        }
        // Not under lock: the console holds StubState, which the lock's holders call.
        List<Session> paired = new ArrayList<>();
        for (Session s : sessions) {
            if (s.partner != null) paired.add(s);
        }
        for (Session s : paired) {
            s.send(h, NO_BODY);
        }
        return type + " sent to " + paired.size() + " users";
    }

    private static JsonObject head(String type) {
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("uid", "");
        h.addProperty("pf", 0);
        h.addProperty("ts", System.currentTimeMillis());
        return h;
    }

    private byte[] encrypt(JsonObject body) {
        body.addProperty("ts", System.currentTimeMillis());
        return EncDecHelper.getEncData(gson.toJson(body).getBytes(StandardCharsets.UTF_8), KeyHelper.defKey);
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    /** Haversine distance in km between the two sessions' connect coordinates. */
    private static double distanceKm(Session a, Session b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.lat))
                * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private final class Session {
        final Socket socket;
        final DataOutputStream out;
        ChatUser user;
        String uid;
        int wantGender = -1;
        int maxKm = -1;
        boolean showDist;
        double lat;
        double lon;
        Session partner;
        boolean left;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    int headLen = in.readInt();
                    int bodyLen = in.readInt();
                    if (headLen < 0 || bodyLen < 0) {
                        throw new IOException("bad frame lengths " + headLen + "/" + bodyLen);
                    }
                    byte[] head = new byte[headLen];
                    in.readFully(head);
                    byte[] body = new byte[bodyLen];
                    in.readFully(body);
                    onFrame(this, gson.fromJson(new String(head, StandardCharsets.UTF_8), JsonObject.class), body);
                }
            } catch (Exception e) {
                // end of stream, a closed socket or a frame that does not decode: the session ends
            } finally {
                leave(this);
            }
        }

        void send(JsonObject head, byte[] body) {
            byte[] h = gson.toJson(head).getBytes(StandardCharsets.UTF_8);
            synchronized (this) {
                try {
                    out.writeInt(h.length);
                    out.writeInt(body.length);
                    out.write(h);
                    out.write(body);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
