package com.portfolio.platform.service;

import com.evlaria.frameworks.buttonservice.IButtonConnectivity;
import com.portfolio.platform.PortfolioApp;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Stands in for the bound device service (the host binds no ButtonService): records each call the
 * app makes on it, with its arguments, after the app's own binding has settled.
 */
public final class DeviceServiceRecorder {
    public static final class Call {
        public final String method;
        public final Object[] args;

        Call(String method, Object[] args) {
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();

    public static DeviceServiceRecorder install() {
        ShadowLooper.idleMainLooper();
        DeviceServiceRecorder recorder = new DeviceServiceRecorder();
        PortfolioApp.buttonConnectivity = (IButtonConnectivity) Proxy.newProxyInstance(IButtonConnectivity.class.getClassLoader(),
                new Class[]{IButtonConnectivity.class}, (proxy, method, args) -> {
                    recorder.calls.add(new Call(method.getName(), args));
                    Class<?> type = method.getReturnType();
                    return type == long.class ? 1L : type == int.class ? 0 : type == boolean.class ? false : null;
                });
        return recorder;
    }

    /** Waits (running the main looper) for the first call of the method, or fails. */
    Call await(String method) throws InterruptedException {
        return await(method, call -> true);
    }

    /** Waits for the first call of the method that the test accepts. */
    Call await(String method, Predicate<Call> accepted) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Call call : calls) {
                if (call.method.equals(method) && accepted.test(call)) {
                    return call;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        throw new AssertionError("no " + method + " among " + calls.size() + " calls");
    }
}
