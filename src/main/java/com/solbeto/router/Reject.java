/*
 * Receives the exception that made a route call fail.
 */
package com.solbeto.router;

public interface Reject {
    void call(Exception e);
}
