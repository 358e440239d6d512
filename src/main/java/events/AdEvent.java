package events;

/**
 * EventBus event posted by the ad callbacks. code: 1001/1002 beautify or OCR reward earned/closed,
 * 1003/1004 translate reward earned/closed, 1005 feature, 1006 scan-result and 1007 back
 * interstitial closed.
 */
public final class AdEvent {
    public final int code;

    public AdEvent(int code) {
        this.code = code;
    }
}
