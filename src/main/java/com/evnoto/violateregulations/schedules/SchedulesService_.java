/*
 * Overrides two SchedulesService queries so that each call returns at once. The parent's body then
 * runs on BackgroundExecutor after a 500 ms delay, with an empty id and serial. A Throwable from
 * the parent goes to the default uncaught-exception handler, so callers receive neither a result
 * nor an exception.
 */
package com.evnoto.violateregulations.schedules;

import org.androidannotations.api.BackgroundExecutor;

public final class SchedulesService_
    extends SchedulesService
{

    @Override
    public void queryViolateByJsoup() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 500, "") {
            public void execute() {
                try {
                    SchedulesService_.super.queryViolateByJsoup();
                } catch (final Throwable e) {
                    // Reported with the worker thread, since no caller is left to receive it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void querycarlimit() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 500, "") {
            public void execute() {
                try {
                    SchedulesService_.super.querycarlimit();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
