/*
 * Parses a JSON ad result into an event id plus a list of impression URLs. Equality and hashing
 * depend on the event id alone, so two markups with the same id but different impression lists
 * compare equal and hash alike.
 */
package app.ads;

import f.JsonFields;
import f.SignUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import y7.AdResult;
import y7.JsonConverterBuilder;
import y7.JsonFormatException;
import y7.JsonValue;

public final class EventMarkup extends AdMarkup {
   public final String eventId;

   public EventMarkup(String eventId, String[] impressions) {
      this.eventId = eventId;
      this.impressions = impressions;
   }

   /**
    * Returns null when the text fails to parse with a JsonFormatException or when conversion
    * yields no result; other exception types propagate to the caller.
    */
   public static EventMarkup fromJson(String json) {
      AdResult result;
      try {
         JsonConverterBuilder builder = new JsonConverterBuilder();
         result = (AdResult)SignUtils.wrap(AdResult.class).cast(builder.build().fromJson(json, AdResult.class));
      } catch (JsonFormatException e) {
         result = null;
      }

      if (result == null) {
         return null;
      }

      String[] urls;
      if (JsonFields.hasValue(result, "impression")) {
         JsonValue impressionList = result.getArray("impression");
         Objects.requireNonNull(impressionList);
         ArrayList<String> list = new ArrayList<>();

         // Each array element is read as a string in array order, so the URL list keeps the JSON
         // order.
         for (JsonValue item : impressionList.asArray()) {
            String url = item.asString();
            list.add(url);
         }

         urls = (String[])list.toArray(new String[0]);
      } else {
         // Without an "impression" field the list is null rather than the base class's empty
         // array, and toString then prints "null" for it.
         urls = null;
      }

      // When "event_id" is missing the id is null; equals and hashCode accept that value.
      String id = JsonFields.getString(result, "event_id", (String)null);
      return new EventMarkup(id, urls);
   }

   /**
    * Only the event id is compared. Two null ids are equal, and a null id never equals a non-null
    * one.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && EventMarkup.class == other.getClass()) {
         String own = this.eventId;
         String theirs = ((EventMarkup)other).eventId;
         if (own != null) {
            if (own.equals(theirs)) {
               return true;
            }
         } else if (theirs == null) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public String getEventId() {
      return this.eventId;
   }

   @Override
   public int getType() {
      // Type 1 marks event markup; PlacementMarkup reports 2.
      return 1;
   }

   /**
    * Agrees with equals: the hash is the id's hash, or 0 for a null id.
    */
   @Override
   public int hashCode() {
      String id = this.eventId;
      int hash;
      if (id != null) {
         hash = id.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("    AdMarkup {eventId='");
      builder.append(this.eventId);
      builder.append('\'');
      builder.append(", impression=");
      builder.append(Arrays.toString(this.impressions));
      builder.append('}');
      return builder.toString();
   }
}
