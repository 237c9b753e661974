/* Stand-in (see Answers). */
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent putMethod(String method) { return put("method", method); }
}
