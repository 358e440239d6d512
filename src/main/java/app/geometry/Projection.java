/*
 * Finds the point on a line segment closest to a given point, in any number of dimensions, by
 * projecting onto the segment and clamping to its ends.
 */
package app.geometry;

public final class Projection {
   // Writes the closest point on the segment start-end into result, its segment
   // parameter into result[dimensions], and returns the squared distance to point.
   public static double projectPoint(double[] start, double[] end, double[] point, double[] result, int dimensions) {
      // result must have dimensions + 1 slots; it first holds the direction end − start.
      int index = 0;
      for (int i = 0; i < dimensions; i++) {
         result[i] = end[i] - start[i];
      }

      double distance = 0.0;
      double lengthSquared = 0.0;
      for (int i = 0; i < dimensions; i++) {
         lengthSquared += result[i] * result[i];
      }

      double t = 0.0;
      // For a zero-length segment t stays 0, so the nearest point is start.
      if (lengthSquared != 0.0) {
         for (int i = 0; i < dimensions; i++) {
            double direction = result[i];
            t += (point[i] - start[i]) * direction;
         }
         // t is the dot product of (point − start) with the direction, divided by the squared
         // length. For start (0,0), end (4,0) and point (2,3): t = 8/16 = 0.5, the nearest point
         // is (2,0), and the returned distance is 9.
         t /= lengthSquared;
      }

      // Clamps t to the segment: point (6,1) gives t = 1.5, clamped to 1, so the nearest point is
      // end (4,0).
      if (t < 0.0) {
         t = 0.0;
      } else if (t > 1.0) {
         t = 1.0;
      }

      for (int i = 0; i < dimensions; i++) {
         double origin = start[i];
         result[i] = result[i] * t + origin;
      }

      result[dimensions] = t;

      for (; index < dimensions; index++) {
         double diff = point[index] - result[index];
         distance += diff * diff;
      }

      return distance;
   }
}
