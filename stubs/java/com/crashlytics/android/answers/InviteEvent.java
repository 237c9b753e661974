/* Stand-in (see Answers). */
package com.crashlytics.android.answers;

public class InviteEvent extends AnswersEvent<InviteEvent> {
    public InviteEvent putMethod(String method) { return put("method", method); }
}
