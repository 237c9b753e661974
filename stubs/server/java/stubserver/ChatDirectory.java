/*
 * Part of the replacement servers (see StubServers): what the chat server asks the REST server's state.
 */
package stubserver;

public interface ChatDirectory {
    /** The user with this REST id, or null when there is none. */
    ChatUser findUser(int dbid);

    /** A user was paired with partnerDbid, or left a pairing (partnerDbid -1). */
    void setPartner(int dbid, int partnerDbid);

    /** The user's position as its connect carried it. */
    default void located(int dbid, double latitude, double longitude) {
    }
}
