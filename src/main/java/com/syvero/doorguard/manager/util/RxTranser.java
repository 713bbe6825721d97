package com.syvero.doorguard.manager.util;

import rx.Observable;

/**
 * Work on the io scheduler, results on the main thread (as com.solvotec.syswin.basic.utils.RxTranser).
 */
public class RxTranser {

    public static <T> Observable.Transformer<T, T> io_main() {
        return com.solvotec.syswin.basic.utils.RxTranser.io_main();
    }
}
