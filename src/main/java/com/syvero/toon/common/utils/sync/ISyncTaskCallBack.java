/*
 * Receives each ended sync task, which SyncTasksManage.onTaskDone passes on with its arguments
 * unchanged.
 */
package com.syvero.toon.common.utils.sync;

public interface ISyncTaskCallBack {

    void syncTaskCallBack(TaskEntity task, int runTaskType, int countSize, boolean taskIsDone);
}
