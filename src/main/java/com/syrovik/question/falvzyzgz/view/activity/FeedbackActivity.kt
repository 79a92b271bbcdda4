/*
 * Sends the trimmed text from the feedback field, together with the stored user id, to the
 * feedback endpoint. The screen closes once the server reports success. Empty input is stopped
 * locally with a toast before any request is made.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.text.TextUtils
import com.syrovik.question.falvzyzgz.databinding.ActivityFeedbackBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.UserBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity

/*
 *  意见反馈
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun setLayoutViewBinding(): ActivityFeedbackBinding  =  ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("意见反馈", true, false)
        //提交反馈
        binding.btnFeedbackSubmit.setOnClickListener {
            submitFeedback()
        }
    }

    //提交反馈
    private fun submitFeedback() {
        val content = binding.etFeedback.text.toString().trim()
        // Because the text is trimmed first, input made only of whitespace also counts as empty.
        if (TextUtils.isEmpty(content)) {
            "请输入评论问题详情".toast()
            return
        }
        val params =   mutableMapOf(
            "content" to content, "userId" to PreferenceUtils.getInstance().userId)

        // The BaseObserver given to schedulersTransform holds the outcome handling: on success it
        // shows a toast and finishes, and on failure it shows the exception's message.
        CommonNetworkRequestUtils.getInstance().getService(APIService::class.java)
            .feedback(params)
            .compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    object : BaseObserver<BaseBean<UserBean>>() {
                        override fun onSuccess(data: BaseBean<UserBean>) {
                            // A reply whose success flag is false keeps the screen open and shows
                            // no message, so the user can submit again.
                            if (data.getSuccess()) {
                                "提交成功".toast()
                                finish()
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
