/*
 * Stand-in for Fabric Answers (com.crashlytics.android.answers), which no registry serves: an
 * analytics service is not rebuilt here. It keeps the events it is given and sends nothing.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final Answers instance = new Answers();

    /** Events logged in this process, newest last. */
    public final List<Object> events = new ArrayList<>();

    public Answers() {
    }

    public static Answers getInstance() {
        return instance;
    }

    private synchronized void log(Object event) {
        events.add(event);
    }

    public void logShare(ShareEvent event) { log(event); }

    public void logLogin(LoginEvent event) { log(event); }

    public void logInvite(InviteEvent event) { log(event); }

    public void logSignUp(SignUpEvent event) { log(event); }

    public void logPurchase(PurchaseEvent event) { log(event); }
}
