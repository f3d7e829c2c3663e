/*
 * Callback with no arguments or result, run when an event fires.
 */
package com.calsanor.rota.Engine.UI;

public interface EventListener {
    public void call();
}
