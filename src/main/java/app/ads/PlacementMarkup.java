/*
 * Keeps the first entry of an ad result's "ads" array as JSON text, along with its placement
 * reference id. It rebuilds an Advertisement from that text whenever one is requested.
 */
package app.ads;

import wa.Advertisement;

import y7.AdResult;
import y7.JsonTextParser;
import y7.JsonValue;

public class PlacementMarkup extends AdMarkup {
   public final String json;
   public final String placementId;

   public PlacementMarkup(AdResult ad, String[] impressions) {
      this.impressions = impressions;
      // Only the first ad is kept; any later entries are dropped.
      JsonValue first = ad.getArray("ads").getItem(0);
      this.placementId = first.asObject().getField("placement_reference_id").asString();
      this.json = first.asObject().toString();
   }

   /**
    * Parses the stored JSON and builds a new Advertisement on every call.
    */
   @Override
   public String getEventId() {
      return this.toAd().getEventId();
   }

   @Override
   public int getType() {
      return 2;
   }

   public Advertisement toAd() {
      AdResult object = JsonTextParser.parse(this.json).asObject();
      Advertisement ad = new Advertisement(object);
      ad.placementId = this.placementId;
      ad.fromMarkup = true;
      return ad;
   }
}
