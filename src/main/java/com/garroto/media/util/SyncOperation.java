/*
 * One-shot completion signal backed by a CountDownLatch of one.
 */
package com.garroto.media.util;

import java.util.concurrent.CountDownLatch;

/**
 * 一次性的完成信号: 工作线程结束时 setFinish, 其他线程 waitFor 等它结束
 */
public class SyncOperation {

    private final CountDownLatch mLatch = new CountDownLatch(1);

    public void setFinish() {
        // Calls after the first have no effect; the latch never resets, so each instance signals
        // once.
        mLatch.countDown();
    }

    /**
     * 阻塞到 setFinish 为止; 等待期间的中断不打断等待, 结束后恢复中断标志
     */
    public void waitFor() {
        boolean interrupted = false;
        while (true) {
            try {
                // Returns at once if setFinish already ran.
                mLatch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
