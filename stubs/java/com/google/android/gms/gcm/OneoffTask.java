/*
 * Stand-in for com.google.android.gms.gcm.OneoffTask (GCM Network Manager of Play services; no
 * play-services-gcm is served). Only what the served birbit GcmScheduler uses. The required network
 * and persistence are accepted but not applied (see GcmNetworkManager).
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private final long mWindowStart;

    private OneoffTask(Builder builder) {
        super(builder.mServiceName, builder.mTag, builder.mExtras);
        mWindowStart = builder.mWindowStart;
    }

    @Override
    long getStartDelaySeconds() {
        return Math.max(0, mWindowStart);
    }

    public static class Builder {
        private String mServiceName;
        private String mTag;
        private Bundle mExtras;
        private long mWindowStart;
        private long mWindowEnd;

        /** The task runs between windowStart and windowEnd seconds from now. */
        public Builder setExecutionWindow(long windowStart, long windowEnd) {
            mWindowStart = windowStart;
            mWindowEnd = windowEnd;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            mExtras = extras;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            mServiceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public OneoffTask build() {
            if (mServiceName == null || mTag == null || mWindowEnd < mWindowStart) {
                throw new IllegalArgumentException("A task needs a service, a tag and a valid execution window");
            }
            return new OneoffTask(this);
        }
    }
}
