package com.syvero.toon.common.utils.sync;

/**
 * Reports the data sync tasks of the signed-in user to the registered callback.
 */
public class SyncTasksManage {

    private static final SyncTasksManage INSTANCE = new SyncTasksManage();

    private ISyncTaskCallBack callBack;

    public static SyncTasksManage getInstance() {
        return INSTANCE;
    }

    public void setSyncCallBack(ISyncTaskCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Tells the registered callback that a task ended.
     */
    public void onTaskDone(TaskEntity task, int runTaskType, int countSize, boolean taskIsDone) {
        if (callBack != null) {
            callBack.syncTaskCallBack(task, runTaskType, countSize, taskIsDone);
        }
    }
}
