/*
 * Serializable base for ad markup: each subclass supplies an event id and a numeric type, and the
 * impression URL list starts out empty.
 */
package app.ads;

import java.io.Serializable;

public abstract class AdMarkup implements Serializable {
   public String[] impressions = new String[0];

   public abstract String getEventId();

   public abstract int getType();
}
