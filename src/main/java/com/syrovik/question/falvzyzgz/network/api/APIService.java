/*
 * Retrofit interface for the HTTP endpoints, with paths resolved against the base URL set in
 * AbstractNetworkRequestUtils. Callers get an implementation from getService. Each method returns
 * a cold Observable, so the request is sent only on subscription, for example through
 * schedulersTransform with a BaseObserver. Most responses are decoded by Gson into a BaseBean
 * wrapping the payload type.
 */
package com.syrovik.question.falvzyzgz.network.api;

import com.syrovik.question.falvzyzgz.network.entity.BannerBean;
import com.syrovik.question.falvzyzgz.network.entity.CommonBean;
import com.syrovik.question.falvzyzgz.network.entity.CourseDetailBean;
import com.syrovik.question.falvzyzgz.network.entity.KeMuCourseBean;
import com.syrovik.question.falvzyzgz.network.entity.OrderBean;
import com.syrovik.question.falvzyzgz.network.entity.ProblemBeanEntity;
import com.syrovik.question.falvzyzgz.network.entity.UserBean;
import com.syrovik.question.falvzyzgz.network.entity.VipBean;
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    @GET("api/banner/list")
    Observable<BaseBean<List<BannerBean>>> getBanner(@Query("code") String code);

    @GET("api/course/list")
    Observable<BaseBean<List<KeMuCourseBean>>> getCourseList(@QueryMap Map<String, String> params);

    /**
     * Same endpoint as getCourseList, but the body comes back as a raw ResponseBody without Gson
     * decoding, leaving parsing to the caller.
     */
    @GET("api/course/list")
    Observable<ResponseBody> getCourseListTemp(@QueryMap Map<String, String> params);

    @GET("api/course/detail")
    Observable<BaseBean<List<CourseDetailBean>>> getCourseDetail(@Query("courseId") String courseId);

    @GET("api/common/data")
    Observable<BaseBean<CommonBean>> getCommonData(@Query("appCode") String appCode, @Query("version") String version);

    @GET("api/info/list")
    Observable<BaseBean<List<ProblemBeanEntity>>> getInfoList(@Query("code") String code);

    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<BaseBean<UserBean>> feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseBean<UserBean>> login(@FieldMap Map<String, String> params);

    @GET("api/vip/list")
    Observable<BaseBean<List<VipBean>>> getVipList(@Query("appCode") String appCode);

    @FormUrlEncoded
    @POST("api/order/generate")
    Observable<BaseBean<OrderBean>> generateOrder(@FieldMap Map<String, String> params);

    @GET("api/order/status")
    Observable<BaseBean<OrderBean>> getOrderPayStatus(@Query("orderNumber") String orderNumber);
}
