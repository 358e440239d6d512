/*
 * Maps a job tag to a new job instance by checking the tag's prefix against a fixed sequence of
 * strings, handing each job the shared dependencies it needs from the fields set in the
 * constructor. A blank tag or one with no matching prefix ends in InvalidJobException.
 */
package app.job;

import android.text.TextUtils;

import com.vungle.warren.VungleApiClient;

import analytics.Analytics;
import core.PathBuilder;
import core.SharedInstances;
import ads.source.AdSourceStore;
import storage.Database;
import storage.Repository;

public class DefaultJobCreator implements JobCreator {
    public final Database database;
    public final Repository repository;
    public final VungleApiClient apiClient;
    public final AdSourceStore config;
    public final com.vungle.warren.c_2 configManager;
    public final PathBuilder settings;
    public final Analytics analytics;

    public DefaultJobCreator(Database database, Repository adRepository, VungleApiClient vungleAPI, AdSourceStore config,
                             LogJob.JobFactory factory,
                             com.vungle.warren.c_2 configManager, PathBuilder settings,
                             Analytics analytics) {

        this.database = database;
        this.repository = adRepository;
        this.apiClient = vungleAPI;
        this.config = config;
        this.configManager = configManager;
        this.settings = settings;
        this.analytics = analytics;
    }

    @Override
    public Job createJob(String tag) throws InvalidJobException {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null tag throws
        // here instead of failing in startsWith.
        if (TextUtils.isEmpty(tag)) {
            throw new InvalidJobException("Job tag is null");
        }

        // Prefixes are tested with startsWith in this order and the first match wins; the tag
        // "eb.k" built by SendReportsJob.buildJobRequest reaches the SendReportsJob branch.
        if (tag.startsWith("eb.i")) {
            return new LogJob(SharedInstances.logInstance);
        } else if (tag.startsWith("eb.d")) {
            return new DownloadJob(configManager, SharedInstances.downloadInstance);
        } else if (tag.startsWith("eb.k")) {
            return new SendReportsJob(database, apiClient);
        } else if (tag.startsWith("eb.c")) {
            return new CleanupJob(repository, database, configManager);
        } else if (tag.startsWith("a")) {
            return new AssetJob(config);
        } else if (tag.startsWith("j")) {
            return new JobStatusJob(analytics);
        } else if (tag.startsWith("eb.b")) {
            return new SendLogsJob(apiClient, database, configManager);
        }

        throw new InvalidJobException("Unknown Job Type " + tag);
    }
}
