/*
 * A membership purchase screen. It loads this app's plans from the server and draws one row per
 * plan, marking the selected one. On confirm it creates an order for the chosen plan and opens the
 * payment screen. When that screen returns RESULT_OK with the payment flag set, this screen closes
 * too.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.ActivityMemberCenterBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.network.entity.VipBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.ConstantUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.helper.OrderHelper

/**
 * 会员中心
 */
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    private val vipList = ArrayList<VipBean>()
    /**
     * An index into vipList. It is reset to 0 on each load, so the first plan starts selected.
     */
    private var selectedIndex = 0

    override fun setLayoutViewBinding() = ActivityMemberCenterBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("会员中心", true, false)
        binding.btnSureMemberCenter.setOnClickListener(this)
        getVipList()
    }

    private fun getVipList() {
        CommonNetworkRequestUtils.getInstance().relationActivity(this).getService(APIService::class.java)
            .getVipList(ConstantUtils.APP_CODE)
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<List<VipBean>>>() {
                override fun onSuccess(data: BaseBean<List<VipBean>>) {
                    if (data.success) {
                        vipList.clear()
                        // The list is replaced rather than appended to, so a repeated load does
                        // not duplicate plans.
                        vipList.addAll(data.data)
                        selectedIndex = 0
                        showVipList()
                    } else {
                        toast(data.msg)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    toast(e.msg)
                }
            }))
    }

    private fun showVipList() {
        // Each selection rebuilds every row, which keeps exactly one row marked.
        binding.llMemberCenterContainer.removeAllViews()
        for (i in vipList.indices) {
            val itemView = layoutInflater.inflate(R.layout.item_member_center, binding.llMemberCenterContainer, false)
            itemView.findViewById<ImageView>(R.id.ivItemMemberCenter)
                .setImageResource(if (i == selectedIndex) R.mipmap.select else R.mipmap.select_default)
            itemView.findViewById<TextView>(R.id.tvItemMemberCenterVipTime).text = "${vipList[i].vipName}  有效期：${vipList[i].validTime}"
            itemView.findViewById<TextView>(R.id.tvItemMemberCenterVipPrice).text = "￥${vipList[i].price}"
            itemView.setOnClickListener {
                // Each row captures its own loop index, so a tap selects that row's plan.
                selectedIndex = i
                showVipList()
            }
            binding.llMemberCenterContainer.addView(itemView)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btnSureMemberCenter) buyVip()
    }

    private fun buyVip() {
        // After logging in the user must press confirm again, because the login screen is started
        // without a result.
        if (!PreferenceUtils.getInstance().isLogin) {
            LoginActivity.skipToLoginActivityPage(this)
            return
        }
        // Covers an empty plan list, for example after a failed load, where index 0 is out of
        // range.
        if (selectedIndex !in vipList.indices) {
            toast("请选择会员类型")
            return
        }
        val vip = vipList[selectedIndex]
        // The order title joins the shared order prefix and the plan name. The plan's id and price
        // come from the selected entry.
        OrderHelper().generateOrder(
            ConstantUtils.TITLE_ORDER_PREFIX + vip.vipName,
            "",
            vip.id,
            vip.price,
            1,
            vip.id,
            object : OrderHelper.IOrderListener {
                override fun onGenerateOrderSuccess(order: OrderBean) {
                    WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(activityResultLauncher, this@MemberCenterActivity, 1, order)
                }
            })
    }

    /**
     * Declared as a property, so it is registered during construction, before the activity starts.
     * Closing needs both RESULT_OK and a true orderPaymentResultFlag, so an unpaid return keeps
     * this screen open.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra("orderPaymentResultFlag", false) == true) {
            finish()
        }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
