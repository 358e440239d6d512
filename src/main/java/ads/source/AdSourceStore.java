/*
 * Contract for storing ad slot lists and receiving ad results.
 */
package ads.source;

import ads.result.AdResult;

public interface AdSourceStore {
    String[] getSlots();
    String[] filterSlots(String[] raw);
    void setSlots(String[] slots);
    void onResult(AdResult result);
}
