/*
 * Schedules callbacks that run on the Android main thread, either once after a delay (timer) or
 * repeatedly (interval), each bound to the lifecycle of the passed context. Both store their
 * subscription in the one static handle that cancel disposes. Because that handle is shared, each
 * new timer or interval replaces it, and cancel stops only the most recently started one. Earlier
 * ones keep running until they end or their lifecycle binding disposes them.
 */
package com.cyvonex.playback.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

    /**
     * Subscription of the latest timer or interval started; null until the first subscribe, then
     * overwritten, never cleared, by each later call.
     */
    private static Disposable mDisposable;

    /**
     * milliseconds后执行next操作
     */
    public static void timer(long milliseconds, final IRxNext next, Context context) {

        // The context must be a lifecycle provider (an RxAppCompatActivity) or the cast throws. The binding disposes the
        // timer when the activity reaches its matching lifecycle event.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LifecycleProvider<?>) context).<Long>bindToLifecycle())
                .subscribe(new Observer<Object>() {
                    // This timer's own subscription, so onError and onComplete can tell whether a
                    // newer call has since replaced the shared handle.
                    private Disposable mSelf;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mSelf = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        // A null next is allowed: the timer still runs and ends, just with no
                        // callback; the single value it delivers is 0.
                        if (next != null) {
                            next.doNext(value);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Clears the shared handle's subscription once this timer ends, either
                        // normally or with an error, if the handle still holds this timer.
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * 每隔milliseconds后执行next,下一次执行新next
     */
    public static void interval(long milliseconds, final IRxNext next, Context context) {
        // Ticks 0, 1, 2, … with the first tick after one full period. It never completes by
        // itself, so it stops only through cancel while it still owns the handle, or through the
        // lifecycle binding.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LifecycleProvider<?>) context).<Long>bindToLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }


                    @Override
                    public void onNext(Object value) {
                        if (next != null) {
                            next.doNext(value);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消订阅
     */
    public static void cancel() {
        // Does nothing when no subscription was stored or it is already disposed, so repeated
        // calls are harmless.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    /**
     * Receives the emitted Long on the main thread: the tick index for interval, and 0 for timer.
     */
    public interface IRxNext {
        void doNext(Object number);
    }
}
