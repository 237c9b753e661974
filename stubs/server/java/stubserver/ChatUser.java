/*
 * Part of the replacement servers (see StubServers): a user as the chat server sees it.
 */
package stubserver;

public final class ChatUser {
    public final int id;
    public final int gender;
    public final int status;
    /** Epoch seconds until which each item is valid. */
    public final long genderItemUntil;
    public final long distanceItemUntil;
    public final long showDistItemUntil;

    public ChatUser(int id, int gender, int status, long genderItemUntil, long distanceItemUntil, long showDistItemUntil) {
        this.id = id;
        this.gender = gender;
        this.status = status;
        this.genderItemUntil = genderItemUntil;
        this.distanceItemUntil = distanceItemUntil;
        this.showDistItemUntil = showDistItemUntil;
    }
}
