/*
 * Sends stored reports through the API client one at a time, deleting each that gets status 200
 * and saving the rest with status 3. buildJobRequest makes the "eb.k" request that
 * DefaultJobCreator turns into this job, and onRunJob can queue another one itself. onRunJob
 * returns 0 after a full pass, 2 after a network error and 1 on every other early return.
 */
package app.job;

import android.os.Bundle;
import android.util.Log;

import com.vungle.warren.VungleApiClient;

import java.io.IOException;
import java.util.List;

import http.Response;
import model.Report;
import storage.AllReportsCallable;
import storage.Database;
import storage.DatabaseHelper;
import storage.FutureResult;
import storage.PendingReportsCallable;

public class SendReportsJob implements Job {

    public static final int INDEX;
    public Database database;
    public VungleApiClient apiClient;

    static {
        INDEX = 0;
    }

    public SendReportsJob(Database database, VungleApiClient apiClient) {
        this.database = database;
        this.apiClient = apiClient;
    }

    public static JobRequest buildJobRequest(boolean sendAll) {
        Bundle bundle = new Bundle();
        // onRunJob reads this flag to choose between the all-reports and pending-reports queries;
        // a missing flag reads as false.
        bundle.putBoolean("sendAll", sendAll);
        JobRequest job = new JobRequest("eb.k");
        job.extras = bundle;
        job.priority = 5;
        job.rescheduleInterval = 30000;
        job.rescheduleMode = 1;
        return job;
    }

    @Override
    public int onRunJob(Bundle bundle, JobRunner jobRunner) {
        List<Report> all = bundle.getBoolean("sendAll", false)
                ? (List<Report>) new FutureResult<>(database.executor.submit(new AllReportsCallable(database))).get()
                : (List<Report>) new FutureResult<>(database.executor.submit(new PendingReportsCallable(database))).get();
        // A null list stops the run with 1 before any report is sent.
        if (all == null) {
            return 1;
        }

        for (Report report : all) {
            try {
                Response apiReportsResponse = ((com.vungle.warren.network.a_2) apiClient.l(report.toPayload())).a();
                if (apiReportsResponse.rawResponse.code == 200) {
                    database.perform(new Database.DeleteOperation(database, report));
                } else {
                    report.status = 3;
                    database.perform(new Database.SaveOperation(database, report));
                    // Reached only for a non-200 answer, after the report has already been saved
                    // with status 3.
                    long delay = apiClient.h(apiReportsResponse);
                    // A positive delay schedules a fresh pending-only request after that delay and
                    // ends this run, leaving later reports unsent; zero or less moves on to the
                    // next report.
                    if (delay > 0) {
                        // has to retry
                        JobRequest ignored = buildJobRequest(false);
                        ignored.delay = delay;
                        jobRunner.execute(ignored);
                        return 1;
                    }
                }
            } catch (IOException e) {
                Log.d("eb.k", "SendReportsJob: IOEx");

                // On a network error the current report and every report after it are marked
                // status 3 and saved. If a save fails, the job returns 1 before logging.
                for (Report r : all.subList(all.indexOf(report), all.size())) {
                    r.status = 3;
                    try {
                        database.perform(new Database.SaveOperation(database, r));
                    } catch (DatabaseHelper.DBException dbEx) {
                        return 1;
                    }
                }

                Log.e("eb.k", Log.getStackTraceString(e));
                return 2;
            } catch (DatabaseHelper.DBException ex) {
                // A failed delete or save returns 1 at once, leaving the remaining reports
                // unprocessed.
                return 1;
            }
        }
        return 0;
    }
}
