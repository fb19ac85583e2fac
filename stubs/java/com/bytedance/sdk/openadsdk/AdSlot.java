// Stand-in for the Pangle SDK class AdSlot (not the real SDK): holds the request settings that
// the stand-in loader reads (ad id, reward name and amount, express view size).
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;
    private final String rewardName;
    private final int rewardAmount;
    private final float expressViewWidth;
    private final float expressViewHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewHeight;
    }

    public static class Builder {
        private String codeId;
        private String rewardName;
        private int rewardAmount;
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        // Accepted and not used: the stand-in opens no links.
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        // Accepted and not used: the stand-in's placeholder has no image of its own size.
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        // Accepted and not used: the stand-in passes nothing on to a server.
        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        // Accepted and not used: the stand-in plays no video.
        public Builder setOrientation(int orientation) {
            return this;
        }

        // Accepted and not used: the stand-in always answers with one ad.
        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
