/*
 * Restarts a once-per-second timer each time a dialog closes and writes the new Timer into the
 * shared Ref, so any code holding that Ref sees the current timer; nothing starts while the
 * billing sheet activity is the top task activity.
 */
package app.dialog

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import base.BaseActivity
import app.scanner.tools.RunnableTimerTask
import java.util.Timer
import kotlin.jvm.internal.Ref

class DialogDismissListener(
    private val context: BaseActivity?,
    private val timerHolder: Ref.ObjectRef<Timer>,
    private val runnable: Runnable
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // A null context counts as no billing sheet, so the timer is restarted.
        val isBillingSheetShow = if (context != null) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val cn = activityManager.getRunningTasks(1)[0].topActivity
            cn?.className == "com.google.android.finsky.billing.acquire.SheetUiBuilderHostActivity"
        } else {
            false
        }

        // Restart the repeating timer unless the Play billing sheet is on top
        if (!isBillingSheetShow) {
            val timer = Timer()
            // The first run comes after 1000 ms and then repeats every 1000 ms.
            timer.schedule(RunnableTimerTask(runnable), 1000, 1000)
            timerHolder.element = timer
        }
    }
}
