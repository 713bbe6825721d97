package com.syvero.toon.business.workbench.presenter;

import com.syvero.toon.business.workbench.bean.WorkBenchUserFunctionItem;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The work bench's data: the function list the server configured, as stored under
 * USER_FUNCTION_CONFIG.
 */
public class WorkBenchPresenter {

    public static final String USER_FUNCTION_CONFIG = "workbench_user_function_config";

    /**
     * The stored server config, or null when none was stored.
     */
    public List<WorkBenchUserFunctionItem> getUserFunctionConfig() {
        WorkBenchUserFunctionItem[] items = SharedPreferencesUtil.getInstance()
            .getObject(USER_FUNCTION_CONFIG, WorkBenchUserFunctionItem[].class);
        return items == null ? null : Arrays.asList(items);
    }
}
