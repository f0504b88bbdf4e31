/*
 * Delivers either a data result or a RequestError to the stored Callback b. a(U) wraps the data in
 * a DataTask that calls c(U) when it runs. The error path calls b.onRequestError. Both go through
 * a(b0), which chooses the thread to run on.
 */
package com.fyber.offerwall;

import android.os.Handler;
import android.os.Looper;

import com.fyber.requesters.Callback;
import com.fyber.requesters.RequestError;

public abstract class q<U, V> {
    public final Class<? extends Callback>[] types;

    public Callback b;
    public Handler c;

    public q(Class<? extends Callback>... types) {
        this.types = types;
    }

    public q<U, V> a(Callback callback) {
        b = callback;
        return this;
    }

    /**
     * Copies only the other instance's callback; the handler c and types stay unchanged.
     */
    public q<U, V> a(q other) {
        b = other.b;
        return this;
    }

    public abstract void b(V result);

    public abstract void c(U data);

    /**
     * b must be set before this runs; the task reads q.this.b only when it executes, not when it
     * is queued.
     */
    public void a(final RequestError error) {
        a(new b0() {
            @Override
            public void a() {
                q.this.b.onRequestError(error);
            }
        });
    }

    public void a(U data) {
        a(new DataTask(data));
    }

    private class DataTask extends b0 {
        private final U data;

        public DataTask(U data) {
            this.data = data;
        }

        @Override
        public void a() {
            q.this.c(data);
        }
    }

    // Runs on the handler if one is set, otherwise on the main thread.
    public final void a(b0 runnable) {
        if (c != null) {
            c.post(runnable);
        } else {
            // Running directly on the main looper skips a post, so the callback runs at once,
            // within this call.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.a();
            } else {
                a.b.post(runnable);
            }
        }
    }
}
