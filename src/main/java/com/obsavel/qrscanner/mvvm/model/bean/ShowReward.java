/*
 * Wraps a single boolean flag that stays false until setShowReward(true) is called.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

public final class ShowReward {
    private boolean isShowReward = false;

    public final boolean isShowReward() {
        return isShowReward;
    }

    public final void setShowReward(boolean isShowReward) {
        this.isShowReward = isShowReward;
    }
}
