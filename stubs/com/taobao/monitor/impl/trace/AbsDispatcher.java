// Stand-in for APM's dispatcher base (com.taobao.monitor.impl.trace.AbsDispatcher): calls each listener it holds.
package com.taobao.monitor.impl.trace;

import java.util.ArrayList;
import java.util.List;

public class AbsDispatcher<T> {

    public interface ListenerCaller<T> {
        void callListener(T listener);
    }

    private final List<T> listeners = new ArrayList<>();

    protected void foreach(ListenerCaller<T> caller) {
        for (T listener : new ArrayList<>(listeners)) {
            caller.callListener(listener);
        }
    }
}
