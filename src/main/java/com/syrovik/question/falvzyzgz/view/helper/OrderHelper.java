/*
 * Creates a pending order on the server from the given goods details and the stored user id, then
 * passes the created order to the caller's listener. The listener runs only when the server
 * reports success. A failed reply or a network error just shows its message as a toast.
 */
package com.syrovik.question.falvzyzgz.view.helper;

import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils;
import com.syrovik.question.falvzyzgz.network.api.APIService;
import com.syrovik.question.falvzyzgz.network.base.BaseObserver;
import com.syrovik.question.falvzyzgz.network.entity.OrderBean;
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean;
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException;
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils;
import com.syrovik.question.falvzyzgz.utils.ToastUtilsKt;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成待支付订单
 */
public class OrderHelper {

    public void generateOrder(String orderName, String picUrl, String goodsId, String price, int orderType,
                              String vipId, IOrderListener listener) {
        // Every value is sent as a string: orderType is converted here, and the user id comes from
        // saved preferences rather than from an argument.
        Map<String, String> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getInstance().getUserId());
        params.put("orderName", orderName);
        params.put("goodsId", goodsId);
        params.put("price", price);
        params.put("orderType", String.valueOf(orderType));
        params.put("picUrl", picUrl);
        // vipId is sent only when non-null, so orders without it omit the key entirely.
        if (vipId != null) {
            params.put("vipId", vipId);
        }
        CommonNetworkRequestUtils.getInstance().getService(APIService.class).generateOrder(params)
                .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(new BaseObserver<BaseBean<OrderBean>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderBean> data) {
                        // listener is not null-checked, so a null listener would throw here on a
                        // successful reply.
                        if (data.getSuccess()) {
                            listener.onGenerateOrderSuccess(data.getData());
                        } else {
                            ToastUtilsKt.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(HandleHttpException.ResponseException e) {
                        ToastUtilsKt.toast(e.msg);
                    }
                }));
    }

    public interface IOrderListener {
        void onGenerateOrderSuccess(OrderBean order);
    }
}
