/*
 * A screen where the user reports an error in a question. It takes free text, puts the labels of
 * any ticked option checkboxes in front of it, and posts the result with the user id to the
 * feedback endpoint. The screen closes only when the server reports success. Otherwise the server
 * or error message is shown as a toast and the input stays for another try.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.text.TextUtils
import android.widget.CheckBox
import com.syrovik.question.falvzyzgz.databinding.ActivityAnswerResolveFeedbackBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.UserBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity

/*
 *  试题纠错
 */
class AnswerResolveFeedBackActivity : BaseActivity<ActivityAnswerResolveFeedbackBinding>() {

    override fun setLayoutViewBinding(): ActivityAnswerResolveFeedbackBinding =
        ActivityAnswerResolveFeedbackBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("试题纠错", true, false)
        binding.btnAnswerFeedbackSubmit.setOnClickListener {
            submitFeedback()
        }
    }

    private fun submitFeedback() {
        val content = binding.etAnswerFeedback.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            "请输入反馈内容".toast()
            return
        }
        //勾选的纠错类型
        val options = binding.llAnswerFeedbackOptionsContent
        // Only direct CheckBox children of the options container count. Labels are joined with 、,
        // so ticking A and B with the text "typo" sends "【A、B】typo".
        val reasons = (0 until options.childCount).map { options.getChildAt(it) }
            .filter { it is CheckBox && it.isChecked }
            .joinToString("、") { (it as CheckBox).text }
        // userId is the stored id, or the guest id when no one has logged in.
        val params = mutableMapOf(
            "content" to if (reasons.isEmpty()) content else "【$reasons】$content",
            "userId" to PreferenceUtils.getInstance().userId
        )
        CommonNetworkRequestUtils.getInstance().getService(APIService::class.java)
            .feedback(params)
            .compose(
                CommonNetworkRequestUtils.getInstance().schedulersTransform(
                    object : BaseObserver<BaseBean<UserBean>>() {
                        override fun onSuccess(data: BaseBean<UserBean>) {
                            if (data.getSuccess()) {
                                "提交成功".toast()
                                finish()
                            } else {
                                // A null server message shows no toast.
                                data.getMsg()?.toast()
                            }
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            e.msg.toast()
                        }
                    })
            )
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
