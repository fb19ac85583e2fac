package com.eldatix.yb.b;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server call: any failure reaches onError(ApiException) as the SDK's own error.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public ApiObserver(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiErrors.from(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ApiErrors.ApiException exception);
}
