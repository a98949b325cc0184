package com.melderio.cyvonex.engine.book.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A LiveData that does not replay: an observer gets only the values set after it started
 * observing, so a one-shot result is not delivered again when a screen comes back. Null values
 * are dropped unless isAllowNullValue is set.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {
    protected boolean isAllowNullValue;

    private final AtomicInteger currentVersion = new AtomicInteger(-1);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    protected void setValue(T value) {
        if (value != null || isAllowNullValue) {
            currentVersion.getAndIncrement();
            super.setValue(value);
        }
    }

    private class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;
        private final int version;

        ObserverWrapper(Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public void onChanged(T t) {
            if (currentVersion.get() > version && (t != null || isAllowNullValue)) {
                observer.onChanged(t);
            }
        }

        /**
         * Equal to the observer it wraps, so removeObserver with the caller's observer finds it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof ProtectedUnPeekLiveData.ObserverWrapper) {
                return observer.equals(((ProtectedUnPeekLiveData<?>.ObserverWrapper) o).observer);
            }
            return observer.equals(o);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
