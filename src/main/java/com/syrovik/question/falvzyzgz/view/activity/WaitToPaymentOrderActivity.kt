/*
 * Shows one pending order passed in as JSON and lets the user copy its number, open the
 * contact-service screen or confirm payment. It reports back to the launching screen whether the
 * order ended up paid. skipToWaitToPaymentOrderPage serializes the order into the intent, initData
 * parses it into order and fills the views, and every click handler reads that same order.
 * Pressing pay queries the server for the order's status. The result flag is true only when the
 * server reports the order paid, and both back paths return false.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.ActivityWaitToPaymentOrderBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 待支付订单
 */
class WaitToPaymentOrderActivity : BaseActivity<ActivityWaitToPaymentOrderBinding>() {

    companion object {
        private const val KEY_ORDER_TYPE = "orderType"
        private const val KEY_ORDER_JSON_STRING = "orderJsonString"
        private const val KEY_ORDER_PAYMENT_RESULT_FLAG = "orderPaymentResultFlag"
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        /**
         * Returns without launching when either context or order is null. The order travels as a
         * Gson JSON string so initData can rebuild it, and the caller receives the outcome through
         * the given launcher's result callback.
         */
        fun skipToWaitToPaymentOrderPage(launcher: ActivityResultLauncher<Intent>, context: Context?, type: Int, order: OrderBean?) {
            if (context == null || order == null) return
            val intent = Intent(context, WaitToPaymentOrderActivity::class.java)
            intent.putExtra(KEY_ORDER_TYPE, type)
            intent.putExtra(KEY_ORDER_JSON_STRING, Gson().toJson(order))
            launcher.launch(intent)
        }
    }

    /**
     * Assigned only in initData, after a non-empty JSON extra is found. The click listeners that
     * read it are registered after that assignment, so an early finish leaves no listener able to
     * reach it unset.
     */
    private lateinit var order: OrderBean

    override fun setLayoutViewBinding() = ActivityWaitToPaymentOrderBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("待支付订单", true, false)
        val orderJson = intent.getStringExtra(KEY_ORDER_JSON_STRING)
        if (orderJson.isNullOrEmpty()) {
            toast("数据错误")
            finish()
            return
        }
        order = Gson().fromJson(orderJson, OrderBean::class.java)
        // Type 1 picks the vip placeholder. Any other value, including the default 0 when the
        // extra is missing, picks the generic order picture, which is used both while loading and
        // when the URL fails.
        val defaultImg = if (intent.getIntExtra(KEY_ORDER_TYPE, 0) == 1) R.mipmap.vip else R.mipmap.order_picture
        Glide.with(this).load(order.picUrl).placeholder(defaultImg).error(defaultImg).into(binding.ivWaitToPaymentOrderCourseImg)
        binding.tvWaitToPaymentOrderCourseName.text = order.orderName
        binding.tvWaitToPaymentOrderCoursePrice.text = "￥${order.price}"
        binding.tvWaitToPaymentOrderName.text = order.orderName
        binding.tvWaitToPaymentOrderNumber.text = order.orderNumber
        binding.tvWaitToPaymentOrderPrice.text = "￥${order.price}"
        binding.tvWaitToPaymentOrderTime.text = "${order.createTime}"
        binding.tvWaitToPaymentOrderValidTime.text = "${order.validTime}"
        binding.tvWaitToPaymentOrderCopyOrderNumber.setOnClickListener(this)
        binding.tvWaitToPaymentPayContactService.setOnClickListener(this)
        binding.tvWaitToPaymentPaySure.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Calling the base first keeps title-bar back and end-title clicks routed to onBack and
        // doClickTitleBarEndTitle.
        super.onClick(v)
        when (v.id) {
            R.id.tvWaitToPaymentOrderCopyOrderNumber -> copyOrderNumber()
            R.id.tvWaitToPaymentPayContactService -> startActivity(Intent(this, ContactServiceActivity::class.java))
            R.id.tvWaitToPaymentPaySure -> pay()
        }
    }

    private fun copyOrderNumber() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNumber", order.orderNumber))
        toast("订单号已复制")
    }

    private fun pay() {
        // checkedRadioButtonId is -1 when nothing is selected, so that case also goes through the
        // WeChat install check. The status query below runs whichever option is selected and
        // whether or not the toast was shown.
        if (binding.rgWaitToPaymentPayType.checkedRadioButtonId != R.id.rbWaitToPaymentPayTypeZhiFuBao) {
            if (!WXAPIFactory.createWXAPI(this, WECHAT_APP_ID).isWXAppInstalled) {
                toast("请先安装微信")
            }
        }
        getOrderPayStatus()
    }

    /**
     * 查询订单支付结果
     */
    private fun getOrderPayStatus() {
        CommonNetworkRequestUtils.getInstance().relationActivity(this).getService(APIService::class.java)
            .getOrderPayStatus(order.orderNumber)
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<OrderBean>>() {
                override fun onSuccess(data: BaseBean<OrderBean>) {
                    if (!data.success) {
                        toast(data.msg)
                        return
                    }
                    // Only payStatus 1 counts as paid. For example, a reply with payStatus 0 sets
                    // the flag false, shows a toast and keeps the page open.
                    val paid = data.data.payStatus == 1
                    setResult(RESULT_OK, Intent().putExtra(KEY_ORDER_PAYMENT_RESULT_FLAG, paid))
                    if (paid) {
                        toast("支付成功")
                        finish()
                    } else {
                        toast("订单未支付")
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    toast(e.msg)
                }
            }))
    }

    /**
     * Both the title-bar back button and the system back key end here, and both report unpaid with
     * RESULT_OK.
     */
    private fun backWithResult() {
        setResult(RESULT_OK, Intent().putExtra(KEY_ORDER_PAYMENT_RESULT_FLAG, false))
        finish()
    }

    override fun onBack() {
        super.onBack()
        backWithResult()
    }

    /**
     * The superclass is not called; the finish inside backWithResult closes the page once the
     * result is set.
     */
    override fun onBackPressed() {
        backWithResult()
    }
}
