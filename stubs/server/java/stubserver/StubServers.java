/*
 * Replacement for the app's servers, which can't be had: starts the stand-in REST server
 * (RestServer over StubState), the chat server (ChatServer) and the offerwall's ad server (AdServer)
 * on loopback, sharing one state, and the notice server (NoticeServer, -Dmatenotice.url) and the
 * payment pages' stand-in (PayServer, -Dpg.url).
 * Run from the tests (start()) or as a program: main starts them, REST and chat on the ports given by
 * -Dstub.rest.port and -Dstub.chat.port (0 = a free port) and prints the REST URL, which the app
 * takes from -Drchat.http.url.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StubServers {
    private final StubState state = new StubState();
    private final Object chat;
    private final RestServer rest;
    private final NoticeServer notice;
    private final PayServer pay;
    private final AdServer ads;

    private StubServers(int restPort, int chatPort) throws IOException, ReflectiveOperationException {
        Object chatServer = null;
        // ChatServer is the chat server's own file; a build without it runs the REST server alone.
        try {
            Class<?> chatClass = Class.forName("stubserver.ChatServer");
            chatServer = chatClass.getConstructor(ChatDirectory.class).newInstance(state);
            state.chatPort = (Integer) chatClass.getMethod("start", int.class).invoke(chatServer, chatPort);
            state.chat = (ChatServer) chatServer;
        } catch (ClassNotFoundException e) {
            System.out.println("[stub] no chat server in this build");
        }
        chat = chatServer;
        rest = new RestServer(state, restPort);
        notice = new NoticeServer(state);
        pay = new PayServer();
        ads = new AdServer(state, 0);
    }

    /** REST on a free loopback port, chat on another. */
    public static StubServers start() {
        return start(0, 0);
    }

    static StubServers start(int restPort, int chatPort) {
        try {
            return new StubServers(restPort, chatPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String restUrl() {
        return "http://127.0.0.1:" + rest.port();
    }

    public String noticeUrl() {
        return notice.url();
    }

    public String payUrl() {
        return pay.url();
    }

    /** The offerwall's ad server, which the app takes from -Ddpad.url. */
    public String adUrl() {
        return ads.url();
    }

    public int chatPort() {
        return state.chatPort;
    }

    /** The chat server, e.g. to take it down and bring it back on its port. */
    public ChatServer chat() {
        return state.chat;
    }

    /** The servers' state, e.g. for an admin credit (addPoints). */
    public StubState state() {
        return state;
    }

    public void stop() {
        rest.stop();
        notice.stop();
        pay.stop();
        ads.stop();
        if (chat != null) {
            try {
                chat.getClass().getMethod("stop").invoke(chat);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServers servers = start(Integer.getInteger("stub.rest.port", 0), Integer.getInteger("stub.chat.port", 0));
        System.out.println("REST " + servers.restUrl() + "  chat 127.0.0.1:" + servers.chatPort()
                + "  notices " + servers.noticeUrl() + "  payment pages " + servers.payUrl() + "  ads " + servers.adUrl());
        Thread.currentThread().join();
    }
}
