package com.quavivia.driver.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, outside surefire: mvn -q test-compile exec:exec@run-app
 * (APP_RUN_SECONDS=N in the environment sets how long it runs; start the backend stand-in first).
 */
public class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("run ok=" + result.wasSuccessful() + " in " + result.getRunTime() + " ms");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
