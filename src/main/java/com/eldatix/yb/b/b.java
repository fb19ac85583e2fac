package com.eldatix.yb.b;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server call: any failure reaches onError(d.a) as the SDK's own error.
 */
public abstract class b<T> implements Observer<T> {

    public b(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(d.a(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(d.a exception);
}
