/*
 * Fetches the contact text from the server once the screen initialises and shows it in a single
 * text view. A common-data request is built with a fixed key and the app's version, then run
 * through the shared schedulers transform with an inline observer. The observer only writes to the
 * view when the response is present and flagged successful, and failures are ignored.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.syrovik.question.falvzyzgz.databinding.ActivityContactServiceBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.CommonBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.HtmlUtils
import com.syrovik.question.falvzyzgz.view.base.BaseActivity

class ContactServiceActivity : BaseActivity<ActivityContactServiceBinding>() {

    override fun setLayoutViewBinding() = ActivityContactServiceBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("联系客服", true, false)
        // The request and its observer are linked by schedulersTransform, so the text view is only
        // updated from onSuccess; nothing is cached, and the request runs again each time initData
        // is called.
        CommonNetworkRequestUtils.getInstance().getService(APIService::class.java)
            .getCommonData("dsfks", CommonNetworkRequestUtils.getInstance().networkRequestInfo.version)
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<CommonBean>>() {

                override fun onSuccess(data: BaseBean<CommonBean>?) {
                    data?.let {
                        // If the data is null or success is false, the text view is left with
                        // whatever content the layout gave it.
                        if (it.success) {
                            // The HTML in contactUs is passed to HtmlUtils.convertHtml together
                            // with this activity and the target view, and the returned value
                            // becomes the view's text.
                            binding.tvContactServiceContent.text = HtmlUtils.convertHtml(it.data.contactUs, this@ContactServiceActivity, binding.tvContactServiceContent)
                        }
                    }
                }

                // The failure is swallowed, so the user sees no error and the content stays empty.
                override fun onFail(e: HandleHttpException.ResponseException) {
                }
            }))
    }

    override fun onBack() {
        // The base class's back handling runs first, then finish closes this screen.
        super.onBack()
        finish()
    }

}
