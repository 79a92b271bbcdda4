/*
 * Shows a list of problems fetched from the server and opens one in ProblemInfoActivity when
 * tapped, but only for VIP users. initData sets the title bar, then builds the RecyclerView and
 * its adapter before requesting the list, so the adapter exists when the response arrives. The
 * request runs on the IO scheduler and delivers on the main thread, where setMyCoursesData fills
 * the adapter. A non-VIP tap shows a dialog instead, and that dialog can lead to
 * MemberCenterActivity.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.ActivityDiscoverBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.entity.ProblemBeanEntity
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.adapter.DiscoverListDataAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 *  发现
 */
class DiscoverActivity : BaseActivity<ActivityDiscoverBinding>() {

    /**
     * Set in initRecyclerView and null before that, which is why setMyCoursesData reaches it only
     * through safe calls.
     */
    private var discoverAdapter: DiscoverListDataAdapter? = null

    override fun setLayoutViewBinding(): ActivityDiscoverBinding  =
        ActivityDiscoverBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("知识库", true, false)

        initRecyclerView()

        getDiscoverList()
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        binding.rvTabStudy.layoutManager = LinearLayoutManager(this)

        discoverAdapter = DiscoverListDataAdapter(R.layout.item_discover_list)
        binding.rvTabStudy.adapter = discoverAdapter

        // The VIP flag is read on every tap. If the item at position i is null,
        // ProblemInfoActivity still starts, just without title or content extras.
        discoverAdapter!!.setOnItemClickListener { adapter, _, i ->
            val problems = adapter.data as List<ProblemBeanEntity?>
            val problem = problems[i]
            //判断是否开通VIP  没有就提示弹窗
            if (!PreferenceUtils.getInstance().isVip()) {
                showBuyVipDialog()
            } else {
                val intent = Intent(this, ProblemInfoActivity::class.java)
                if (problem != null) {
                    intent.putExtra("title", problem.title)
                    intent.putExtra("content", problem.content)
                }
                startActivity(intent)
            }
        }
    }

    //设置数据
    private fun setMyCoursesData(result: BaseBean<List<ProblemBeanEntity>>) {
        // A response whose success flag is false leaves the list as it was and shows no message;
        // only errors from the request itself reach the toast in getDiscoverList.
        if (result.getSuccess()) {
            discoverAdapter?.setList(result.data)
            discoverAdapter?.notifyDataSetChanged()
        }
    }

    //通过接口获取题目
    private fun getDiscoverList() {
        // The key passed to getInfoList is fixed. An error whose message is null produces no toast
        // at all.
        CommonNetworkRequestUtils
            .getInstance()
            .getService(APIService::class.java)
            .getInfoList("dsfks_v1.0.0_fx_zx")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseBean<List<ProblemBeanEntity>> ->
                //设置数据
                setMyCoursesData(result)
            }, { it.message?.toast() })
    }

    //显示购买VIP弹窗
    private fun showBuyVipDialog() {
        // Both buttons dismiss the dialog, and the positive one opens the member center first.
        AlertDialog.Builder(this)
            .setTitle("您尚未开通题库，加入VIP进行授权")
            .setMessage("购买后有效期内可以无限制使用APP的所有功能，独享APP里所有的题目和内容")
            .setPositiveButton("立即购买") { di, i ->
                skipToVipCenterPage()
                di.dismiss()
            }
            .setNegativeButton("取消") { di, i ->
                di.dismiss()
            }
            .create()
            .show()
    }

    //跳转会员中心页面
    private fun skipToVipCenterPage() {
        startActivity(Intent(this, MemberCenterActivity::class.java))
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
