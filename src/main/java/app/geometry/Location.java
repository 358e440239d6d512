/*
 * Two-dimensional point that stores x then y in an array; getLocation returns that same array, not
 * a copy.
 */
package app.geometry;

import w9.Locatable;

public class Location implements Locatable {
   public double[] coords;

   public Location(double x, double y) {
      double[] values = new double[]{x, y};
      this.coords = values;
   }

   @Override
   public double[] getLocation() {
      return this.coords;
   }
}
