/*
 * Adapts RxJava's Observer to two callbacks. Every emitted value goes to onSuccess unchanged, even
 * a BaseBean whose success flag is false. Every error is first mapped by HandleHttpException to a
 * coded ResponseException before onFail.
 */
package com.syrovik.question.falvzyzgz.network.base;

import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(HandleHttpException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(HandleHttpException.ResponseException e);
}
