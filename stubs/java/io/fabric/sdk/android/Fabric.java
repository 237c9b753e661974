/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no registry serves: a crash and analytics
 * service is not rebuilt here. It keeps the kits it is given and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final List<Kit> kits = new ArrayList<>();

    private final List<Kit> ownKits;

    private Fabric(List<Kit> kits) {
        this.ownKits = kits;
    }

    public static Fabric with(Fabric fabric) {
        synchronized (kits) {
            kits.addAll(fabric.ownKits);
        }
        return fabric;
    }

    public static Fabric with(Context context, Kit... kits) {
        return with(new Builder(context).kits(kits).build());
    }

    public static class Builder {
        private final List<Kit> kits = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits.addAll(Arrays.asList(kits));
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
