/*
 * Builds an ACTION_INSERT intent on the calendar events URI with the title, location, description
 * and begin and end times, then starts it so a calendar app shows the event for the user to save.
 */
package tools;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

/** Hands an event to the calendar app's insert screen. */
public final class CalendarHelper {
    private CalendarHelper() {
    }

    public static void addEvent(Context context, String title, String location, String description, long start, long end) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        // start and end are milliseconds since the epoch, the unit these extras take.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
        context.startActivity(intent);
    }
}
