/*
 * Shared base for the network singletons: it holds one request configuration, the Retrofit
 * instance built from it, and hands out API service proxies. setNetworkRequestInfo builds a fresh
 * OkHttp client and Retrofit. getNetworkRequestInfo falls back to a default configuration on first
 * use, and getService calls it first so retrofit is set before create runs. These methods
 * synchronize on the instance, so reconfiguring cannot interleave with a service lookup.
 */
package com.syrovik.question.falvzyzgz.network;

import android.app.Activity;
import android.text.TextUtils;

import com.syrovik.question.falvzyzgz.network.base.BaseObserver;
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具的公共部分：Retrofit 构建、服务获取、线程切换
 */
public abstract class AbstractNetworkRequestUtils {
    private QuestionBankRequestIno networkRequestInfo;
    private Retrofit retrofit;

    protected synchronized void setNetworkRequestInfo(QuestionBankRequestIno requestInfo) {
        networkRequestInfo = requestInfo;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The user id is read for every request rather than when the client is built,
                    // so a new login takes effect on the next call without rebuilding Retrofit. An
                    // empty id sends no header.
                    String userId = PreferenceUtils.getInstance().getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        builder.header("userId", userId);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(requestInfo.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public synchronized QuestionBankRequestIno getNetworkRequestInfo() {
        if (networkRequestInfo == null) {
            setNetworkRequestInfo(new QuestionBankRequestIno());
        }
        return networkRequestInfo;
    }

    public AbstractNetworkRequestUtils relationActivity(Activity activity) {
        return this;
    }

    public synchronized <T> T getService(Class<T> service) {
        getNetworkRequestInfo();
        return retrofit.create(service);
    }

    /**
     * 在 io 线程请求、主线程回调，立即订阅到 observer
     */
    public <T> ObservableTransformer<T, T> schedulersTransform(BaseObserver<T> observer) {
        // Meant for compose. The upstream is subscribed at once, doing its work on the io
        // scheduler and calling back on the main thread. The transformer then returns an empty
        // Observable, so results reach only the given observer.
        return upstream -> {
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            return Observable.empty();
        };
    }
}
