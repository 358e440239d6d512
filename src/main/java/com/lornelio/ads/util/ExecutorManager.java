/*
 * Hands out shared executors, one per type and name pair, kept in a static map so later calls with
 * the same pair get the same instance. The method is synchronized, so concurrent first calls still
 * create only one executor per key. Type picks the kind: 1 cached, 2 fixed, 3 scheduled, 4 single
 * thread, 5 single-thread scheduled; any other type returns null and caches nothing.
 */
package com.lornelio.ads.util;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理类
 */
public class ExecutorManager {
    public static HashMap<String, ExecutorService> executors = new HashMap<>();

    public static synchronized ExecutorService getThreadPool(int type, String name) {
        ExecutorService executorService = null;

        // E.g. (4, "native") gives "4_native", a different pool from (1, "native").
        String key = type + "_" + name;
        Logger.log("getThreadPool key:" + key);

        if (executors.containsKey(key)) {
            executorService = executors.get(key);
        } else {
            switch (type) {
                case 1:
                    //缓存
                    executorService = Executors.newCachedThreadPool();
                    break;
                case 2:
                    //固定长度
                    executorService = Executors.newFixedThreadPool((Runtime.getRuntime().availableProcessors()) * 2);
                    break;
                case 3:
                    //定时任务
                    executorService = Executors.newScheduledThreadPool((Runtime.getRuntime().availableProcessors()) * 2);
                    break;
                case 4:
                    //单例
                    executorService = Executors.newSingleThreadExecutor();
                    break;
                case 5:
                    //带定时的单例
                    executorService = Executors.newSingleThreadScheduledExecutor();
                    break;
            }

            if (executorService != null) {
                executors.put(key, executorService);
            }
        }
        return executorService;
    }
}
